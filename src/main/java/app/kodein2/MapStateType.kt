package app.kodein2

/**
 * State of the main map: the default map, a route shown on it, tracking the current position,
 * following the road without a route, and guidance along a route (running or paused, real or
 * demo).
 */
enum class MapStateType {
    DEFAULT,
    ROUTE,
    TRACKING_MAP,
    FOLLOW_NAVIGATION_MAP,
    DURING_NAVIGATION_MAP,
    PAUSE_NAVIGATION_MAP,
    DEMO_DURING_NAVIGATION_MAP,
    DEMO_PAUSE_NAVIGATION_MAP,
}
