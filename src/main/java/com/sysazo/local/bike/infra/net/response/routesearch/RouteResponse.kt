/*
 * Route search reply holding an optional id and an optional list of Route items.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteResponse(
    val id: String? = null,
    val items: List<Route>? = null,
)
