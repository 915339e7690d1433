/*
 * Defines the map label size choices, each tying a stored key to a label, an icon and the size
 * multiplier passed to the map.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res3.DrawableIds
import app.res3.StringIds

/**
 * 地図の文字サイズタイプ。
 */
enum class MapFontSize(
    val key: String,
    @StringRes val displayResId: Int,
    @DrawableRes val iconResId: Int,
    /** 地図用パラメタ。 */
    val size: Float
) {
    /**
     * Size multipliers rise from 0.8 here to 1.8 for KING_LARGE, and the icons run from 1 to 5 in
     * the same order.
     */
    SMALL(
        key = "small",
        displayResId = StringIds.setting_map_font_size_extra_small,
        iconResId = DrawableIds.vector_note_size_1,
        size = 0.8f
    ),
    MEDIUM(
        key = "medium",
        displayResId = StringIds.setting_map_font_size_small,
        iconResId = DrawableIds.vector_note_size_2,
        size = 1.1f
    ),
    MEDIUM_LARGE(
        key = "medium_large",
        displayResId = StringIds.setting_map_font_size_medium,
        iconResId = DrawableIds.vector_note_size_3,
        size = 1.3f
    ),
    LARGE(
        key = "large",
        displayResId = StringIds.setting_map_font_size_large,
        iconResId = DrawableIds.vector_note_size_4,
        size = 1.55f
    ),
    KING_LARGE(
        key = "king_large",
        displayResId = StringIds.setting_map_font_size_extra_large,
        iconResId = DrawableIds.vector_note_size_5,
        size = 1.8f
    ),
    ;

    companion object {
        /**
         * An unknown stored key falls back to MEDIUM, whose multiplier is 1.1, rather than to the
         * smallest or first entry.
         */
        fun findByKey(targetKey: String) = values().find { it.key == targetKey } ?: MEDIUM
    }
}
