/*
 * Maps a route-point kind string to its map icon, focused icon and name resources. Lookup goes
 * through fromIconKinds.
 */
package com.sysazo.value.masstouring

import androidx.annotation.DrawableRes

/**
 * 集団ツーリング経由地：アイコン
 */
enum class MassTouringRoutePointIcon(val iconKinds: String, @DrawableRes val mapIcon: Int, @DrawableRes val mapIconFocus: Int, @DrawableRes val mapName: Int) {

    ROUTE_POINT_INFORMATION("information",
            R.drawable.map_mt_list_icon_information,
            R.drawable.map_mt_result_list_icon_information_focus,
            2131231995);

    companion object {
        /**
         * Exact match on iconKinds, so null or unmatched input falls back to
         * ROUTE_POINT_INFORMATION.
         */
        fun fromIconKinds(origin: String?) =
                values().firstOrNull { it.iconKinds == origin } ?: ROUTE_POINT_INFORMATION
    }
}
