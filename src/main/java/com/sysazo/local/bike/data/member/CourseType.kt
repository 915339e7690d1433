package com.sysazo.local.bike.data.member

/**
 * The member's course, as the server sends it in the x-ntj-user-course-type header (jsonKey).
 */
enum class CourseType(val jsonKey: String) {
    NO_MEMBER("NO_MEMBER"),
    DATA_MANAGE("DATA_MANAGE"),
    STANDARD("CAR_STANDARD"),
    PRO("PRO"),
    PRO_BENE("PRO_BENE"),
    BIKE_PRO("BIKE_PRO"),
    BIKE_PRO_PLUS("BIKE_PRO_PLUS"),
    SAFETY("SAFETY"),
    AHAMO("AHAMO"),
    SMART("SMART");

    companion object {
        /**
         * Matches on jsonKey; an unknown or empty key is a non-member.
         */
        fun find(targetKey: String): CourseType {
            return values().firstOrNull { it.jsonKey == targetKey } ?: NO_MEMBER
        }
    }
}
