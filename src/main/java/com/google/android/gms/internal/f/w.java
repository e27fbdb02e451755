package com.google.android.gms.internal.f;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Unlike the other subclasses, this one also overrides b() to hand its receiver a null result.
 */
final class w extends ao {
    final String a;
    final String b;
    final h c;
    final ax d;

    w(ax owner, String first, String second, h receiver) {
        this.d = owner;
        this.a = first;
        this.b = second;
        this.c = receiver;
        super(owner, true);
    }

    @Override
    final void a() {
        Preconditions.checkNotNull(ax.a(this.d)).a(this.a, this.b, this.c);
    }

    @Override
    protected final void b() {
        // The receiver gets null here instead of the two strings that a() forwards.
        this.c.a(null);
    }
}
