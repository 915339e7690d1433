/*
 * Models the fare map and fare_season string of a route-search JSON object, both nullable.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarSectionDetail(
    val fare: Map<String, Int>? = null,
    @Json(name = "fare_season") val fareSeason: String? = null,
)
