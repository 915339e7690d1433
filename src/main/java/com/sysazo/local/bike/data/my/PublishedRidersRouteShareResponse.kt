/*
 * Models the share response JSON: an optional route bean, an is_owner flag that defaults to false,
 * and optional route detail.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishedRidersRouteShareResponse(
    val route: PublishedRidersRouteBean? = null,
    @param:Json(name = "is_owner")
    val isOwner: Boolean = false,
    @param:Json(name = "route_detail")
    val routeDetail: RidersRouteDetail? = null
)
