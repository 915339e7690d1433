package com.sysazo.naviparts

/**
 * 利用者の状態: what the rider is doing on the map, as NavigationView.getState() reports it.
 * ShowMapFragment decides by it whether a spot tap may open the spot detail: not while a route is
 * shown or a navigation runs, and only after leaving the gas price map.
 */
enum class UserState {
    SHOW_ROUTE,
    ROUTE_NAVIGATION,
    WALK_NAVIGATION,
    GAS_PRICE_MAP,
}
