/*
 * A task that, when a() runs, passes its two strings and its receiver to the object that
 * ax.a(owner) returns, after Preconditions.checkNotNull rejects a null one; b() instead calls
 * receiver.a(null).
 */
package com.google.android.gms.internal.f;

import com.google.android.gms.common.internal.Preconditions;

final class w extends ao {
    final String first;
    final String second;
    final h receiver;
    final ax owner;

    w(ax owner, String first, String second, h receiver) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.receiver = receiver;
        super(owner, true);
    }

    @Override
    final void a() {
        Preconditions.checkNotNull(ax.a(this.owner)).a(this.first, this.second, this.receiver);
    }

    @Override
    protected final void b() {
        this.receiver.a(null);
    }
}
