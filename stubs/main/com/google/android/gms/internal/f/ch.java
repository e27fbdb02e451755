package com.google.android.gms.internal.f;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the analytics SDK's measurement client (minified internals, not served): it keeps each call that reaches it. */
public class ch {
    public final List<List<Object>> calls = new ArrayList<>();

    void a(String first, String second, h receiver) {
        calls.add(Arrays.asList(first, second, receiver));
    }

    void a(com.google.android.gms.c.b activity, String first, String second, long timestamp) {
        calls.add(Arrays.asList(activity, first, second, timestamp));
    }

    void b(Bundle bundle, long timestamp) {
        calls.add(Arrays.asList(bundle, timestamp));
    }

    void a(com.google.android.gms.c.b context, s parameters, long timestamp) {
        calls.add(Arrays.asList(context, parameters, timestamp));
    }
}
