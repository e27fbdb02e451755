package com.google.android.gms.internal.f;

/** Stand-in for the analytics SDK's base task (minified internals, not served): h is when the task was made. */
abstract class ao {
    final long h;

    ao(ax owner, boolean timed) {
        this.h = System.currentTimeMillis();
    }

    abstract void a();

    protected void b() { }
}
