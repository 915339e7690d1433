package map.traffic;

/**
 * How the map is drawn: raster tiles, rendered tiles or vector data.
 */
public enum RenderMode {
    RASTER,
    TILE,
    VECTOR;
}
