package xu

import com.sysazo.local.bike.R

/**
 * One item of the helmet HUD's display settings and whether it is shown.
 */
open class HudDisplayItem(var value: DisplayState) {
    /** Whether the item is shown. */
    val isEnabled: Boolean get() = value == DisplayState.SHOWN
}

/** 目的地・経由地の到着予想時刻 */
class CarTrackType(value: DisplayState) : HudDisplayItem(value)

/** 現在地から目的地・経由地までの距離 */
class Distance(value: DisplayState) : HudDisplayItem(value)

/** 次の案内地点名 */
class GuidePointName(value: DisplayState) : HudDisplayItem(value)

/** 次の次の案内地点通知 */
class AfterNextGuidePointNotify(value: DisplayState) : HudDisplayItem(value)

/** 時計 */
class Clock(value: DisplayState) : HudDisplayItem(value)

/** バッテリー表示 */
class BatteryStatus(value: DisplayState) : HudDisplayItem(value)

/** スマートフォンのバッテリー表示 */
class SmartPhoneBatteryStatus(value: DisplayState) : HudDisplayItem(value)

/** 電話通知 */
class PhoneNotification(value: DisplayState) : HudDisplayItem(value)

/** VICS通知 */
class VicsNotification(value: DisplayState) : HudDisplayItem(value)

/** 電池残量低下通知 */
class BatteryAlertNotification(value: DisplayState) : HudDisplayItem(value)

/** 音量レベル通知 */
class VolumeLevelNotification(value: DisplayState) : HudDisplayItem(value)

/**
 * 交差点通知: whether it is shown, and which guidance it notifies ([type], stored under its own
 * key).
 */
class IntersectionNotification(value: DisplayState) : HudDisplayItem(value) {
    var type: IntersectionNotificationType = IntersectionNotificationType.NEXT_GUIDE

    /** The stored value 0 (an absent key) matches no entry; [labelId] is the text the settings screen shows. */
    enum class IntersectionNotificationType(val value: Int, @JvmField val labelId: Int) {
        NEXT_GUIDE(1, R.string.hud_intersection_notification_next_guide),
        LANE_GUIDE(2, R.string.hud_intersection_notification_lane_guide),
        OFF(3, R.string.hud_intersection_notification_off),
    }
}
