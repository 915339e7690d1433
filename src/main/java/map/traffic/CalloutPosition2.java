package map.traffic;

/**
 * Side of a marker a callout is placed on.
 */
public enum CalloutPosition2 {
    ABOVE,
    BELOW,
    OVER,
    LEFT_OF,
    RIGHT_OF;
}
