/*
 * Holds one route summary read from JSON: id, number, start and goal spots, and move details, all
 * optional.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteSummary(
    val id: String? = null,
    val no: String? = null,
    val start: RouteSpotItem? = null,
    val goal: RouteSpotItem? = null,
    val move: RouteMoveItem? = null,
)
