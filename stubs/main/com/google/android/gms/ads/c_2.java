package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad listener (an ad service, not served): a(m) a failed load, c() a loaded ad. */
public abstract class c_2 {
    public void a() { }

    public void a(m error) { }

    public void b() { }

    public void c() { }

    public void d() { }

    public void e() { }
}
