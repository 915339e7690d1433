package app.settings

/**
 * Road kind a route-condition maximum speed is set for: ordinary roads or highways.
 */
enum class RoadType {
    ORDINARY,
    HIGHWAY,
}
