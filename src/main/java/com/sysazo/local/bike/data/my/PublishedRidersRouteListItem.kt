/*
 * Holds one published rider route as exchanged in JSON, with snake_case keys mapped through @Json
 * names; all fifteen properties are nullable and default to null, so any key may be absent.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to use PublishedRidersRouteListItemJsonAdapter, whose reflective constructor lookup
 * depends on these property types staying in this order.
 */
@JsonClass(generateAdapter = true)
data class PublishedRidersRouteListItem(
    @Json(name = "public_route_id") val publicRouteId: String? = null,
    @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val distance: Double? = null,
    val time: PublishedRidersRouteTimeValue? = null,
    val fare: Int? = null,
    @Json(name = "start_name") val startName: String? = null,
    @Json(name = "goal_name") val goalName: String? = null,
    val nickname: String? = null,
    @Json(name = "icon_url") val iconUrl: String? = null,
    val displacement: PublishedRidersRouteDisplacementValue? = null,
    @Json(name = "favorite_count") val favoriteCount: Int? = null,
    @Json(name = "is_favorite") val isFavorite: Boolean? = null,
    @Json(name = "update_time") val updateTime: String? = null,
)
