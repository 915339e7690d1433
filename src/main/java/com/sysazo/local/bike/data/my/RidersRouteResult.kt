/*
 * Holds a route result parsed from JSON: guide and geojson stay raw JSON, and time_required maps
 * to timeRequired.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.json.RawJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteResult(
    val guide: RawJson,
    val geojson: RawJson,
    val distance: Double,
    @Json(name = "time_required") val timeRequired: Int,
    val fare: Int
)
