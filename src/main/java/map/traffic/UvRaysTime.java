package map.traffic;

/**
 * Time of a UV image. The loader assigns the composed images to the constants in declaration
 * order; NONE, the last, gets no image and stands for "no time chosen yet".
 */
public enum UvRaysTime {
    CURRENT_TIME,
    NONE;
}
