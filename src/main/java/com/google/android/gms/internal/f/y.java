/*
 * When a() runs, passes the Bundle and the inherited field h to b() on the object from
 * ax.a(owner), which must not be null.
 */
package com.google.android.gms.internal.f;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

final class y extends ao {
    final Bundle bundle;
    final ax owner;

    y(ax owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
        super(owner, true);
    }

    @Override
    final void a() {
        Preconditions.checkNotNull(ax.a(this.owner)).b(this.bundle, this.h);
    }
}
