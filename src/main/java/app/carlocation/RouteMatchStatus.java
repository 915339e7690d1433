package app.carlocation;

/**
 * How the current position matches the guided route. NON while nothing is matched.
 */
public enum RouteMatchStatus {
    NON,
    OFF_ROUTE
}
