package app.positioning.log

/** The route a positioning log row was matched against; code is its route-type column. */
enum class RouteType(val code: Int) {
    NONE(0),
    NORMAL(1),
    FOLLOW_ROAD(2),
    UNKNOWN(99),
}
