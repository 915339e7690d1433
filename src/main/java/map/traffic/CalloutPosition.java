package map.traffic;

/**
 * Corner of a marker a callout balloon is placed at.
 */
public enum CalloutPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
}
