package hudmodel

import app.util6.EventBusHelper

import xu.AfterNextGuidePointNotify
import xu.BatteryAlertNotification
import xu.BatteryStatus
import xu.CarTrackType
import xu.Clock
import xu.DisplayAngle
import xu.DisplayFrequency
import xu.DisplayState
import xu.Distance
import xu.GuidePointName
import xu.HlHudSettingsBrightness
import xu.HudDisplayItem
import xu.HudShield
import xu.IntersectionNotification
import xu.PhoneNotification
import xu.SmartPhoneBatteryStatus
import xu.VicsNotification
import xu.VolumeLevelNotification

/**
 * The helmet HUD's settings: brightness, shield, display angle and frequency, and whether each
 * display item is shown.
 */
data class HlHudSettingsModel(
    @JvmField var brightness: HlHudSettingsBrightness,
    @JvmField var shield: HudShield,
    @JvmField var displayAngle: DisplayAngle,
    @JvmField var displayFrequency: DisplayFrequency,
    val goalArrivalTime: CarTrackType,
    val goalDistance: Distance,
    val viaArrivalTime: CarTrackType,
    val viaDistance: Distance,
    val nextGuidePointName: GuidePointName,
    val afterNextGuidePointNotify: AfterNextGuidePointNotify,
    val clock: Clock,
    val batteryStatus: BatteryStatus,
    val smartPhoneBatteryStatus: SmartPhoneBatteryStatus,
    val phoneNotification: PhoneNotification,
    @JvmField val intersectionNotification: IntersectionNotification,
    val vicsNotification: VicsNotification,
    val batteryAlertNotification: BatteryAlertNotification,
    val volumeLevelNotification: VolumeLevelNotification,
) {
    /**
     * The settings by which a change is told ([notifyChanged]): the display items, which
     * [getSetting] reads and [setEnabled] writes, then brightness, shield, display angle and
     * display frequency.
     */
    enum class SettingKey {
        GOAL_ARRIVAL_TIME,
        GOAL_DISTANCE,
        VIA_ARRIVAL_TIME,
        VIA_DISTANCE,
        NEXT_GUIDE_POINT_NAME,
        AFTER_NEXT_GUIDE_POINT_NOTIFY,
        CLOCK,
        BATTERY_STATUS,
        SMART_PHONE_BATTERY_STATUS,
        PHONE_NOTIFICATION,
        INTERSECTION_NOTIFICATION,
        VICS_NOTIFICATION,
        BATTERY_ALERT_NOTIFICATION,
        VOLUME_LEVEL_NOTIFICATION,
        BRIGHTNESS,
        SHIELD,
        DISPLAY_ANGLE,
        DISPLAY_FREQUENCY,
    }

    /**
     * Posted on the event bus when settings were changed: the keys changed and the class that
     * changed them, so a screen handles only its own changes.
     */
    class SettingsChangedEvent(@JvmField val keys: List<SettingKey>, @JvmField val source: Class<*>)

    // The names the HUD's settings message (HudController.sendNotificationSettings) reads them by.
    val pitch: Int get() = brightness.value
    val unit: HudShield get() = shield
    val style: DisplayAngle get() = displayAngle
    val level: DisplayFrequency get() = displayFrequency
    val guide: IntersectionNotification get() = intersectionNotification

    /** The display item of a notification kind, as the settings message sends it. */
    fun flag(key: SettingKey): HudDisplayItem = getSetting(key)

    /** Shows ([enabled]) or hides the display item of [key]. */
    fun setEnabled(key: SettingKey, enabled: Boolean) {
        getSetting(key).value = if (enabled) DisplayState.SHOWN else DisplayState.HIDDEN
    }

    /** The display item of [key]; brightness, shield, angle and frequency are no display items. */
    fun getSetting(key: SettingKey): HudDisplayItem = when (key) {
        SettingKey.GOAL_ARRIVAL_TIME -> goalArrivalTime
        SettingKey.GOAL_DISTANCE -> goalDistance
        SettingKey.VIA_ARRIVAL_TIME -> viaArrivalTime
        SettingKey.VIA_DISTANCE -> viaDistance
        SettingKey.NEXT_GUIDE_POINT_NAME -> nextGuidePointName
        SettingKey.AFTER_NEXT_GUIDE_POINT_NOTIFY -> afterNextGuidePointNotify
        SettingKey.CLOCK -> clock
        SettingKey.BATTERY_STATUS -> batteryStatus
        SettingKey.SMART_PHONE_BATTERY_STATUS -> smartPhoneBatteryStatus
        SettingKey.PHONE_NOTIFICATION -> phoneNotification
        SettingKey.INTERSECTION_NOTIFICATION -> intersectionNotification
        SettingKey.VICS_NOTIFICATION -> vicsNotification
        SettingKey.BATTERY_ALERT_NOTIFICATION -> batteryAlertNotification
        SettingKey.VOLUME_LEVEL_NOTIFICATION -> volumeLevelNotification
        SettingKey.BRIGHTNESS, SettingKey.SHIELD, SettingKey.DISPLAY_ANGLE, SettingKey.DISPLAY_FREQUENCY ->
            throw IllegalArgumentException("$key is no display item")
    }

    companion object {
        /** The settings with nothing stored: default brightness, clear shield, every item shown. */
        /**
         * Tells that the setting of [key] was changed: posts a [SettingsChangedEvent] whose source
         * is the top-level class of the caller (judgement: the callers give no source, and the
         * settings screen handles only the changes its own class, or its listeners, made).
         */
        @JvmStatic
        fun notifyChanged(key: SettingKey) {
            val modelClass = HlHudSettingsModel::class.java.name
            val caller = Throwable().stackTrace.map { it.className.substringBefore('$') }
                .firstOrNull { it != modelClass } ?: modelClass
            val source = runCatching { Class.forName(caller) }.getOrDefault(HlHudSettingsModel::class.java)
            EventBusHelper.post(SettingsChangedEvent(listOf(key), source))
        }

        @JvmStatic
        fun createDefault(): HlHudSettingsModel = HlHudSettingsModel(
            brightness = HlHudSettingsBrightness.DEFAULT,
            shield = HudShield.CLEAR,
            displayAngle = DisplayAngle.STANDARD,
            displayFrequency = DisplayFrequency.DEFAULT,
            goalArrivalTime = CarTrackType(DisplayState.SHOWN),
            goalDistance = Distance(DisplayState.SHOWN),
            viaArrivalTime = CarTrackType(DisplayState.SHOWN),
            viaDistance = Distance(DisplayState.SHOWN),
            nextGuidePointName = GuidePointName(DisplayState.SHOWN),
            afterNextGuidePointNotify = AfterNextGuidePointNotify(DisplayState.SHOWN),
            clock = Clock(DisplayState.SHOWN),
            batteryStatus = BatteryStatus(DisplayState.SHOWN),
            smartPhoneBatteryStatus = SmartPhoneBatteryStatus(DisplayState.SHOWN),
            phoneNotification = PhoneNotification(DisplayState.SHOWN),
            intersectionNotification = IntersectionNotification(DisplayState.SHOWN),
            vicsNotification = VicsNotification(DisplayState.SHOWN),
            batteryAlertNotification = BatteryAlertNotification(DisplayState.SHOWN),
            volumeLevelNotification = VolumeLevelNotification(DisplayState.SHOWN),
        )
    }
}
