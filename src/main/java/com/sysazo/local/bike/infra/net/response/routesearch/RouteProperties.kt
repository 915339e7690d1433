/*
 * Per-route properties read from JSON; every field defaults to null, and the key route_no maps to
 * routeNo.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteProperties(
    val ways: String? = null,
    val section: String? = null,
    val inline: LineConfig? = null,
    val outline: LineConfig? = null,
    @Json(name = "route_no") val routeNo: String? = null,
)
