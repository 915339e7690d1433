/*
 * Holds a geometry's type and nested integer coordinate lists, both defaulting to null.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteGeometry(
    val type: String? = null,
    val coordinates: List<List<Int>>? = null
)
