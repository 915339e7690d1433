package tracking

/**
 * The Adjust events the route screens send, each with the event token Adjust knows it by. The
 * tokens stand as placeholders, like the other Adjust tokens in the app.
 */
enum class AnalyticsEvent(val adjustToken: String) {
    /** A route search started. */
    ROUTE_SEARCH_START("ADJUST_EVENT_TOKEN_ROUTE_SEARCH_START"),

    /** A route search started with no displacement set. */
    ROUTE_SEARCH_START_NONE("ADJUST_EVENT_TOKEN_ROUTE_SEARCH_START_NONE"),

    /** Route search starts by displacement class, up to 50, 125, 250, 400, 549 cc and above. */
    ROUTE_SEARCH_START_50("ADJUST_EVENT_TOKEN_ROUTE_SEARCH_START_50"),
    ROUTE_SEARCH_START_125("ADJUST_EVENT_TOKEN_ROUTE_SEARCH_START_125"),
    ROUTE_SEARCH_START_250("ADJUST_EVENT_TOKEN_ROUTE_SEARCH_START_250"),
    ROUTE_SEARCH_START_400("ADJUST_EVENT_TOKEN_ROUTE_SEARCH_START_400"),
    ROUTE_SEARCH_START_549("ADJUST_EVENT_TOKEN_ROUTE_SEARCH_START_549"),
    ROUTE_SEARCH_START_550_OVER("ADJUST_EVENT_TOKEN_ROUTE_SEARCH_START_550_OVER"),

    /** Route guidance started, by a member or by a guest. */
    START_NAVI_MEMBER("ADJUST_EVENT_TOKEN_START_NAVI_MEMBER"),
    START_NAVI_NO_MEMBER("ADJUST_EVENT_TOKEN_START_NAVI_NO_MEMBER"),
}
