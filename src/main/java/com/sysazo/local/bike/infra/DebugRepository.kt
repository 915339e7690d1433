/*
 * Reads debug toggles from the CONFIG_DEBUG_SETTING preference group. Each property is a custom
 * getter with no backing field, so every read looks the value up again.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.settings.DebugPreference
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import javax.inject.Inject

class DebugRepository @Inject constructor(
    private val debugPref: DebugPreference
) {
    /**
     * Defaults to true when the key has never been stored.
     */
    val debugVectorMap: Boolean
        get() = debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_VECTOR_MAP", true)

    /**
     * Defaults to false when the key has never been stored.
     */
    val debugMaxScale3: Boolean
        get() = debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_MAX_SCALE", false)

    val debugRerouteReproducibility: Int
        get() {
            // Remote config long value: activated configs first (notifying listeners), then defaults, else 0
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val keyName = RemoteConfigKey.REROUTE_REPRODUCIBILITY.key
            val value = remoteConfig.getLong(keyName)
            // The Remote Config value is only the fallback, so a stored preference overrides it.
            // Long.toInt keeps only the low 32 bits of an out-of-range value.
            return debugPref.context.getPrefInt(
                "CONFIG_DEBUG_SETTING",
                "PREF_KEY_DEBUG_REROUTE_REPRODUCIBILITY",
                value.toInt()
            )
        }

    /**
     * Hard-coded off; no preference or remote value is read.
     */
    val isWindDisasterTestDataEnabled: Boolean
        get() = false
}
