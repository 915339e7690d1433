package xu

import com.sysazo.local.bike.R

/**
 * The helmet HUD's brightness, levels 1 to 5 (the settings screen's seek bar steps); an absent
 * preference reads 3, the default level.
 */
enum class HlHudSettingsBrightness(val value: Int) {
    LEVEL_1(1),
    LEVEL_2(2),
    DEFAULT(3),
    LEVEL_4(4),
    LEVEL_5(5);

    companion object {
        /** The level of [value]; a value that matches no level is read as [DEFAULT]. */
        @JvmStatic
        fun fromValue(value: Int): HlHudSettingsBrightness = values().find { it.value == value } ?: DEFAULT
    }
}

/**
 * The HUD's shield (visor) kind, sent to the device as a byte, with the text the settings screen shows for it; an absent preference reads 0.
 */
enum class HudShield(val value: Byte, @JvmField val labelId: Int) {
    CLEAR(0, R.string.hud_shield_clear),
    SMOKE(1, R.string.hud_shield_smoke),
}

/**
 * The HUD's display angle, sent to the device as a byte, with the text the settings screen shows for it; an absent preference reads 0.
 */
enum class DisplayAngle(val value: Byte, @JvmField val labelId: Int) {
    // Steps to the left count down from the standard angle and steps to the right count up.
    LEFT_2(-2, R.string.hud_display_angle_left_2),
    LEFT_1(-1, R.string.hud_display_angle_left_1),
    STANDARD(0, R.string.hud_display_angle_standard),
    RIGHT_1(1, R.string.hud_display_angle_right_1),
    RIGHT_2(2, R.string.hud_display_angle_right_2),
}

/**
 * How often the HUD shows guidance, sent to the device as a byte, with the text the settings screen shows for it; an absent preference reads 0.
 */
enum class DisplayFrequency(val value: Byte, @JvmField val labelId: Int) {
    DEFAULT(0, R.string.hud_display_frequency_default),
    MIDDLE(1, R.string.hud_display_frequency_middle),
    LOW(2, R.string.hud_display_frequency_low),
}
