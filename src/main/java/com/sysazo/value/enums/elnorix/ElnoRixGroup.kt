/*
 * Groups the spot enums into display categories. Each constant takes every value of one ElnoRix
 * enum as its details and adds a title and an icon. ALL_MAP_SPOT walks these constants in
 * declaration order when it builds its flat list.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * details is built from values() when the enum is initialised. A constant added to a member enum
 * therefore joins its group with no change here.
 */
enum class ElnoRixGroup(
    override val details: List<ElnoRix>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int
) : ElnoRixCategory {
    /**
     * TOURISM and TOP list whole enums that ALL_MAP_SPOT also adds directly; it skips them here, so
     * their spots reach that list once.
     */
    TOURISM(
        details = ElnoRixTourism.values().toList(),
        nameId = R.string.map_spot_tourism,
        iconId = R.drawable.ic_map_tourism_bike,
    ),
    CONVENIENCE_STORE(
        details = ElnoRixConvenience.values().toList(),
        nameId = R.string.map_spot_group_title_convenience_store,
        iconId = R.drawable.ic_map_convenience_store
    ),
    DINER(
        details = ElnoRixDiner.values().toList(),
        nameId = R.string.map_spot_group_title_diner,
        iconId = R.drawable.ic_map_diner
    ),
    FAST_FOOD(
        details = ElnoRixFastFood.values().toList(),
        nameId = R.string.map_spot_group_title_fast_food,
        iconId = R.drawable.ic_map_fast_food
    ),
    CAFE(
        details = ElnoRixCafe.values().toList(),
        nameId = R.string.map_spot_group_title_cafe,
        iconId = R.drawable.ic_map_cafe
    ),
    GAS_STATION(
        details = ElnoRixGasStation.values().toList(),
        nameId = R.string.map_spot_group_title_gas_station,
        iconId = R.drawable.ic_map_gas_station
    ),
    /**
     * TOP reuses the fast-food drawable, so it shows the same icon as FAST_FOOD.
     */
    TOP(
        details = ElnoRixTop.values().toList(),
        nameId = R.string.map_spot_group_title_top,
        iconId = R.drawable.ic_map_fast_food
    )
}
