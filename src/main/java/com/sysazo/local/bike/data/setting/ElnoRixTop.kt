/*
 * Enum of map spot types outside the grouped categories, each with its own tags, name, icon and an
 * explicit minScale. The minScale values range from -2 to 3.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import res.R

/**
 * onlyMember defaults to false, and no entry below passes it, so it is false for all entries.
 */
enum class ElnoRixTop(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val minScale: Int,
    val onlyMember: Boolean = false,
) : ElnoRix {
    /**
     * Each minScale here is explicit; a lower value puts the tag into more buckets of
     * toElnoRixTagSetting, e.g. 2 adds scales 4, 3 and 2.
     */
    PARKING(listOf("0812002001"), R.string.map_icon_parking, R.drawable.map_icon_0805001, 2),
    ROAD_STATION(listOf("0804005001"), R.string.map_icon_road_station, R.drawable.map_icon_0804005001, 2),
    /**
     * EVENT matches a base code and 12 variants that end in a two-digit suffix. Any tag in the
     * list maps to this one entry. A minScale of 0 adds the tag to more buckets than any entry
     * with a higher value.
     */
    EVENT(
        listOf(
            "0101017001",
            "0101017001_12",
            "0101017001_13",
            "0101017001_14",
            "0101017001_15",
            "0101017001_16",
            "0101017001_17",
            "0101017001_18",
            "0101017001_22",
            "0101017001_23",
            "0101017001_24",
            "0101017001_25",
            "0101017001_26",
        ),
        R.string.map_icon_event, R.drawable.map_icon_0101017001, 0
    ),
    /**
     * ORBIS and POLICE_TRAP share the lowest minScale in this enum, -2, so by the rule above their
     * tags reach the most buckets.
     */
    ORBIS(listOf("orbis"), R.string.map_icon_orbis, R.drawable.map_icon_orbis, -2),
    POLICE_TRAP(listOf("police-trap"), R.string.map_icon_police_trap, R.drawable.map_icon_police_trap, -2),
    DRIVE_THROUGH(listOf("drive-through"), R.string.map_icon_drive_through, R.drawable.map_icon_info_drivethrough, 3),
    SAPA(listOf("sapa"), R.string.map_icon_sapa, R.drawable.map_icon_sapa, 2),
    /**
     * Both tags are four-digit codes, shorter than the ten-digit codes of PARKING or
     * SHOPPING_MALL.
     */
    HOT_SPRING(listOf("0604", "0606"), R.string.map_icon_hot_spring, R.drawable.map_icon_060, 3),
    SHOPPING_MALL(listOf("0205001001"), R.string.map_icon_shopping_mall, R.drawable.map_icon_0205001001, 3),
    NOTABLE_PLACE(listOf("0702"), R.string.map_icon_notable_place, R.drawable.map_icon_0702, 3),
    RENTAL_BIKE(listOf("0708003", "0806004"), R.string.map_icon_rental_bike, R.drawable.map_icon_rental_bike, 3)
}
