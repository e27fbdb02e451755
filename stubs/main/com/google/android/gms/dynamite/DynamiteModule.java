package com.google.android.gms.dynamite;

import android.content.Context;

/** Stand-in for the analytics SDK's module loader (minified internals, not served): no module is installed here, so each version is 0. */
public final class DynamiteModule {
    public static int a(Context context, String module) {
        return 0;
    }

    public static int b(Context context, String module) {
        return 0;
    }
}
