/*
 * Pairs each map induction button kind with the drawable resource for its image, one resource per
 * constant.
 */
package com.sysazo.local.bike.data.induction

import androidx.annotation.DrawableRes
import app.res3.DrawableIds

enum class MapInduction(
    @DrawableRes val imageResId: Int
) {
    CONVENIENCE(
        imageResId = DrawableIds.map_induction_button_convenience
    ),
    GAS_STATION(
        imageResId = DrawableIds.map_induction_button_gas_station
    ),
    MY_SPOT(
        imageResId = DrawableIds.map_induction_button_my_spot
    ),
    PARKING_INFO(
        imageResId = DrawableIds.map_induction_button_parking_info
    ),
    PARKING_SEARCH(
        imageResId = DrawableIds.map_induction_button_parking_search
    ),
    TRAFFIC(
        imageResId = DrawableIds.map_induction_button_traffic
    )
}
