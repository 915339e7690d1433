package map.traffic;

/**
 * How the map camera follows the user's position: not at all, following the location, following the location and turning to the heading, or following the location with north up. The map controller switches on the ordinal (1, 2, 3).
 */
public enum TrackingMode {
    NONE,
    FOLLOW,
    FOLLOW_HEADINGUP,
    FOLLOW_NORTHING;
}
