package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad error (an ad service, not served). */
public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }
}
