/*
 * Sort choices for a spot list, each pairing a list position with a label string.
 */
package com.sysazo.local.bike.data

import app.res3.StringIds

enum class LanraZoSortType(val listIndex: Int, val resId: Int) {
    NAME(0, StringIds.my_folder_spot_sort_name),
    REGISTER_TIME_ASC(1, StringIds.my_folder_spot_sort_register_time_asc),
    UPDATE_TIME_DESC(2, StringIds.my_folder_spot_sort_register_time_desc),
    DISTANCE(3, StringIds.my_folder_spot_sort_distance),
    ;

    companion object {
        /**
         * Returns the entry whose listIndex matches, and REGISTER_TIME_ASC for any index outside
         * 0..3.
         */
        fun findByIndex(targetIndex: Int): LanraZoSortType {
            return values().find { it.listIndex == targetIndex } ?: REGISTER_TIME_ASC
        }
    }
}
