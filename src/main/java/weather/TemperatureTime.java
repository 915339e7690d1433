package weather;

/**
 * Time of a temperature image: now and one hour on. The loader assigns the composed images to the
 * constants in declaration order.
 */
public enum TemperatureTime {
    CURRENT_TIME,
    ONE_HOUR_AFTER;
}
