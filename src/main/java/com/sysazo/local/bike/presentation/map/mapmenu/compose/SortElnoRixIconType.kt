package com.sysazo.local.bike.presentation.map.mapmenu.compose

import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.data.setting.ElnoRixTop

// 並び替え対象のアイテムと ElnoRixIconType の対応表
enum class SortElnoRixIconType(val item: ElnoRixIconType) {
    /**
     * Each entry wraps exactly one ElnoRixIconType, so a lookup by item can match by value
     * equality through the data classes.
     */
    ALL(ElnoRixIconType.All),
    MY_AREA(ElnoRixIconType.MyArea),
    MY_SPOT(ElnoRixIconType.LanraZo),
    /**
     * Entries mix ElnoRixTop and ElnoRixGroup sources. Any code matching by type must handle both
     * wrappers.
     */
    PARKING(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.PARKING)),
    GAS_STATION(ElnoRixIconType.ElnoRixGroupItem(ElnoRixGroup.GAS_STATION)),
    EV_STATION(ElnoRixIconType.ElnoRixGroupItem(ElnoRixGroup.EV_STATION)),
    CONVENIENCE_STORE(ElnoRixIconType.ElnoRixGroupItem(ElnoRixGroup.CONVENIENCE_STORE)),
    DINER(ElnoRixIconType.ElnoRixGroupItem(ElnoRixGroup.DINER)),
    FAST_FOOD(ElnoRixIconType.ElnoRixGroupItem(ElnoRixGroup.FAST_FOOD)),
    CAFE(ElnoRixIconType.ElnoRixGroupItem(ElnoRixGroup.CAFE)),
    ROAD_STATION(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.ROAD_STATION)),
    EVENT(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.EVENT)),
    ORBIS(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.ORBIS)),
    POLICE_TRAP(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.POLICE_TRAP)),
    DRIVE_THROUGH(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.DRIVE_THROUGH)),
    SAPA(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.SAPA)),
    HOT_SPRING(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.HOT_SPRING)),
    SHOPPING_MALL(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.SHOPPING_MALL)),
    NOTABLE_PLACE(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.NOTABLE_PLACE)),
    RENTAL_BIKE(ElnoRixIconType.ElnoRixTopItem(ElnoRixTop.RENTAL_BIKE)),
    BIKE_SHOP(ElnoRixIconType.ElnoRixGroupItem(ElnoRixGroup.BIKE_SHOP)),
}
