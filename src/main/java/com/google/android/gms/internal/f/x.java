package com.google.android.gms.internal.f;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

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
        Preconditions.checkNotNull(ax.a(this.d))
                .a(ObjectWrapper.wrap(this.a), this.b_3, this.c, this.h);
    }
}
