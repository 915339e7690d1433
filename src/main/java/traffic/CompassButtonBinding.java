package traffic;

/**
 * Time of a thunder image (the same single time as the rainfall image). The loader assigns the
 * composed images to the constants in declaration order.
 */
public enum CompassButtonBinding {
    CURRENT_TIME;
}
