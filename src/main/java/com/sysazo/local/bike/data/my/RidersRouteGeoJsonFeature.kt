/*
 * Models one GeoJSON Feature: type defaults to "Feature" and properties to an empty map, while
 * geometry must be supplied.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteGeoJsonFeature(
    val type: String = TYPE_FEATURE,
    val geometry: RidersRouteGeoJsonGeometry,
    val properties: Map<String, String> = emptyMap(),
) {
    companion object {
        const val TYPE_FEATURE = "Feature"
    }
}
