package com.google.android.gms.ads;

/** Stand-in for the ads SDK's load error (an ad service, not served). */
public class m extends a_2 {
}
