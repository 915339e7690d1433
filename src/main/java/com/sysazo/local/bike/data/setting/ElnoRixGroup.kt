/*
 * Enum that groups the entries of each ElnoRix enum under one category with a display name string.
 * Each values().toList() call builds a list in its enum's declaration order, so the order of
 * details follows that enum's source.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.Keep
import androidx.annotation.StringRes
import res.R

@Keep
enum class ElnoRixGroup(
    val details: List<ElnoRix>,
    @StringRes val nameId: Int,
) {
    FAST_FOOD(ElnoRixFastFood.values().toList(), R.string.map_icon_fast_food),
    CAFE(ElnoRixCafe.values().toList(), R.string.map_icon_cafe),
    GAS_STATION(ElnoRixGasStation.values().toList(), R.string.map_icon_gas_station),
    CONVENIENCE_STORE(ElnoRixConveni.values().toList(), R.string.map_icon_convenience),
    DINER(ElnoRixDiner.values().toList(), R.string.map_icon_restaurant),
    EV_STATION(ElnoRixEvStation.values().toList(), R.string.map_icon_ev_charge_station),
    BIKE_SHOP(ElnoRixBikeShop.values().toList(), R.string.map_icon_bike_shop)
}
