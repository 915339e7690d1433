/*
 * Pairs each my-page menu entry with the string resource for its title and the drawable resource
 * for its icon.
 */
package com.sysazo.local.bike.presentation.mypage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.sysazo.local.bike.R

/**
 * The resource annotations let lint check that each id has the expected type.
 */
enum class MyPageItemType(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int
) {
    MILEAGE(
        R.string.my_page_mileage,
        R.drawable.vector_point
    ),
    USER_LOCATION_SETTING(
        R.string.my_page_user_location_setting,
        R.drawable.vector_location_icon
    ),
    VEHICLE_MANAGER(
        R.string.my_page_vehicle_manager,
        R.drawable.vector_car_note
    ),
    MY_HOME(
        R.string.my_page_my_home,
        R.drawable.vector_house
    ),
    MY_SPOT(
        R.string.my_page_my_spot,
        R.drawable.vector_star_my_list
    ),
    DELETE_HISTORY(
        R.string.my_page_delete_history,
        R.drawable.vector_delete_history
    ),
    /**
     * The three account-info entries share the same icon and differ only in their title string.
     */
    ACCOUNT_INFO_MEMBER(
        R.string.my_page_account_info_member,
        R.drawable.vector_account_circle
    ),
    ACCOUNT_INFO_PLUS_MEMBER(
        R.string.my_page_account_info_plus_member,
        R.drawable.vector_account_circle
    ),
    ACCOUNT_INFO_FREE(
        R.string.my_page_account_info_free,
        R.drawable.vector_account_circle
    ),
    LOG_IN(
        R.string.my_page_member_log_in,
        R.drawable.vector_login
    )
}
