package com.google.android.gms.ads;

/** Stand-in for the ads SDK's video options (an ad service, not served). */
public final class w {
    public final boolean startMuted;

    w(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class a_2 {
        private boolean startMuted = true;

        public a_2 a(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public w a() {
            return new w(startMuted);
        }
    }
}
