package map.traffic;

/**
 * How items outside the current indoor floor are shown.
 */
public enum FloorOutsideDisplayType {
    VISIBLE,
    TRANCELUCENT,
    INVISIBLE;
}
