package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.b;

/** Stand-in for the ads SDK's native ad loader (an ad service, not served). */
public final class e_2 {
    private final Context context;
    private final String adUnitId;
    private final b.c loadedListener;
    private final c_2 listener;

    e_2(Context context, String adUnitId, b.c loadedListener, c_2 listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.loadedListener = loadedListener;
        this.listener = listener;
    }

    /** A loaded ad is headed by its unit id, has a body, call to action, icon (the app's), advertiser and a still image; no price, store or rating. */
    public void a(f_2 request) {
        request.send(context, () -> loadedListener.a(new b(adUnitId, "Test ad", "Install", new b.a_2(context.getApplicationInfo().loadIcon(context.getPackageManager())),
                null, null, null, "Advertiser", new b.d(false))), listener::a);
    }

    public static final class a_2 {
        private final Context context;
        private final String adUnitId;
        private b.c loadedListener;
        private c_2 listener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public a_2 a(b.c loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public a_2 a(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.nativead.c options) {
            return this;
        }

        public e_2 a() {
            return new e_2(context, adUnitId, loadedListener, listener);
        }
    }
}
