package com.google.android.gms.ads.j;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l_2;

/** Stand-in for the ads SDK's rewarded ad (an ad service, not served): watching it to the end earns one reward. */
public final class c {
    private l_2 callback;

    /** Told when the user earns the reward. */
    public interface a_2 {
        void a(Integer rewardAmount);
    }

    public static void a(Context context, String adUnitId, f_2 request, d loadCallback) {
        request.send(context, () -> loadCallback.a(new c()), loadCallback::a);
    }

    public void a(l_2 callback) {
        this.callback = callback;
    }

    public void a(Activity activity, a_2 rewardListener) {
        l_2.show(callback, () -> rewardListener.a(1));
    }
}
