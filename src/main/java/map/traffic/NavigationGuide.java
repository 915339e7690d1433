package map.traffic;

/**
 * Where the navigation guide is drawn relative to the route layer.
 */
public enum NavigationGuide {
    OVER_ROUTE_LAYER,
    UNDER_ROUTE_LAYER;
}
