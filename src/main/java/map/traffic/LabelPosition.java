package map.traffic;

/**
 * Where a map label stands relative to the route: its own style when the map shows no route
 * (DEFAULT), along the route, or off the route. Lettering styles and bitmaps are kept per value.
 */
public enum LabelPosition {
    DEFAULT,
    ALONG_ROUTE,
    OFF_ROUTE;
}
