package app.carlocation;

/**
 * Where the navigation library gets its routes: the online API, the local map, or both.
 */
public enum NavigationMode {
    ONLINE,
    OFFLINE,
    HYBRID
}
