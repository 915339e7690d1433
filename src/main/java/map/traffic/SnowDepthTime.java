package map.traffic;

/**
 * Time of a snow depth image. The loader assigns the composed images to the constants in declaration order.
 */
public enum SnowDepthTime {
    CURRENT_TIME;
}
