/*
 * Timestamped location: acquisition time string plus latitude, longitude and accuracy, all
 * required by its adapter.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Position(
    val acquisitionTime: String,
    val positionLatitude: Double,
    val positionLongitude: Double,
    val positionAccuracy: Double
)
