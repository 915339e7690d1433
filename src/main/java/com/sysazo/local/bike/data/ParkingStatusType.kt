package com.sysazo.local.bike.data

import res.ColorIds
import app.res3.StringIds

/**
 * Declaration order differs from the status codes: EMPTY is "0", RUSH "1", FULL "2".
 */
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
        ColorIds.label_available_low_background,
        ColorIds.label_available_low_text_icon,
    ),

    FULL(
        "2",
        StringIds.parking_status_full,
        StringIds.short_parking_status_full,
        ColorIds.label_unavailable_low_background,
        ColorIds.label_unavailable_low_text_icon,
    ),
    RUSH(
        "1",
        StringIds.parking_status_crowded,
        StringIds.short_parking_status_crowded,
        ColorIds.label_limited_low_background,
        ColorIds.label_limited_low_text_icon,
    ),
    ;

    companion object {
        /**
         * Matches on the status code alone; null or an unrecognized code returns null.
         */
        fun findByString(statusString: String?): ParkingStatusType? {
            return ParkingStatusType.values().find {
                it.status == statusString
            }
        }
    }
}
