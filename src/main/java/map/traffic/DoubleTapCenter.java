package map.traffic;

/**
 * The point a double tap zooms in on: where the finger tapped or the map's centre.
 */
public enum DoubleTapCenter {
    TOUCH_FOCUS,
    MAP_CENTER;
}
