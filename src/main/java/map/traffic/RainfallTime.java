package map.traffic;

/**
 * Time of a rainfall image. The loader assigns the composed images to the constants in declaration
 * order.
 */
public enum RainfallTime {
    CURRENT_TIME;
}
