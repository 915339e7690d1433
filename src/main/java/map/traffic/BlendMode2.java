package map.traffic;

/**
 * Blend mode of a marker.
 */
public enum BlendMode2 {
    ALPHA_BLEND;
}
