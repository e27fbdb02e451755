package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.w;

/** Stand-in for the ads SDK's native ad options (an ad service, not served). */
public final class c {
    public final w videoOptions;

    c(w videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static final class a_2 {
        private w videoOptions;

        public a_2 a(w videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public c a() {
            return new c(videoOptions);
        }
    }
}
