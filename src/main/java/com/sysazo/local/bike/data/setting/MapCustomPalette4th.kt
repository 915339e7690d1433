/*
 * Lists the day map background palettes, each pairing the palette name sent to the map with square
 * and rounded thumbnail drawables.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import app.res3.DrawableIds

/**
 * 背景色
 */
enum class MapCustomPalette4th(
    val paletteName: String,
    @DrawableRes val thumbnailResId: Int,
    @DrawableRes val roundedThumbnailResId: Int
) {

    /** オールド */
    OLD(
        paletteName = "drive_old",
        thumbnailResId = DrawableIds.map_color_old,
        roundedThumbnailResId = DrawableIds.map_color_old_round
    ),

    /** ライトグレー */
    LIGHT_GRAY(
        paletteName = "motorcycle_official_2nd",
        thumbnailResId = DrawableIds.map_color_light_gray,
        roundedThumbnailResId = DrawableIds.map_color_light_gray_round
    ),

    /** グレー */
    GRAY(
        paletteName = "drive_gray",
        thumbnailResId = DrawableIds.map_color_gray,
        roundedThumbnailResId = DrawableIds.map_color_gray_round
    );

    companion object {
        /**
         * Resolves a palette name by exact match. An unknown name falls back to LIGHT_GRAY, whose
         * name is motorcycle_official_2nd, so the result's paletteName can differ from the
         * argument.
         */
        fun fromPaletteName(paletteName: String) =
            values().firstOrNull { it.paletteName == paletteName } ?: LIGHT_GRAY
    }
}
