package map.traffic;

/**
 * The point that pinch and rotate gestures turn around: the touching fingers or the map's centre.
 */
public enum MultiTouchCenter {
    TOUCH_FOCUS,
    MAP_CENTER;
}
