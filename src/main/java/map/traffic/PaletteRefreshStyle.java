package map.traffic;

/**
 * How map managers refresh their caches when the palette changes.
 */
public enum PaletteRefreshStyle {
    ALL_CLEAR,
    ALL_CACHE,
    STEP_BY_STEP,
    CUSTOMIZED;
}
