package weather;

/**
 * Time of a grid weather image: now and one hour on (the same times as the temperature images).
 * The loader assigns the composed images to the constants in declaration order.
 */
public enum Texture {
    CURRENT_TIME,
    ONE_HOUR_AFTER;
}
