/*
 * Request body for registering a rider route. Every property is nullable and defaults to null, so
 * callers can set any subset. @Json maps the snake_case keys, and the other keys use the property
 * name.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteRegisterBody(
    @Json(name = "public_route_id")
    val publicRouteId: String? = null,
    @Json(name = "is_public")
    val isPublic: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val datum: String? = null,
    val unit: String? = null,
    @Json(name = "base_time")
    val baseTime: String? = null,
    val basis: String? = null,
    val parameters: RidersRouteParameters? = null,
    @Json(name = "route_point")
    val routePoint: List<RidersRoutePoint>? = null,
    @Json(name = "route_result")
    val routeResult: RidersRouteResult? = null,
)
