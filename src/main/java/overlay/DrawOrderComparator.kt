package overlay

/**
 * Draw order of the GeoBuf mesh line layers: a lower sortOrder is drawn first, so layers with a
 * higher sortOrder are drawn over it.
 */
class DrawOrderComparator : Comparator<GeoBufMeshLineLayer> {
    override fun compare(left: GeoBufMeshLineLayer, right: GeoBufMeshLineLayer): Int =
        left.sortOrder.compareTo(right.sortOrder)
}
