package map

import app.kodein2.MapStateType
import app.map.control.MapController

/** What the map screen is doing, as the emergency call's start reports it (EmergencyCallStartHandler). */
enum class MapScreenState {
    INITIALIZING,
    ROUTE_SEARCH_FAILED,
    ROUTE_SEARCHING_ONGOING,
    MAP_TOP,
    NAVIGATION_ONGOING,
    NAVIGATION_CHARGE_STATUS,
}

/** The screen state of the map's current state type: the map top, a route shown, or a guidance running. */
val MapController.stateData: MapScreenState
    get() = when (currentStateType) {
        MapStateType.DEFAULT, MapStateType.TRACKING_MAP -> MapScreenState.MAP_TOP
        MapStateType.ROUTE -> MapScreenState.ROUTE_SEARCHING_ONGOING
        MapStateType.FOLLOW_NAVIGATION_MAP,
        MapStateType.DURING_NAVIGATION_MAP,
        MapStateType.PAUSE_NAVIGATION_MAP,
        MapStateType.DEMO_DURING_NAVIGATION_MAP,
        MapStateType.DEMO_PAUSE_NAVIGATION_MAP -> MapScreenState.NAVIGATION_ONGOING
    }
