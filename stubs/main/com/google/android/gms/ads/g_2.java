package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's ad size in dp (an ad service, not served). */
public final class g_2 {
    public static final g_2 a = new g_2(320, 50);

    public final int width;
    public final int height;

    g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The adaptive size keeps the fixed size's proportions at the given width, at least 50 dp high. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, Math.max(50, width * a.height / a.width));
    }
}
