package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's full-screen callback (an ad service, not served): b() shown, a() dismissed, a(a_2) failed to show. */
public abstract class l_2 {
    public void a() { }

    public void a(a_2 error) { }

    public void b() { }

    public void d() { }

    /** Showing reports later on the main thread: shown, then the reward if any, then dismissed. */
    public static void show(l_2 callback, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.b();
            reward.run();
            if (callback != null) callback.a();
        });
    }
}
