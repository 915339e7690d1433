package com.sysazo.local.bike.data.peltaria

import androidx.annotation.StringRes
import com.sysazo.local.bike.R

/**
 * What the spot button does with the chosen spot: go there at once, or set it as the route's
 * start, a via point or the goal. The label is the spot search button's text for that action,
 * and [spotDetailResId] the spot detail's button text for it.
 */
enum class PeltaRiaButtonType(@StringRes val peltaRiaResId: Int, @StringRes val spotDetailResId: Int) {
    GO(R.string.button_type_spot_search_go, R.string.button_type_spot_detail_go),
    START(R.string.button_type_spot_search_start, R.string.button_type_spot_detail_start),
    VIA(R.string.button_type_spot_search_via, R.string.button_type_spot_detail_via),
    GOAL(R.string.button_type_spot_search_goal, R.string.button_type_spot_detail_goal),
}
