/*
 * Lists the engine displacement ranges offered as parking filters, each paired with its title
 * string id.
 */
package com.sysazo.local.bike.data.parking

import app.res3.StringIds

enum class BikeParkingDisplacement(val titleResId: Int) {
    UNDER_50CC(StringIds.bike_parking_filter_displacement_under_50cc),
    FROM_51_TO_125CC(StringIds.bike_parking_filter_displacement_from_51_to_125cc),
    OVER_126CC(StringIds.bike_parking_filter_displacement_over_126cc),
    ;

    companion object {
        /**
         * Looks up by title id, so a UI chip's label id maps back to its range, or null if
         * unknown.
         */
        fun findByNameResId(targetNameResId: Int): BikeParkingDisplacement? {
            return values().firstOrNull { it.titleResId == targetNameResId }
        }
    }
}
