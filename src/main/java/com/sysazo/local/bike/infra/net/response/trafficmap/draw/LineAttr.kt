/*
 * Holds line style values as strings, with the two stroke fields read from snake_case JSON keys.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineAttr(
    @Json(name = "stroke_width")
    val strokeWidth: String,
    @Json(name = "stroke_linecap")
    val strokeLinecap: String,
    val fill: String,
    val opacity: String,
    val stroke: String,
)
