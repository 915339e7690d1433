package reroute

/**
 * A reroute search requested by the user while guiding.
 */
class RerouteRequest {

    /**
     * Why the reroute was searched; kept as the route section's tag so a failure can be reported
     * for the change that was asked for.
     */
    enum class SearchType {
        CHANGE_ROAD_TYPE_REROUTE,
        CHANGE_GOAL_REROUTE,
        ADD_VIA_REROUTE,
        REMOVE_VIA_REROUTE,
    }
}
