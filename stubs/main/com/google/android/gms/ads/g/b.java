package com.google.android.gms.ads.g;

import com.google.android.gms.ads.m;

/** Stand-in for the ads SDK's interstitial load callback (an ad service, not served). */
public abstract class b {
    public void a(m error) { }

    public void a(a_2 interstitialAd) { }
}
