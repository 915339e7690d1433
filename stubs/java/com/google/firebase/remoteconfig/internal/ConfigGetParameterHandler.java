// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.internal): reads a parameter,
// activated value first, then the in-app default.
package com.google.firebase.remoteconfig.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    /** Strings that read as true / false for getBoolean. */
    static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Activated configs. */
    private final ConfigCacheClient activatedConfigsCache;
    /** In-app defaults. */
    private final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(@NonNull ConfigCacheClient activatedConfigsCache,
                                     @NonNull ConfigCacheClient defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /**
     * Tells the listeners that an activated value was read. This stand-in has no
     * personalization listeners, so there is no one to tell.
     */
    private void callListeners(@NonNull String key, @Nullable ConfigContainer container) {
    }

    /** The string under key in the cache's configs, or null. */
    @Nullable
    private static String getStringFromCache(@NonNull ConfigCacheClient cache, @NonNull String key) {
        ConfigContainer container = cache.getBlocking();
        if (container == null) {
            return null;
        }
        return container.getConfigs().get(key);
    }

    /** The value under key parsed as a long, or null when absent or not a number. */
    @Nullable
    private static Long getLongFromCache(@NonNull ConfigCacheClient cache, @NonNull String key) {
        String value = getStringFromCache(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Nullable
    static Double getDoubleFromCache(@NonNull ConfigCacheClient cache, @NonNull String key) {
        String value = getStringFromCache(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @NonNull
    public String getString(@NonNull String key) {
        String activated = getStringFromCache(activatedConfigsCache, key);
        if (activated != null) {
            callListeners(key, activatedConfigsCache.getBlocking());
            return activated;
        }
        String defaultValue = getStringFromCache(defaultConfigsCache, key);
        // When neither cache has the key, this getter and the other three return their fallback
        // silently, while the SDK logs a warning first.
        return defaultValue != null ? defaultValue : "";
    }

    public boolean getBoolean(@NonNull String key) {
        String activated = getStringFromCache(activatedConfigsCache, key);
        if (activated != null) {
            if (TRUE_PATTERN.matcher(activated).matches()) {
                callListeners(key, activatedConfigsCache.getBlocking());
                return true;
            }
            if (FALSE_PATTERN.matcher(activated).matches()) {
                callListeners(key, activatedConfigsCache.getBlocking());
                return false;
            }
        }
        String defaultValue = getStringFromCache(defaultConfigsCache, key);
        return defaultValue != null && TRUE_PATTERN.matcher(defaultValue).matches();
    }

    public long getLong(@NonNull String key) {
        Long activated = getLongFromCache(activatedConfigsCache, key);
        if (activated != null) {
            callListeners(key, activatedConfigsCache.getBlocking());
            return activated;
        }
        Long defaultValue = getLongFromCache(defaultConfigsCache, key);
        return defaultValue != null ? defaultValue : 0L;
    }

    public double getDouble(@NonNull String key) {
        Double activated = getDoubleFromCache(activatedConfigsCache, key);
        if (activated != null) {
            callListeners(key, activatedConfigsCache.getBlocking());
            return activated;
        }
        Double defaultValue = getDoubleFromCache(defaultConfigsCache, key);
        return defaultValue != null ? defaultValue : 0.0;
    }
}
