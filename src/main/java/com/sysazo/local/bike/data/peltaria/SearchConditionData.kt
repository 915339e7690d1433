/*
 * Holds the inputs for one search: a type code, an optional coordinate, base spot name, address
 * code or word, and a distance-score flag.
 */
package com.sysazo.local.bike.data.peltaria

import com.sysazo.local.bike.data.Coord

class SearchConditionData(
    val searchType: Int = 0,
    val coord: Coord? = null,
    val baseSpotName: String? = null,
    val addressCode: String? = null,
    val word: String? = null,
    val considerDistanceScore: Boolean = true
) {
    companion object {
        /**
         * The searchType default of 0 equals this constant.
         */
        const val SEARCH_TYPE_COORD = 0
        const val SEARCH_TYPE_ADDRESS = 1
        const val SEARCH_TYPE_WORD = 2
    }
}
