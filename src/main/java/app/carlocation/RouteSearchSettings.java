package app.carlocation;

/**
 * The vehicle the navigation library routes for.
 */
public enum RouteSearchSettings {
    CAR,
    BIKE,
    BICYCLE,
    WALK
}
