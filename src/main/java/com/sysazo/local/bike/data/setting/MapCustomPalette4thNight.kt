/*
 * Lists the night map palette names, which are resolved by exact name lookup.
 */
package com.sysazo.local.bike.data.setting

/**
 * ナイトカラー4th
 */
enum class MapCustomPalette4thNight(val paletteName: String) {

    /** ライトグレー */
    LIGHT_GRAY("drive_light_gray_night"),

    /** グレー */
    GRAY("drive_gray_night"),

    /** オールド */
    OLD("drive_old_night");

    companion object {
        /**
         * An unknown name falls back to OLD, not to the first entry.
         */
        fun fromPaletteName(paletteName: String) =
            values().firstOrNull { it.paletteName == paletteName } ?: OLD
    }
}
