package app.events

/**
 * How the app's tool bar is shown: the plain tool bar, over the map, or during guidance on a
 * highway or an ordinary road.
 */
enum class ToolBarStyle {
    TOOL_BAR,
    MAP_OVERLAY_TOOL_BAR,
    NAVIGATION_HIGHWAY_ROAD,
    NAVIGATION_ORDINARY_ROAD,
}
