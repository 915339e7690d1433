package com.sysazo.naviparts

/**
 * ナビパーツの種類.
 *
 * NaviPartsFragment maps each type to its parts fragment, view model and tool bar style by
 * declaration order, so the order must not change.
 *
 * @param layoutTypeId id saved in the instance state to restore the layout
 */
enum class NaviPartsType(val layoutTypeId: Int) {
    NONE(0),
    MAP(1),
    TRACKING(2),
    FOLLOW_ORDINARY(3),
    FOLLOW_HIGHWAY(4),
    NAVIGATION_ORDINARY_ROAD(5),
    NAVIGATION_HIGHWAY_ROAD(6),
    RAINFALL(7),
    SNOW_DEPTH(8),
    TYPHOON(9),
    DEMO_NAVIGATION_ORDINARY_ROAD(10),
    DEMO_NAVIGATION_HIGHWAY_ROAD(11),
    GAS_PRICE(12),
}
