package com.google.android.gms.d.b;

import android.content.Context;

/** Stand-in for the analytics SDK's app id lookup (minified internals, not served): the app's package name. */
public final class a_2 {
    public static String a(Context context) {
        return context.getPackageName();
    }
}
