package map.traffic;

/**
 * Where a callout balloon is placed against its marker: at a corner, at the middle of a side, or
 * over it.
 */
public enum CalloutPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT;
}
