package overlay

/**
 * Touch order of the GeoBuf mesh line layers, the reverse of the draw order: the layer drawn on
 * top (the highest sortOrder) is asked first.
 */
class TouchOrderComparator : Comparator<GeoBufMeshLineLayer> {
    override fun compare(left: GeoBufMeshLineLayer, right: GeoBufMeshLineLayer): Int =
        right.sortOrder.compareTo(left.sortOrder)
}
