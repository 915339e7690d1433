package map.traffic;

/**
 * The Android view the map renders into.
 */
public enum MapViewType {
    SURFACE,
    TEXTURE;
}
