package map.traffic;

/**
 * Width of traffic lines: the default width, or fitted to the road width.
 */
public enum LineSizeType {
    DEFAULT,
    FIT;
}
