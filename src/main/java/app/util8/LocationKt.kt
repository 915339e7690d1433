/*
 * Builds a Coord from an NTGeoLocation's millisecond latitude and longitude, undoing
 * Coord.toGeoLocation.
 */
@file:JvmName("LocationKt")

package app.util8

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.Coord

fun NTGeoLocation.toCoord(): Coord {
    return Coord(
        latitudeMillSec,
        longitudeMillSec,
    )
}
