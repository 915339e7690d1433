// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.internal): reads a parameter,
// activated value first, then the in-app default. The one-letter members are the app's obfuscated names.
package com.google.firebase.remoteconfig.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    /** Strings that read as true / false for getBoolean. */
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Activated configs. */
    public final ConfigCacheClient c;
    /** In-app defaults. */
    public final ConfigCacheClient d;

    public ConfigGetParameterHandler(@NonNull ConfigCacheClient activatedConfigsCache,
                                     @NonNull ConfigCacheClient defaultConfigsCache) {
        this.c = activatedConfigsCache;
        this.d = defaultConfigsCache;
    }

    /**
     * Tells the listeners that an activated value was read (callListeners). This stand-in has no
     * personalization listeners, so there is no one to tell.
     */
    public void a(@NonNull String key, @Nullable ConfigContainer container) {
    }

    /** The string under key in the cache's configs, or null. */
    @Nullable
    public static String d(@NonNull ConfigCacheClient cache, @NonNull String key) {
        ConfigContainer container = cache.c();
        if (container == null) {
            return null;
        }
        return container.getConfigs().get(key);
    }

    /** The value under key parsed as a long, or null when absent or not a number. */
    @Nullable
    public static Long c(@NonNull ConfigCacheClient cache, @NonNull String key) {
        String value = d(cache, key);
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
        String value = d(cache, key);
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
        String activated = d(c, key);
        if (activated != null) {
            a(key, c.c());
            return activated;
        }
        String defaultValue = d(d, key);
        return defaultValue != null ? defaultValue : "";
    }

    public boolean getBoolean(@NonNull String key) {
        String activated = d(c, key);
        if (activated != null) {
            if (e.matcher(activated).matches()) {
                a(key, c.c());
                return true;
            }
            if (f.matcher(activated).matches()) {
                a(key, c.c());
                return false;
            }
        }
        String defaultValue = d(d, key);
        return defaultValue != null && e.matcher(defaultValue).matches();
    }

    public long getLong(@NonNull String key) {
        Long activated = c(c, key);
        if (activated != null) {
            a(key, c.c());
            return activated;
        }
        Long defaultValue = c(d, key);
        return defaultValue != null ? defaultValue : 0L;
    }

    public double getDouble(@NonNull String key) {
        Double activated = getDoubleFromCache(c, key);
        if (activated != null) {
            a(key, c.c());
            return activated;
        }
        Double defaultValue = getDoubleFromCache(d, key);
        return defaultValue != null ? defaultValue : 0.0;
    }
}
