/*
 * Links each map color mode to a stored key, a label, a thumbnail and a DayNightMode value. It
 * restores an entry from either the key or the DayNightMode.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import map.traffic.DayNightMode
import app.res3.DrawableIds
import app.res3.StringIds

/**
 * マップの色調モード
 */
enum class MapPaletteMode(
    val key: String,
    @param:StringRes val displayResId: Int,
    val mode: DayNightMode,
    @param:DrawableRes val thumbnailResId: Int,
) {
    AUTO(
        key = "auto",
        displayResId = StringIds.setting_map_map_color_auto,
        mode = DayNightMode.AUTOMATIC,
        thumbnailResId = DrawableIds.thumbnail_auto_mode,
    ),
    DAY(
        key = "day",
        displayResId = StringIds.setting_map_map_color_day,
        mode = DayNightMode.DAY,
        thumbnailResId = DrawableIds.thumbnail_light_mode,
    ),
    NIGHT(
        key = "night",
        displayResId = StringIds.setting_map_map_color_night,
        mode = DayNightMode.NIGHT,
        thumbnailResId = DrawableIds.thumbnail_dark_mode,
    ),
    ;

    companion object {
        /**
         * The key match is case-sensitive, so "night" gives NIGHT but "NIGHT" or any unknown key
         * gives AUTO.
         */
        fun findByKey(targetKey: String): MapPaletteMode =
            entries.find { it.key == targetKey } ?: AUTO

        /**
         * Each entry holds a different mode, so the lookup is one-to-one. A mode held by no entry
         * falls back to AUTO.
         */
        fun findByNtDayNightMode(mode: DayNightMode): MapPaletteMode =
            entries.find { it.mode == mode } ?: AUTO
    }
}
