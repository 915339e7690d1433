/*
 * Converts between a sort choice, its list position, and a boolean flag; SORT_PRICE corresponds to
 * true.
 */
package com.sysazo.local.bike.data.gasstation

import androidx.annotation.StringRes
import app.res3.StringIds

/**
 * 「sort」パラメータ
 */
enum class GasStationSearchSortType(
    val id: String,
    @StringRes val titleResId: Int,
) {
    SORT_DISTANCE("distance", StringIds.gas_station_search_condition_sort_distance),
    SORT_PRICE("cheap", StringIds.gas_station_search_condition_sort_cheap);

    companion object {
        fun findByNameResId(
            @StringRes targetNameRes: Int
        ): GasStationSearchSortType? {
            return values().find { it.titleResId == targetNameRes }
        }

        /**
         * Treats position as an ordinal. For example, 1 gives SORT_PRICE and returns true, while
         * 0, or an out-of-range value such as 5, returns false.
         */
        fun isConsiderDistanceScoreFromSortType(position: Int): Boolean {
            return values().find { it.ordinal == position } == SORT_PRICE
        }

        /**
         * Inverse of the position check: true gives SORT_PRICE and false gives SORT_DISTANCE, so
         * positions 0 and 1 convert back and forth unchanged.
         */
        fun getSortTypeFromConsiderDistanceScore(isConsiderDistanceScore: Boolean): GasStationSearchSortType {
            return if (isConsiderDistanceScore) {
                SORT_PRICE
            } else {
                SORT_DISTANCE
            }
        }
    }
}
