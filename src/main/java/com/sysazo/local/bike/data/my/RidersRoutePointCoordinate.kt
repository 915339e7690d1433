/*
 * Latitude and longitude of a route point; Moshi requires both keys.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRoutePointCoordinate(
    val lat: Double,
    val lon: Double
)
