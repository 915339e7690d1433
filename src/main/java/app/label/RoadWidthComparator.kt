/*
 * Orders road width labels for drawing. Lower priority goes first. On equal priority, a label
 * already in the owner's sortedLabels goes before one that is not, and otherwise the narrower lane
 * width goes first.
 */
package app.label

class RoadWidthComparator(private val owner: RoadWidthLayer) : Comparator<LabelOverlay> {
    override fun compare(left: LabelOverlay, right: LabelOverlay): Int {
        if (left !is RoadWidthLabel || right !is RoadWidthLabel) {
            return 0
        }
        val leftData = left.roadWidthData
        val leftPriority = left.priority
        val rightData = right.roadWidthData
        val rightPriority = right.priority
        if (leftPriority > rightPriority) {
            return 1
        }
        // Reached only on equal priority, because greater priority has already returned 1.
        if (leftPriority >= rightPriority) {
            val sorted = owner.sortedLabels
            if (!sorted.contains(left) || sorted.contains(right)) {
                if (!sorted.contains(left) && sorted.contains(right)) {
                    return 1
                }
                return if (leftData.getLaneWidthCm() < rightData.getLaneWidthCm()) {
                    -1
                } else if (leftData.getLaneWidthCm() > rightData.getLaneWidthCm()) {
                    1
                } else {
                    0
                }
            }
        }
        return -1
    }
}
