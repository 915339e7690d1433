package app.label

class SoldaVoComparator(private val owner: SoldaVoLayer) :
    Comparator<LabelOverlay> {
    /**
     * BearingLabels sort first, then lower priority. On equal priority, a label already in the
     * owner's drawOrder goes before one that is not.
     */
    override fun compare(left: LabelOverlay, right: LabelOverlay): Int {
        if (left !is BaseLabel || right !is BaseLabel) {
            return 0
        }
        val bearingCompare = (right is BearingLabel).compareTo(left is BearingLabel)
        if (bearingCompare != 0) {
            return bearingCompare
        }
        val leftPriority = left.priority
        val rightPriority = right.priority
        if (leftPriority > rightPriority) {
            return 1
        }
        if (leftPriority >= rightPriority) {
            val sorted = owner.drawOrder
            if (!sorted.contains(left) || sorted.contains(right)) {
                return if (!sorted.contains(left) && sorted.contains(right)) 1 else 0
            }
        }
        return -1
    }
}
