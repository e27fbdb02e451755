/*
 * Holds the set-up values given to its constructor, unchanged, in public fields.
 */
package com.google.android.gms.internal.f;

import android.os.Bundle;

/** Stand-in for the analytics SDK's initialization parameters (minified internals, not served). */
public final class s {
    public final long version;
    public final int moduleVersion;
    public final boolean localNewer;
    public final String tag, first, second;
    public final Bundle bundle;
    public final String appId;

    s(long version, int moduleVersion, boolean localNewer, String tag, String first, String second,
      Bundle bundle, String appId) {
        this.version = version;
        this.moduleVersion = moduleVersion;
        this.localNewer = localNewer;
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.bundle = bundle;
        this.appId = appId;
    }
}
