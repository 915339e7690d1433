package app.util4

/**
 * One map tile: column x and row y at zoom level zoom, in the Web Mercator tiling (2^zoom tiles a
 * side, row 0 at the north). Layers keep loaded tiles in maps keyed by it, so two tiles are equal
 * when the three numbers are.
 */
data class RectPayload(@JvmField val x: Int, @JvmField val y: Int, @JvmField val zoom: Int) {

    /**
     * The tile one level up that holds this one, e.g. (5, 3) at 4 gives (2, 1) at 3; null at
     * level 0, which has no parent.
     */
    fun parent(): RectPayload? = if (zoom <= 0) null else RectPayload(x / 2, y / 2, zoom - 1)
}
