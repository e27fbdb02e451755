package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's entry point (an ad service, not served): set-up and the request configuration. */
public final class MobileAds {
    private static s configuration = new s(-1, null);

    /** Told on the main thread once set-up is done. */
    public interface b {
        void a(Boolean initializationStatus);
    }

    public static void a(Context context, b listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(true));
    }

    public static s a() {
        return configuration;
    }

    public static void a(s requestConfiguration) {
        configuration = requestConfiguration;
    }
}
