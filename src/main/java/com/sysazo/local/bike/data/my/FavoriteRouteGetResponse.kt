/*
 * Wraps the favorite_routes array. items returns the same list, which is null when the key is
 * absent or null.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteRouteGetResponse(
    @Json(name = "favorite_routes") val favoriteRoutes: List<FavoriteRouteBean>? = null,
) {
    val items: List<FavoriteRouteBean>? get() = favoriteRoutes
}
