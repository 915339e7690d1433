package com.sysazo.local.bike.data.peltaria

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.bike.R

/**
 * What the spot button does with the chosen spot: go there at once, or set it as the route's
 * start, a via point or the goal. [peltaRiaResId] is the spot button's icon for that action (the
 * spot search row's button, the spot detail's and the touring road's), and [spotDetailResId] the
 * spot detail's button text for it.
 */
enum class PeltaRiaButtonType(@DrawableRes val peltaRiaResId: Int, @StringRes val spotDetailResId: Int) {
    GO(R.drawable.vector_directions, R.string.button_type_spot_detail_go),
    START(R.drawable.icon_map_specificspot_start, R.string.button_type_spot_detail_start),
    VIA(R.drawable.icon_map_specificspot_via, R.string.button_type_spot_detail_via),
    GOAL(R.drawable.icon_map_specificspot_goal, R.string.button_type_spot_detail_goal),
}
