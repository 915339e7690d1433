package map.traffic;

/**
 * Time of a wind image. The loader assigns the composed images to the constants in declaration
 * order.
 */
public enum WindblowTime {
    CURRENT_TIME;
}
