/*
 * Describes a ferry leg by its two end coordinates and route name, and gives the point halfway
 * between them.
 */
package com.sysazo.local.bike.data.route

import com.sysazo.local.bike.data.Coord

data class RouteFerry(
    val departure: Coord,
    val arrival: Coord,
    val routeName: String,
) {
    /**
     * Recomputed on each read as the average of each coordinate, e.g. lat 34.0 and 35.0 give 34.5.
     */
    val midpoint: Coord
        get() {
            return Coord(
                lat = (departure.lat + arrival.lat) / 2,
                lon = (departure.lon + arrival.lon) / 2
            )
        }
}
