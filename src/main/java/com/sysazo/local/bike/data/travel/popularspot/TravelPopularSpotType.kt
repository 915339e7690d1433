package com.sysazo.local.bike.data.travel.popularspot

/**
 * A popular travel spot shown as a marker on the map; a tap opens its spot detail at lat/lon
 * (milliseconds of arc, as Coord takes them).
 */
data class TravelPopularSpotType(
    val spotName: String?,
    val lat: Int,
    val lon: Int,
)
