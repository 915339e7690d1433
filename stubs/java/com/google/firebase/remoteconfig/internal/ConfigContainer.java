// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.internal): one set of key/value configs.
package com.google.firebase.remoteconfig.internal;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigContainer {
    private final Map<String, String> configs;
    private final long fetchTimeMillis;

    public ConfigContainer(@NonNull Map<String, String> configs, long fetchTimeMillis) {
        this.configs = Collections.unmodifiableMap(new HashMap<>(configs));
        this.fetchTimeMillis = fetchTimeMillis;
    }

    /**
     * Here this is a read-only Map copied at construction, where Firebase's ConfigContainer
     * returns a JSONObject.
     */
    @NonNull
    public Map<String, String> getConfigs() {
        return configs;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
