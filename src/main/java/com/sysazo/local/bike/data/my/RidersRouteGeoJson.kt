/*
 * Models a GeoJSON FeatureCollection whose type defaults to "FeatureCollection". lineString wraps
 * a coordinate list into a collection holding exactly one Feature with a LineString geometry,
 * default types and empty properties, and passes the coordinates through unchanged.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteGeoJson(
    val type: String = TYPE_FEATURE_COLLECTION,
    val features: List<RidersRouteGeoJsonFeature>,
) {
    companion object {
        const val TYPE_FEATURE_COLLECTION = "FeatureCollection"

        fun lineString(coordinates: List<List<Double>>): RidersRouteGeoJson =
            RidersRouteGeoJson(
                features =
                    listOf(
                        RidersRouteGeoJsonFeature(
                            geometry =
                                RidersRouteGeoJsonGeometry(
                                    coordinates = coordinates,
                                ),
                        ),
                    ),
            )
    }
}
