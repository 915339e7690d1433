package settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.settings.LastLocationPrefs
import app.util8.containsPref
import app.util8.getPrefBoolean
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.infra.DataSettingRepository
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The settings the navigation screens read, for the phone and the car: the route mode chosen
 * on the navigation panels and the background sound switch (kept in this class's preferences);
 * the route search conditions, voice guidance (the guidance mute switch), the positioning log
 * switch and the last known position are the phone's own (its route settings, data settings and
 * last-location preferences in the application's Kodein).
 */
class AppSettings private constructor(private val context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val routeSetting: RouteSettingUseCase by lazy {
        (context as KodeinAware).kodein.direct.instance<RouteSettingUseCase>()
    }

    private val dataSetting: DataSettingRepository by lazy {
        (context as KodeinAware).kodein.direct.instance<DataSettingRepository>()
    }

    private val lastLocationPrefs: LastLocationPrefs by lazy {
        (context as KodeinAware).kodein.direct.instance<LastLocationPrefs>()
    }

    /** Goal or next via point; the goal until the rider picks the via point. */
    var routeMode: RouteMode
        get() = preferences.getString(KEY_ROUTE_MODE, null)
            ?.let { name -> RouteMode.values().firstOrNull { it.name == name } }
            ?: RouteMode.Goal
        set(value) {
            preferences.edit().putString(KEY_ROUTE_MODE, value.name).apply()
        }

    /** Jam avoidance; members only, as the phone's setting. */
    val isJamAvoidance: Boolean get() = routeSetting.isUseJamAvoidance

    val isSmartIc: Boolean get() = routeSetting.isUseSmartIc()

    /** ETC use, where the chosen vehicle can use it. */
    val isEtc: Boolean get() = routeSetting.isEffectiveUseEtc()

    val isFerry: Boolean get() = routeSetting.isUseFerry

    /** Back-road avoidance: unwarranted roads are restricted strongly. */
    val isUnwarranted: Boolean get() = routeSetting.isUseBackRoadAvoidance

    val isTandem: Boolean get() = routeSetting.isUseTandem

    /** The positioning log switch of the data settings (on when never set). */
    fun isSelroRixEnabled(): Boolean = dataSetting.isSelroRixEnabled()

    /** Whether the phone's guidance mute switch was ever set. */
    fun hasVoiceGuidanceSetting(): Boolean = containsPref(context, PHONE_CONFIG, KEY_GUIDANCE_MUTE)

    /** Voice guidance: on unless the phone's guidance mute switch is on. */
    fun isVoiceGuidanceEnabled(): Boolean = !getPrefBoolean(context, PHONE_CONFIG, KEY_GUIDANCE_MUTE, false)

    /** Whether a background sound choice is stored (the phone has no switch for it). */
    fun hasBackgroundSoundSetting(): Boolean = preferences.contains(KEY_BACKGROUND_SOUND)

    /** Guidance sound while the app is in the background; on unless stored off. */
    fun isBackgroundSoundEnabled(): Boolean = preferences.getBoolean(KEY_BACKGROUND_SOUND, true)

    /** The position the app last knew (as MyDataUseCase.getLastLocation reads it); null when it knows none. */
    fun getLastLocation(): NTGeoLocation? = lastLocationPrefs.lastLocation?.first?.let { NTGeoLocation(it.lat, it.lon) }

    companion object {
        private const val PREFERENCES_NAME = "app_settings"
        private const val KEY_ROUTE_MODE = "route_mode"
        private const val KEY_BACKGROUND_SOUND = "background_sound"

        /** The phone's navigation settings file and its guidance mute key (NavigationSettingRepository). */
        private const val PHONE_CONFIG = "config"
        private const val KEY_GUIDANCE_MUTE = "navi_mute_guidance"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AppSettings? = null

        @JvmStatic
        fun getInstance(context: Context): AppSettings =
            instance ?: synchronized(this) {
                instance ?: AppSettings(context.applicationContext).also { instance = it }
            }

        /** The same instance as [getInstance]. */
        @JvmStatic
        fun from(context: Context): AppSettings = getInstance(context)
    }
}
