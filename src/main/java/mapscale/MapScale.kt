package mapscale

/**
 * The magnification of the route progress map; [value] is the code the map presenter takes and
 * stores, with 0 for the normal scale.
 */
enum class MapScale(val value: Int) {
    NORMAL(0),
    X2(1),
    X4(2),
    X8(3);

    companion object
}
