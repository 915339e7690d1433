/*
 * Models line_style, width, color and opacity from route-search JSON; every property is nullable
 * and defaults to null.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineConfig(
    @Json(name = "line_style") val lineStyle: String? = null,
    val width: Int? = null,
    val color: String? = null,
    val opacity: Double? = null,
)
