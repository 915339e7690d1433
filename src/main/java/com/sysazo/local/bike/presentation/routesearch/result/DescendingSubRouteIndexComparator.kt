package com.sysazo.local.bike.presentation.routesearch.result

/**
 * Orders tourism road sections by descending sub-route index.
 */
class DescendingSubRouteIndexComparator : Comparator<PreferredTourismRoadSection> {
    /**
     * Arguments are swapped to reverse order, so indices 1, 3, 2 sort as 3, 2, 1.
     */
    override fun compare(
        left: PreferredTourismRoadSection,
        right: PreferredTourismRoadSection,
    ): Int = compareValues(right.subRouteIndex, left.subRouteIndex)
}
