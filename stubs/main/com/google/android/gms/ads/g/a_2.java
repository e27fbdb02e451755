package com.google.android.gms.ads.g;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l_2;

/** Stand-in for the ads SDK's interstitial ad (an ad service, not served). */
public final class a_2 {
    private l_2 callback;

    public static void a(Context context, String adUnitId, f_2 request, b loadCallback) {
        request.send(context, () -> loadCallback.a(new a_2()), loadCallback::a);
    }

    public void a(l_2 callback) {
        this.callback = callback;
    }

    public void a(Activity activity) {
        l_2.show(callback, () -> { });
    }
}
