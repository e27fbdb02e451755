package com.google.android.gms.internal.f;

import android.os.Bundle;

/** Stand-in for the analytics SDK's result receiver (minified internals, not served): it keeps what it was handed. */
public class h {
    public boolean answered = false;
    public Bundle result;

    public void a(Bundle result) {
        this.answered = true;
        this.result = result;
    }
}
