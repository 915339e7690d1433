package app.drawable

import app.alarm.AlarmRecord
import app.alarm.AppSpecificGuidanceSetting
import settings.DistanceStarterSetting
import settings.LocationStarterSetting
import settings.RefreshRateSetting
import settings.TimeoutStarterSetting
import settings.TrafficInfoStarterSetting

/**
 * What the navigation tasks (NaviTask.execute) are set up with: the service's base address, the
 * app's server address and request headers, the settings handed to the routing library, and
 * whether guidance sound and vibration are on.
 */
class AppInitializer(
    @JvmField val baseInitializer: BaseInitializer,
    @JvmField val urlInitializer: UrlInitializer,
    @JvmField val settingInitializer: Dependencies,
    @JvmField val enabledFlag: Boolean,
    @JvmField val secondFlag: Boolean,
) {
    /** The navigation service's own address (null registers the plain config) and its switch. */
    class BaseInitializer(@JvmField val url: String?, @JvmField val enabled: Boolean)

    /** The app's server address and the headers every request to it carries. */
    class UrlInitializer(
        @JvmField val baseUrl: String,
        @JvmField val headersProvider: () -> Map<String, String>,
    )

    /** The user's guidance settings and the settings passed on to the routing library. */
    class Dependencies(
        @JvmField val guidanceSetting: AppSpecificGuidanceSetting,
        @JvmField val setting: AlarmRecord,
        @JvmField val navigationSettings: TrafficInfoStarterSetting,
        @JvmField val positioningSettings: TimeoutStarterSetting,
        @JvmField val ttsSettings: LocationStarterSetting,
        @JvmField val routeSettings: DistanceStarterSetting,
        @JvmField val jaltatorSettings: RefreshRateSetting,
    )
}
