package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.w;

/** Stand-in for the ads SDK's native ad options (an ad service, not served): nothing plays here, so none is kept. */
public final class c {
    public static final class a_2 {
        public a_2 a(w videoOptions) {
            return this;
        }

        public c a() {
            return new c();
        }
    }
}
