/*
 * Converts an NTSpot into the app's Spot, using a default Coord when the spot has no location and
 * joining its two ids into one code.
 */
package com.sysazo.local.bike.infra.offline

import com.sysazo.components.peltaria.poi.NTSpot
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot

/**
 * Returns null unless both ids are non-empty; for example provId "12" and spotId "345" give the
 * code "12-345".
 */
private fun NTSpot.buildSpotCode(): String? {
    val provId = provId
    val spotId = spotId
    if (provId.isNullOrEmpty() || spotId.isNullOrEmpty()) {
        return null
    }

    return "$provId-$spotId"
}

fun NTSpot.toSpot(): Spot {
    return Spot(
        coord = location?.run {
            Coord(
                latitudeMillSec,
                longitudeMillSec,
            )
        } ?: Coord(),
        code = buildSpotCode(),
        name = spotName,
        addressName = addressName,
        phone = phoneNumber
    )
}
