/*
 * Maps each member icon colour to a hex string and three drawables: a map marker, a contents-list
 * icon and a map callout. Lookups go through fromIconColorHex, so any colour a member record
 * carries resolves to one entry. COLOR_MY_LOCATION is the fallback entry for anything
 * unrecognised.
 */
package com.sysazo.value.masstouring

import androidx.annotation.DrawableRes

/**
 * 集団ツーリングメンバーアイコン
 */
enum class MassTouringMemberIcon(val iconColorHex: String, @DrawableRes val mapIcon: Int, @DrawableRes val contentsIcon: Int, @DrawableRes val mapCallOut: Int) {

    COLOR_32a523("#32a523", R.drawable.mt_map_icon_32a523, R.drawable.mt_contents_icon_32a523, R.drawable.map_popup_mt_32a523),
    COLOR_e67d37("#e67d37", R.drawable.mt_map_icon_e67d37, R.drawable.mt_contents_icon_e67d37, R.drawable.map_popup_mt_e67d37),
    COLOR_cdaf2d("#cdaf2d", R.drawable.mt_map_icon_cdaf2d, R.drawable.mt_contents_icon_cdaf2d, R.drawable.map_popup_mt_cdaf2d),
    COLOR_d769af("#d769af", R.drawable.mt_map_icon_d769af, R.drawable.mt_contents_icon_d769af, R.drawable.map_popup_mt_d769af),
    COLOR_3c9bb9("#3c9bb9", R.drawable.mt_map_icon_3c9bb9, R.drawable.mt_contents_icon_3c9bb9, R.drawable.map_popup_mt_3c9bb9),
    COLOR_6e5ae6("#6e5ae6", R.drawable.mt_map_icon_6e5ae6, R.drawable.mt_contents_icon_6e5ae6, R.drawable.map_popup_mt_6e5ae6),
    COLOR_199b69("#199b69", R.drawable.mt_map_icon_199b69, R.drawable.mt_contents_icon_199b69, R.drawable.map_popup_mt_199b69),
    COLOR_9b64cd("#9b64cd", R.drawable.mt_map_icon_9b64cd, R.drawable.mt_contents_icon_9b64cd, R.drawable.map_popup_mt_9b64cd),
    COLOR_a0b90a("#a0b90a", R.drawable.mt_map_icon_a0b90a, R.drawable.mt_contents_icon_a0b90a, R.drawable.map_popup_mt_a0b90a),
    COLOR_417df5("#417df5", R.drawable.mt_map_icon_417df5, R.drawable.mt_contents_icon_417df5, R.drawable.map_popup_mt_417df5),
    /**
     * Has its own map and contents icons but reuses the callout drawable of COLOR_32a523.
     */
    COLOR_MY_LOCATION("", R.drawable.mt_map_icon_my_location, R.drawable.mt_contents_icon_my_location, R.drawable.map_popup_mt_32a523);

    companion object {
        /**
         * Linear scan over all entries comparing iconColorHex exactly, so case matters: "#32A523"
         * misses COLOR_32a523. Null or unmatched input yields COLOR_MY_LOCATION, never null.
         */
        fun fromIconColorHex(origin: String?) =
                values().firstOrNull { it.iconColorHex == origin } ?: COLOR_MY_LOCATION
    }
}
