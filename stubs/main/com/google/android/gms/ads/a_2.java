package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad error (an ad service, not served). */
public class a_2 {
}
