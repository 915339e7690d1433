package settings

/**
 * Which point the navigation panels show ahead of the rider: the goal, or the next via point.
 */
enum class RouteMode {
    Goal,
    Via
}
