package map.traffic;

/**
 * Map kind for the map manager: the normal map or satellite imagery.
 */
public enum MapMode2 {
    NORMAL,
    SATELLITE;
}
