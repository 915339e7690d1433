/*
 * Maps group drive route status codes to display string resources, treating any unrecognized code
 * as not yet started.
 */
package com.sysazo.local.bike.data.groupdrive

import androidx.annotation.StringRes
import res.R

/**
 * グループツーリング走行状態
 */
enum class GroupDriveRouteStatus(val value: String, @StringRes val resId: Int) {
    BEFORE("0", R.string.group_drive_route_status_before),
    MOVING("1", R.string.group_drive_route_status_moving),
    PAUSING("2", R.string.group_drive_route_status_pausing),
    ARRIVE("Z", R.string.group_drive_route_status_arrive);

    companion object {
        @StringRes
        fun convertValueToStringRes(value: String): Int {
            // A linear scan matches the code, so "Z" gives the arrive string, while an empty or
            // unknown code gives BEFORE's string.
            return values().firstOrNull{ it.value == value }?.resId ?: BEFORE.resId
        }
    }
}
