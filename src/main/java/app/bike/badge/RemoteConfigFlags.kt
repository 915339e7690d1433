package app.bike.badge

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey

/**
 * Remote Config の値を読むヘルパー。
 * 有効化済みの値を優先し、なければデフォルト値を使う。
 */
internal object RemoteConfigFlags {
    /** The activated value if it reads as a boolean, else the default, else false. */
    fun getBooleanConfig(key: RemoteConfigKey): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key.key)

    /** The activated value, else the default, else 0L. */
    fun getLongConfig(key: RemoteConfigKey): Long = FirebaseRemoteConfig.getInstance().getLong(key.key)
}
