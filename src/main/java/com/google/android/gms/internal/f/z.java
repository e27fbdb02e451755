package com.google.android.gms.internal.f;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

final class z extends ao {
    final String a;
    final String b_3;
    final Context c;
    final Bundle d;
    final ax e;

    z(ax owner, String first, String second, Context context, Bundle bundle) {
        this.e = owner;
        this.a = first;
        this.b_3 = second;
        this.c = context;
        this.d = bundle;
        super(owner, true);
    }

    @Override
    public final void a() {
        try {
            String first;
            String second;
            String tag;
            // If this check on the two strings fails, tag, first and second all stay null and
            // reach s as nulls.
            if (ax.access$1700(this.e, this.a, this.b_3)) {
                second = this.b_3;
                first = this.a;
                tag = ax.b(this.e);
            } else {
                tag = null;
                first = null;
                second = null;
            }

            Preconditions.checkNotNull(this.c);
            ax owner = this.e;
            ax.a(owner, owner.a(this.c, true));
            // Nothing is sent once the connect attempt leaves no value; the warning is the only
            // trace.
            if (ax.a(this.e) == null) {
                Log.w(ax.b(this.e), "Failed to connect to measurement client.");
                return;
            }

            int firstVersion = DynamiteModule.getLocalVersion(this.c, "com.google.android.gms.measurement.dynamite");
            int secondVersion = DynamiteModule.getRemoteVersion(this.c, "com.google.android.gms.measurement.dynamite");
            int maxVersion = Math.max(firstVersion, secondVersion);
            boolean firstNewer;
            // Only a strictly greater first lookup sets firstNewer; equal values give false.
            // Example: 5 and 3 give maxVersion 5 and true.
            if (secondVersion < firstVersion) {
                firstNewer = true;
            } else {
                firstNewer = false;
            }

            s params = new s(61000L, maxVersion, firstNewer, tag, first, second, this.d,
                    com.google.android.gms.d.b.a_2.a(this.c));
            Preconditions.checkNotNull(ax.a(this.e))
                    .a(ObjectWrapper.wrap(this.c), params, this.h);
        } catch (Exception e) {
            // Every exception in these steps goes to ax.a with true and false instead of
            // propagating.
            ax.a(this.e, e, true, false);
        }
    }
}
