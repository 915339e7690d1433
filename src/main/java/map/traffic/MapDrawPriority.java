package map.traffic;

/**
 * Draw priority requested for map annotations.
 */
public enum MapDrawPriority {
    DEFAULT;
}
