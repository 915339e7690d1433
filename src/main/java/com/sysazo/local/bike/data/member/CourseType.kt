package com.sysazo.local.bike.data.member

import com.sysazo.local.bike.R

/**
 * The member's course, as the server sends it in the x-ntj-user-course-type header (jsonKey), and the
 * name the other-top screen shows for it (titleResId, the other_top_user_* strings as the my page
 * names the courses). The code names no title for STANDARD, BIKE_PRO, AHAMO and SMART: STANDARD is the
 * course that is not a membership (PurchaseManager), so it shows as free; the others are paid or
 * partner memberships (the status check switches them to member) and show as premium.
 */
enum class CourseType(val jsonKey: String, val titleResId: Int) {
    NO_MEMBER("NO_MEMBER", R.string.other_top_user_no_member),
    DATA_MANAGE("DATA_MANAGE", R.string.other_top_user_free),
    STANDARD("CAR_STANDARD", R.string.other_top_user_free),
    PRO("PRO", R.string.other_top_user_premium),
    PRO_BENE("PRO_BENE", R.string.other_top_user_premium_bene),
    BIKE_PRO("BIKE_PRO", R.string.other_top_user_premium),
    BIKE_PRO_PLUS("BIKE_PRO_PLUS", R.string.other_top_user_premium_plus),
    SAFETY("SAFETY", R.string.other_top_user_safety_plus),
    AHAMO("AHAMO", R.string.other_top_user_premium),
    SMART("SMART", R.string.other_top_user_premium);

    companion object {
        /**
         * Matches on jsonKey; an unknown or empty key is a non-member.
         */
        fun find(targetKey: String): CourseType {
            return values().firstOrNull { it.jsonKey == targetKey } ?: NO_MEMBER
        }
    }
}
