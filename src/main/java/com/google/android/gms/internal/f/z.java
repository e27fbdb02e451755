/*
 * Connects and then forwards a call. a() stores the result of owner.a(context, true) back through
 * ax.a(owner, ...) and stops with a warning if that leaves null. Otherwise it passes the wrapped
 * Context, an s built from the measurement module versions and the Bundle, and the inherited h.
 * Any exception along the way goes to ax.a(owner, e, true, false).
 */
package com.google.android.gms.internal.f;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

final class z extends ao {
    final String first;
    final String second;
    final Context context;
    final Bundle bundle;
    final ax owner;

    z(ax owner, String first, String second, Context context, Bundle bundle) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.context = context;
        this.bundle = bundle;
        super(owner, true);
    }

    @Override
    public final void a() {
        try {
            String first;
            String second;
            String tag;
            // If this check fails, the tag and both strings reach s as null, while the Bundle is
            // passed either way.
            if (ax.access$1700(this.owner, this.first, this.second)) {
                second = this.second;
                first = this.first;
                tag = ax.b(this.owner);
            } else {
                tag = null;
                first = null;
                second = null;
            }

            Preconditions.checkNotNull(this.context);
            ax.a(this.owner, this.owner.a(this.context, true));
            // The value just stored is read back here; on null nothing is sent and the module
            // versions are never looked up.
            if (ax.a(this.owner) == null) {
                Log.w(ax.b(this.owner), "Failed to connect to measurement client.");
                return;
            }

            int localVersion = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int remoteVersion = DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int maxVersion = Math.max(localVersion, remoteVersion);
            // Only a strictly greater local version sets localNewer; equal values give false.
            // Example: 5 and 3 give maxVersion 5 and true.
            boolean localNewer = remoteVersion < localVersion;

            s params = new s(61000L, maxVersion, localNewer, tag, first, second, this.bundle,
                    com.google.android.gms.d.b.a_2.a(this.context));
            Preconditions.checkNotNull(ax.a(this.owner))
                    .a(ObjectWrapper.wrap(this.context), params, this.h);
        } catch (Exception e) {
            // A null Context fails at checkNotNull and lands here too, so no exception leaves a().
            ax.a(this.owner, e, true, false);
        }
    }
}
