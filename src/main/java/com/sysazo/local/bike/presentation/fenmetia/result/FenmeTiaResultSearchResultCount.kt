/*
 * Holds result counts for four search categories, where -1 marks a count not yet set;
 * clearEstimateState returns all four to that state.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

data class FenmeTiaResultSearchResultCount(
    var spot: Int = INVALID,
    var station: Int = INVALID,
    var address: Int = INVALID,
    var intersection: Int = INVALID,
) {
    companion object {
        /**
         * Keeps a zero count distinguishable from one that was never set.
         */
        private const val INVALID = -1
    }

    fun isAllFinished(): Boolean {
        return (spot != INVALID
                && station != INVALID
                && address != INVALID
                && intersection != INVALID)
    }

    fun clearEstimateState() {
        spot = INVALID
        station = INVALID
        address = INVALID
        intersection = INVALID
    }

    /**
     * 確定済の検索結果なのかどうか
     *
     * 検索済でなければfalseを返す
     */
    fun isEmpty(targetIndex: Int): Boolean {
        // Indexes 0 to 3 select spot, station, address and intersection, and an unset count of -1
        // gives false.
        return when (targetIndex) {
            0 -> {
                spot == 0
            }
            1 -> {
                station == 0
            }
            2 -> {
                address == 0
            }
            3 -> {
                intersection == 0
            }
            else -> {
                true
            }
        }
    }
}
