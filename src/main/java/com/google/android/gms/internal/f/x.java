package com.google.android.gms.internal.f;

import android.app.Activity;

final class x extends ao {
    final Activity a;
    final String b_3;
    final String c;
    final ax d;

    x(ax owner, Activity activity, String first, String second) {
        this.d = owner;
        this.a = activity;
        this.b_3 = first;
        this.c = second;
        super(owner, true);
    }

    @Override
    final void a() {
        // The activity is wrapped before the call; both strings and the inherited h pass through
        // unchanged.
        com.google.android.gms.common.internal.o.a(ax.a(this.d))
                .a(com.google.android.gms.c.b.a(this.a), this.b_3, this.c, this.h);
    }
}
