/*
 * Lists the parking filter toggles, each paired with the string resource id of its title.
 */
package com.sysazo.local.bike.data.parking

import app.res3.StringIds

enum class BikeParkingCondition(val titleResId: Int) {
    HAS_FREE_TIME(StringIds.bike_parking_filter_free_time),
    CAPACITY_OVER_10(StringIds.bike_parking_filter_capacity_over_10),
    WITH_BICYCLE_PARKING(StringIds.bike_parking_filter_with_bicycle_parking),
    ;

    companion object {
        /**
         * Returns the first entry whose title id matches, or null when none matches.
         */
        fun findByNameResId(targetNameResId: Int): BikeParkingCondition? {
            return values().firstOrNull { it.titleResId == targetNameResId }
        }
    }
}
