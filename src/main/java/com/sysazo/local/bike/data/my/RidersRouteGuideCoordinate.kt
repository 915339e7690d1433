/*
 * Holds one latitude and longitude pair, marked for a generated Moshi adapter.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteGuideCoordinate(
    val lat: Double,
    val lon: Double
)
