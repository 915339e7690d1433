package mapdisplay

/**
 * Display settings of the car map, as the car screens and the car map manager read them.
 */
class NaviDisplaySettings {

    /** How the car map turns: north kept at the top, or the rider's heading kept at the top. */
    enum class MapRotateMode {
        NORTH_UP,
        HEADING_UP,
    }
}
