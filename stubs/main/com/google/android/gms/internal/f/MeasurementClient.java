package com.google.android.gms.internal.f;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the analytics SDK's measurement client (minified internals, not served): it keeps each call that reaches it. */
public class MeasurementClient {
    public final List<List<Object>> calls = new ArrayList<>();

    void a(String first, String second, h receiver) {
        calls.add(Arrays.asList(first, second, receiver));
    }

    void a(IObjectWrapper activity, String first, String second, long timestamp) {
        calls.add(Arrays.asList(activity, first, second, timestamp));
    }

    void b(Bundle bundle, long timestamp) {
        calls.add(Arrays.asList(bundle, timestamp));
    }

    void a(IObjectWrapper context, s parameters, long timestamp) {
        calls.add(Arrays.asList(context, parameters, timestamp));
    }
}
