/*
 * Sort choices for a folder list, each pairing a list position with a label string.
 */
package com.sysazo.local.bike.data

import app.res3.StringIds

enum class MyFolderSortType(val listIndex: Int, val resId: Int) {
    NAME(0, StringIds.my_folder_spot_sort_name),
    REGISTER_TIME_ASC(1, StringIds.my_folder_spot_sort_register_time_asc),
    UPDATE_TIME_DESC(2, StringIds.my_folder_spot_sort_register_time_desc),
    ;

    companion object {
        /**
         * Any index outside 0..2 falls back to NAME.
         */
        fun findByIndex(targetIndex: Int): MyFolderSortType {
            return values().find { it.listIndex == targetIndex } ?: NAME
        }
    }
}
