package com.sysazo.local.bike.data.my

import lv.j_2
import lv.l_2

@l_2(generateAdapter = true)
data class FavoriteRouteGetResponse(
    @j_2(name = "favorite_routes") val favoriteRoutes: List<FavoriteRouteBean>? = null,
) {
    /**
     * Null, not an empty list, when favorite_routes is absent or null.
     */
    val items: List<FavoriteRouteBean>? get() = favoriteRoutes
}
