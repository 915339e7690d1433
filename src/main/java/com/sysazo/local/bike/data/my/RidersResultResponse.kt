/*
 * Result body whose publicRouteId maps to the JSON key public_route_id.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersResultResponse(
    val result: String? = null,
    val message: String? = null,
    @Json(name = "public_route_id") val publicRouteId: String? = null,
)
