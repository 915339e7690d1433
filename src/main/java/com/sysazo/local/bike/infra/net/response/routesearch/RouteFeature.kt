/*
 * Holds one feature of a route shape; Route reads its geometry coordinates and its properties'
 * ways to build map locations.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteFeature(
    val type: String? = null,
    val bbox: List<Int>? = null,
    val geometry: RouteGeometry? = null,
    val properties: RouteProperties? = null,
)
