/*
 * Three nullable properties defaulting to null, with publicRouteId read from and written as
 * public_route_id.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteRegisterResponse(
    val message: String? = null,
    @Json(name = "public_route_id") val publicRouteId: String? = null,
    val result: RidersRouteRegisterResult? = null
)
