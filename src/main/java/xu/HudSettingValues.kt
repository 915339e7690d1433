package xu

/**
 * The helmet HUD's brightness; an absent preference reads 3, the default level.
 */
enum class HlHudSettingsBrightness(val value: Int) {
    DEFAULT(3),
}

/**
 * The HUD's shield (visor) kind, sent to the device as a byte; an absent preference reads 0.
 */
enum class HudShield(val value: Byte) {
    CLEAR(0),
}

/**
 * The HUD's display angle, sent to the device as a byte; an absent preference reads 0.
 */
enum class DisplayAngle(val value: Byte) {
    STANDARD(0),
}

/**
 * How often the HUD shows guidance, sent to the device as a byte; an absent preference reads 0.
 */
enum class DisplayFrequency(val value: Byte) {
    DEFAULT(0),
}
