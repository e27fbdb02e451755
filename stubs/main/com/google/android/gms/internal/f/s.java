package com.google.android.gms.internal.f;

import android.os.Bundle;

/** Stand-in for the analytics SDK's initialization parameters (minified internals, not served). */
public final class s {
    public final long version;
    public final int moduleVersion;
    public final boolean firstNewer;
    public final String tag, first, second;
    public final Bundle bundle;
    public final String appId;

    s(long version, int moduleVersion, boolean firstNewer, String tag, String first, String second,
      Bundle bundle, String appId) {
        this.version = version;
        this.moduleVersion = moduleVersion;
        this.firstNewer = firstNewer;
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.bundle = bundle;
        this.appId = appId;
    }
}
