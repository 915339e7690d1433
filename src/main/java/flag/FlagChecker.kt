package flag

import android.content.Context
import app.util8.getPrefBoolean
import app.util8.getPrefString
import app.util8.putPrefBoolean
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import common.isOlderVersion

/**
 * Flags the car app reads at start and on its screens. The car-screen switches are kept in the
 * same preference file as the phone's Android Auto settings (AndroidAutoSettingRepository).
 */
object FlagChecker {

    private const val CONFIG_APP_INFO = "CONFIG_APP_INFO"
    private const val ANDROID_AUTO_SHOW_GUIDE_LIST = "ANDROID_AUTO_SHOW_GUIDE_LIST"
    private const val ANDROID_AUTO_RIDE_MODE = "ANDROID_AUTO_RIDE_MODE"
    private const val ANDROID_AUTO_RIDE_MODE_ENABLED = "ANDROID_AUTO_RIDE_MODE_ENABLED"
    private const val ANDROID_AUTO_TARGET_IMAGE = "ANDROID_AUTO_TARGET_IMAGE"

    /**
     * The terms are agreed when the launcher would open the main screen: a recorded agreed version
     * that is not older than the terms' last update.
     */
    fun isEulaAccepted(context: Context): Boolean {
        val permittedVersion =
            getPrefString(context, "app_info_v7", "PREF_KEY_APP_LICENSE_PERMISSION_VER", "")
        if (permittedVersion.isEmpty()) {
            return false
        }
        val licenseUpdatedVersion = FirebaseRemoteConfig.getInstance()
            .getString(RemoteConfigKey.LICENSE_UPDATED_VER.key)
        return isOlderVersion("4.6.0", licenseUpdatedVersion) ||
            !isOlderVersion(permittedVersion, licenseUpdatedVersion)
    }

    /** Ride mode was on when last left; off until it is first turned on. */
    fun isRideMode(context: Context): Boolean =
        getPrefBoolean(context, CONFIG_APP_INFO, ANDROID_AUTO_RIDE_MODE, false)

    fun setRideMode(context: Context, value: Boolean) =
        putPrefBoolean(context, CONFIG_APP_INFO, ANDROID_AUTO_RIDE_MODE, value)

    /** Ride mode starts by itself while not guiding; on unless turned off. */
    fun isRideModeEnabled(context: Context): Boolean =
        getPrefBoolean(context, CONFIG_APP_INFO, ANDROID_AUTO_RIDE_MODE_ENABLED, true)

    fun setRideModeEnabled(context: Context, value: Boolean) =
        putPrefBoolean(context, CONFIG_APP_INFO, ANDROID_AUTO_RIDE_MODE_ENABLED, value)

    /** The highway guide list, shown unless turned off (the phone's setting of the same key). */
    fun isGuideListEnabled(context: Context): Boolean =
        getPrefBoolean(context, CONFIG_APP_INFO, ANDROID_AUTO_SHOW_GUIDE_LIST, true)

    fun setGuideListEnabled(context: Context, value: Boolean) =
        putPrefBoolean(context, CONFIG_APP_INFO, ANDROID_AUTO_SHOW_GUIDE_LIST, value)

    /** The guide list image follows the guide list setting. */
    fun isListImageEnabled(context: Context): Boolean = isGuideListEnabled(context)

    /** The target guide point's image, shown unless turned off. */
    fun isTargetImageEnabled(context: Context): Boolean =
        getPrefBoolean(context, CONFIG_APP_INFO, ANDROID_AUTO_TARGET_IMAGE, true)

    fun setTargetImageEnabled(context: Context, value: Boolean) =
        putPrefBoolean(context, CONFIG_APP_INFO, ANDROID_AUTO_TARGET_IMAGE, value)
}
