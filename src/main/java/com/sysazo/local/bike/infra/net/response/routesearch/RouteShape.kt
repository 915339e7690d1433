/*
 * Holds type, features and bbox, all defaulting to null, for RouteShapeJsonAdapter to read and
 * write.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteShape(

  val type: String? = null,

  val features: List<RouteFeature>? = null,

  val bbox: List<Int>? = null
)
