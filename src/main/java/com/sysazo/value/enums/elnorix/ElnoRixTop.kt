/*
 * Lists standalone spot types. Each holds match tags, a name, a map icon and whether it is enabled
 * by default. Some types match on several tags, and some tags are short codes or plain words
 * rather than ten-digit codes. ALL_MAP_SPOT adds all of these values right after the tourism
 * spots, and ElnoRixGroup.TOP lists them again.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class ElnoRixTop(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val initValue: Boolean
) : ElnoRix {
    BIKE_PARKING(
        tags = listOf("0812002001"),
        nameId = R.string.map_spot_bike_parking, // タイトル
        iconId = R.drawable.selector_map_bike_parking,
        initValue = true
    ),
    /**
     * Constants here differ in initValue. Only some start enabled, so the default set is not every
     * top spot.
     */
    EV_STAND(
        tags = listOf("0810"),
        nameId = R.string.map_spot_ev_stand,
        iconId = R.drawable.selector_map_ev_stand,
        initValue = false
    ),
    ROAD_STATION(
        tags = listOf("0804005001"),
        nameId = R.string.map_spot_road_station,
        iconId = R.drawable.selector_map_road_station,
        initValue = true
    ),
    SHOPPING_MALL(
        tags = listOf("0205001001"),
        nameId = R.string.map_spot_shopping_mall,
        iconId = R.drawable.selector_map_shopping_mall,
        initValue = false
    ),
    /**
     * Two tags are listed, so a spot carrying either one counts as this type.
     */
    HOT_SPRING(
        tags = listOf("0604", "0606"),
        nameId = R.string.map_spot_hot_spring,
        iconId = R.drawable.selector_map_hot_spring,
        initValue = false
    ),
    DRIVE_THROUGH(
        tags = listOf("drive-through"),
        nameId = R.string.map_spot_drive_through,
        iconId = R.drawable.selector_map_drive_through,
        initValue = false
    ),
    /**
     * EVENT uses the plain event drawable rather than a selector. getEventIconRes returns that
     * same drawable when realTimeInfo has no entry in its map.
     */
    EVENT(
        tags = listOf("0101017001"),
        nameId = R.string.map_spot_event,
        iconId = R.drawable.ic_map_spot_event,
        initValue = true
    ),
    SIGHT(
        tags = listOf("0702"),
        nameId = R.string.map_spot_sight,
        iconId = R.drawable.selector_map_sight,
        initValue = false
    ),
    SAPA(
        tags = listOf("sapa"),
        nameId = R.string.map_spot_sapa,
        iconId = R.drawable.selector_map_sapa,
        initValue = false
    ),
    ORBIS(
        tags = listOf("orbis"),
        nameId = R.string.map_spot_orbis,
        iconId = R.drawable.selector_map_orbis,
        initValue = true
    ),
    POLICE_TRAP(
        tags = listOf("police-trap"),
        nameId = R.string.map_spot_police_trap,
        iconId = R.drawable.selector_map_police_trap,
        initValue = true
    ),
    RENTAL_BIKE(
        tags = listOf("0708003","0806004"),
        nameId = R.string.map_spot_rental_bike,
        iconId = R.drawable.selector_map_rental_bike,
        initValue = false
    ),
    /**
     * The name string key does not follow the constant name, so searching resources by constant
     * name won't find this entry.
     */
    MOTORCYCLE_SALES(
        tags = listOf("0807007"),
        nameId = R.string.map_spot_market_remake,
        iconId = R.drawable.selector_map_sales_motorcycle,
        initValue = false
    ),
}
