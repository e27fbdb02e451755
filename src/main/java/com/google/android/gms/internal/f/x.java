/*
 * When a() runs, this task takes the object that ax.a(owner) returns and requires it to be
 * non-null through Preconditions.checkNotNull. It then passes that object the Activity wrapped by
 * ObjectWrapper.wrap, both strings and the inherited field h.
 */
package com.google.android.gms.internal.f;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

final class x extends ao {
    final Activity activity;
    final String first;
    final String second;
    final ax owner;

    x(ax owner, Activity activity, String first, String second) {
        this.owner = owner;
        this.activity = activity;
        this.first = first;
        this.second = second;
        super(owner, true);
    }

    @Override
    final void a() {
        Preconditions.checkNotNull(ax.a(this.owner))
                .a(ObjectWrapper.wrap(this.activity), this.first, this.second, this.h);
    }
}
