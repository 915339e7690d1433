package app.map.view2;

/**
 * A hook the app can set on NTMapOptions to see the map's touches before the map handles them.
 * MapView reads it from the options; nothing in the app sets one, so no member is called yet.
 */
public interface MapTouchInterceptor {
}
