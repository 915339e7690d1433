/*
 * Groups sections by positive tourism road id in first-seen order, giving each section with id
 * zero or below its own group.
 */
package com.sysazo.local.bike.data.featureroad

/**
 * [FeatureRoadRouteSection] を観光道路ID単位でグループ化する。
 */
object FeatureRoadSectionGrouper {

    fun group(sections: List<FeatureRoadRouteSection>): List<FeatureRoadSectionGroup> {
        val groups = mutableListOf<MutableList<FeatureRoadRouteSection>>()
        val tourismIdToGroupIndex = mutableMapOf<Int, Int>()

        sections.forEach { section ->
            val existingIndex = section.tourismRoadId
                .takeIf { it > 0 }
                ?.let { tourismIdToGroupIndex[it] }

            if (existingIndex != null) {
                groups[existingIndex].add(section)
            } else {
                if (section.tourismRoadId > 0) {
                    // The map stores the index the new group is about to take; e.g. ids 3,0,3,4
                    // give groups [3,3], [0], [4].
                    tourismIdToGroupIndex[section.tourismRoadId] = groups.size
                }
                groups += mutableListOf(section)
            }
        }

        return groups.map { FeatureRoadSectionGroup(it) }
    }
}
