package app.carlocation;

/**
 * The vehicle the navigation library routes for. The order counts: the library maps ordinals 0 to
 * 3 to car, walk, bicycle and bike.
 */
public enum RouteSearchSettings {
    CAR,
    WALK,
    BICYCLE,
    BIKE
}
