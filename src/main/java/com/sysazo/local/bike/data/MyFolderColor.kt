/*
 * Folder colours, each linking a display icon name to a label string and to folder, spot and
 * map-marker drawables. Lookup works either by display icon name or by enum ordinal.
 */
package com.sysazo.local.bike.data

import app.res3.DrawableIds
import app.res3.StringIds

enum class MyFolderColor(
    val dispIconName: String,
    val stringResId: Int,
    val folderIconResId: Int,
    val spotIconResId: Int,
    val mapIconResId: Int,
) {
    ORANGE(
        "icon_orange",
        StringIds.my_folder_icon_color_orange,
        DrawableIds.ic_my_folder_orange,
        DrawableIds.ic_my_spot_orange,
        DrawableIds.map_icon_my_spot_orange,
    ),
    RED(
        "icon_red",
        StringIds.my_folder_icon_color_red,
        DrawableIds.ic_my_folder_red,
        DrawableIds.ic_my_spot_red,
        DrawableIds.map_icon_my_spot_red,
    ),
    BLUE(
        "icon_blue",
        StringIds.my_folder_icon_color_blue,
        DrawableIds.ic_my_folder_blue,
        DrawableIds.ic_my_spot_blue,
        DrawableIds.map_icon_my_spot_blue,
    ),
    GREEN(
        "icon_green",
        StringIds.my_folder_icon_color_green,
        DrawableIds.ic_my_folder_green,
        DrawableIds.ic_my_spot_green,
        DrawableIds.map_icon_my_spot_green,
    ),
    PURPLE(
        "icon_purple",
        StringIds.my_folder_icon_color_purple,
        DrawableIds.ic_my_folder_purple,
        DrawableIds.ic_my_spot_purple,
        DrawableIds.map_icon_my_spot_purple,
    ),
    GRAY(
        "icon_gray",
        StringIds.my_folder_icon_color_gray,
        DrawableIds.ic_my_folder_gray,
        DrawableIds.ic_my_spot_gray,
        DrawableIds.map_icon_my_spot_gray,
    );

    companion object {
        /**
         * An unmatched name, including an empty one, falls back to ORANGE.
         */
        fun findByDispIconName(name: String): MyFolderColor =
            values().find { it.dispIconName == name } ?: ORANGE
        /**
         * Ordinals follow declaration order, from ORANGE = 0 to GRAY = 5, so reordering the
         * entries changes which colour a stored ordinal maps to. Any ordinal outside 0..5 throws
         * NoSuchElementException, because first has no fallback.
         */
        fun fromOrdinal(ordinal: Int): MyFolderColor =
            values().first { it.ordinal == ordinal }
    }
}
