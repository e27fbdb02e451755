package com.google.android.gms.common.internal;

/** Stand-in for the analytics SDK's preconditions (minified internals, not served). */
public final class o {
    public static <T> T a(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
