/*
 * Lists the distance radii offered as parking filters, each with its radius in meters and its
 * title string id.
 */
package com.sysazo.local.bike.data.parking

import app.res3.StringIds

enum class BikeParkingDistanceLimit(val meters: Int, val titleResId: Int) {
    WITHIN_500M(500, StringIds.bike_parking_filter_distance_500m),
    WITHIN_1KM(1_000, StringIds.bike_parking_filter_distance_1km),
    WITHIN_2KM(2_000, StringIds.bike_parking_filter_distance_2km),
    ;

    companion object {
        /**
         * Matches only on the title id, never on meters, so passing 1000 will not find WITHIN_1KM.
         */
        fun findByNameResId(targetNameResId: Int): BikeParkingDistanceLimit? {
            return values().firstOrNull { it.titleResId == targetNameResId }
        }
    }
}
