/*
 * Latitude and longitude pair, both nullable and defaulting to null.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RidersRouteDetailCoordinate(
    val lat: Double? = null,
    val lon: Double? = null
)
