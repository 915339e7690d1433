/*
 * Models a GeoJSON geometry whose type defaults to "LineString"; coordinates is a list of
 * positions, each a list of Doubles.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteGeoJsonGeometry(
    val type: String = TYPE_LINE_STRING,
    val coordinates: List<List<Double>>,
) {
    companion object {
        const val TYPE_LINE_STRING = "LineString"
    }
}
