package com.google.android.gms.ads;

/** Stand-in for the ads SDK's video options (an ad service, not served): nothing plays here, so none is kept. */
public final class w {
    public static final class a_2 {
        public a_2 a(boolean startMuted) {
            return this;
        }

        public w a() {
            return new w();
        }
    }
}
