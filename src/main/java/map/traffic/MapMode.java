package map.traffic;

/**
 * Map tile kind: the normal map or satellite imagery.
 */
public enum MapMode {
    NORMAL,
    SATELLITE;
}
