package com.sysazo.local.bike.presentation.map.mapmenu.compose

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.ElnoRixGroup

fun ElnoRixIconType.getIconResId(): Int {
    // The when has no else, so any new icon type or ElnoRixGroup entry must be mapped here before
    // it compiles. ElnoRixTopItem uses its own iconId instead of a fixed drawable.
    return when(this) {
        ElnoRixIconType.All -> R.drawable.map_icon_all
        ElnoRixIconType.MyArea -> R.drawable.map_icon_my_home
        ElnoRixIconType.LanraZo -> R.drawable.map_icon_my_spot
        is ElnoRixIconType.ElnoRixGroupItem -> when (this.item) {
            ElnoRixGroup.FAST_FOOD -> R.drawable.map_icon_0303001
            ElnoRixGroup.CAFE -> R.drawable.map_icon_0301002
            ElnoRixGroup.GAS_STATION -> R.drawable.map_icon_0801001
            ElnoRixGroup.CONVENIENCE_STORE -> R.drawable.map_icon_0201001
            ElnoRixGroup.DINER -> R.drawable.map_icon_0302001
            ElnoRixGroup.EV_STATION -> R.drawable.map_icon_evstand
            ElnoRixGroup.BIKE_SHOP -> R.drawable.map_icon_motorcycle_sales
        }
        is ElnoRixIconType.ElnoRixTopItem -> item.iconId
    }
}
