package app.bike.badge

import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey

/**
 * Remote Config の値を読むヘルパー。
 * 有効化済みの値を優先し、なければデフォルト値を使う。
 */
internal object RemoteConfigFlags {
    /**
     * An activated value wins only if it matches the true or false pattern. Otherwise the default
     * is tried, and when neither matches the result is false.
     */
    fun getBooleanConfig(key: RemoteConfigKey): Boolean {
        val remoteConfig = ah.j_2.c()
        val configKey = key.key
        val handler = remoteConfig.h
        val falsePattern = bh.l_2.f
        val truePattern = bh.l_2.e
        val activatedCache = handler.c
        val activatedValue = bh.l_2.d(activatedCache, configKey)
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                // Only values taken from the activated cache are passed to handler.a. Defaults are
                // not.
                handler.a(configKey, activatedCache.c())
                return true
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                handler.a(configKey, activatedCache.c())
                return false
            }
        }
        val defaultValue = bh.l_2.d(handler.d, configKey)
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true
            }
            falsePattern.matcher(defaultValue).matches()
        }
        return false
    }

    /**
     * Order is activated value, then default, then 0L. handler.a is only called for an activated
     * value.
     */
    fun getLongConfig(key: RemoteConfigKey): Long {
        val remoteConfig = ah.j_2.c()
        val configKey = key.key
        val handler = remoteConfig.h
        val activatedCache = handler.c
        val activatedValue = bh.l_2.c(activatedCache, configKey)
        if (activatedValue != null) {
            handler.a(configKey, activatedCache.c())
            return activatedValue
        }
        val defaultValue = bh.l_2.c(handler.d, configKey)
        if (defaultValue != null) {
            return defaultValue
        }
        return 0L
    }
}
