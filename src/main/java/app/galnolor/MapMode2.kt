package app.galnolor

/**
 * What the navigation widget shows (MapModeViewModel.modeState): the guidance, its menu, the
 * whole route fitted to the map, or the list of the route's via points and goal.
 */
enum class MapMode2 {
    NAVIGATION,
    MENU,
    ROUTE_OVERALL,
    TRANSIT_POINT_LIST,
}
