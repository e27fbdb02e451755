package com.google.android.gms.c;

/** Stand-in for the analytics SDK's object wrapper (minified internals, not served). */
public final class b {
    public final Object wrapped;

    private b(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static b a(Object wrapped) {
        return new b(wrapped);
    }
}
