package com.google.android.gms.ads;

/** Stand-in for the ads SDK's video controller (an ad service, not served): it holds the lifecycle callbacks. */
public final class v {
    private a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
        public void a() { }

        public void a(boolean muted) { }

        public void b() { }

        public void c() { }

        public void d() { }
    }
}
