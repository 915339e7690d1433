package hudmodel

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
    val brightness: HlHudSettingsBrightness,
    val shield: HudShield,
    val displayAngle: DisplayAngle,
    val displayFrequency: DisplayFrequency,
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
    val intersectionNotification: IntersectionNotification,
    val vicsNotification: VicsNotification,
    val batteryAlertNotification: BatteryAlertNotification,
    val volumeLevelNotification: VolumeLevelNotification,
) {
    /** The display items, by which [item] reads and writes them. */
    enum class Key {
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
    }

    // The names the HUD's settings message (HudController.sendNotificationSettings) reads them by.
    val pitch: Int get() = brightness.value
    val unit: HudShield get() = shield
    val style: DisplayAngle get() = displayAngle
    val level: DisplayFrequency get() = displayFrequency
    val guide: IntersectionNotification get() = intersectionNotification

    /** The display item of a notification kind, as the settings message sends it. */
    fun flag(key: Key): HudDisplayItem = item(key)

    fun item(key: Key): HudDisplayItem = when (key) {
        Key.GOAL_ARRIVAL_TIME -> goalArrivalTime
        Key.GOAL_DISTANCE -> goalDistance
        Key.VIA_ARRIVAL_TIME -> viaArrivalTime
        Key.VIA_DISTANCE -> viaDistance
        Key.NEXT_GUIDE_POINT_NAME -> nextGuidePointName
        Key.AFTER_NEXT_GUIDE_POINT_NOTIFY -> afterNextGuidePointNotify
        Key.CLOCK -> clock
        Key.BATTERY_STATUS -> batteryStatus
        Key.SMART_PHONE_BATTERY_STATUS -> smartPhoneBatteryStatus
        Key.PHONE_NOTIFICATION -> phoneNotification
        Key.INTERSECTION_NOTIFICATION -> intersectionNotification
        Key.VICS_NOTIFICATION -> vicsNotification
        Key.BATTERY_ALERT_NOTIFICATION -> batteryAlertNotification
        Key.VOLUME_LEVEL_NOTIFICATION -> volumeLevelNotification
    }

    companion object {
        /** The settings with nothing stored: default brightness, clear shield, every item shown. */
        @JvmStatic
        fun default(): HlHudSettingsModel = HlHudSettingsModel(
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
