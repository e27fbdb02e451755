package com.google.android.gms.ads.j;

import com.google.android.gms.ads.m;

/** Stand-in for the ads SDK's rewarded ad load callback (an ad service, not served). */
public abstract class d {
    public void a(m error) { }

    public void a(c rewardedAd) { }
}
