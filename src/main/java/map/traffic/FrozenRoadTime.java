package map.traffic;

/**
 * Time of a frozen road image. The loader assigns the composed images to the constants in
 * declaration order.
 */
public enum FrozenRoadTime {
    CURRENT_TIME;
}
