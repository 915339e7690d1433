// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.internal): holds one ConfigContainer
// (fetched, activated or defaults) in memory.
package com.google.firebase.remoteconfig.internal;

import androidx.annotation.Nullable;

public final class ConfigCacheClient {
    @Nullable
    private volatile ConfigContainer container;

    /** The held configs, or null when none were stored. */
    @Nullable
    public ConfigContainer getBlocking() {
        return container;
    }

    public void put(@Nullable ConfigContainer container) {
        this.container = container;
    }
}
