package com.google.android.gms.internal.f;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

final class y extends ao {
    final Bundle a;
    final ax b;

    y(ax owner, Bundle bundle) {
        this.b = owner;
        this.a = bundle;
        super(owner, true);
    }

    @Override
    final void a() {
        // The bundle goes on as given, together with the inherited h.
        Preconditions.checkNotNull(ax.a(this.b)).b(this.a, this.h);
    }
}
