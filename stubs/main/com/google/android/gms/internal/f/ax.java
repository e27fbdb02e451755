package com.google.android.gms.internal.f;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's owner of the tasks (minified internals, not served): it holds
 * its log tag, the measurement client a connect gives (null when none can be had), the client it
 * is connected to, and the errors reported to it.
 */
public class ax {
    private final String tag;
    private final MeasurementClient service;
    private MeasurementClient client;
    /** Each report: the exception and its two flags. */
    public final List<Object[]> errors = new ArrayList<>();

    public ax(String tag, MeasurementClient service) {
        this.tag = tag;
        this.service = service;
    }

    static MeasurementClient a(ax owner) {
        return owner.client;
    }

    static void a(ax owner, MeasurementClient client) {
        owner.client = client;
    }

    static String b(ax owner) {
        return owner.tag;
    }

    /** The check on the two strings: both are given. */
    static boolean access$1700(ax owner, String first, String second) {
        return first != null && second != null;
    }

    MeasurementClient a(Context context, boolean create) {
        return service;
    }

    static void a(ax owner, Exception error, boolean first, boolean second) {
        owner.errors.add(new Object[]{error, first, second});
    }
}
