package app.carlocation;

/**
 * Image format of the guidance pictures the library produces.
 */
public enum MapImageFormat {
    BMP,
    WEBP
}
