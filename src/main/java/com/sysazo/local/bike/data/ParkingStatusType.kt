/*
 * Parking availability states, each holding a status code, full and short label strings, and
 * background and text colours. Codes are "0" for EMPTY, "1" for RUSH and "2" for FULL; the
 * declaration order differs from the code order.
 */
package com.sysazo.local.bike.data

import com.sysazo.local.bike.R
import app.res3.StringIds

enum class ParkingStatusType(
    internal val status: String,
    val textResId: Int,
    val shortTextResId: Int,
    val backGroundColor: Int,
    val textColor: Int,
) {
    EMPTY(
        "0",
        StringIds.parking_status_empty,
        StringIds.short_parking_status_empty,
        R.color.label_available_low_background,
        R.color.label_available_low_text_icon,
    ),

    FULL(
        "2",
        StringIds.parking_status_full,
        StringIds.short_parking_status_full,
        R.color.label_unavailable_low_background,
        R.color.label_unavailable_low_text_icon,
    ),
    RUSH(
        "1",
        StringIds.parking_status_crowded,
        StringIds.short_parking_status_crowded,
        R.color.label_limited_low_background,
        R.color.label_limited_low_text_icon,
    ),
    ;

    companion object {
        /**
         * Matches the exact code string and returns null for a null argument or an unknown code,
         * because no entry has a null status.
         */
        fun findByString(statusString: String?): ParkingStatusType? {
            return ParkingStatusType.values().find {
                it.status == statusString
            }
        }
    }
}
