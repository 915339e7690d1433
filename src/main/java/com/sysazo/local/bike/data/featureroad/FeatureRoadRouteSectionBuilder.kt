/*
 * Turns an ordered list of route links into drawable sections, keeping at most one open section
 * per target type. For each link, types the link lacks are closed first. Each target type the link
 * carries then extends its open section with the link's index range, points and tourism road id. A
 * section also closes when its tourism id switches between two positive values, and all open
 * sections close after the last link.
 */
package com.sysazo.local.bike.data.featureroad

import com.sysazo.components.common.location.NTGeoLocation

/** 経路上の特徴道路区間を組み立てる。 */
internal object FeatureRoadRouteSectionBuilder {

    val HIGHLIGHTED_TYPES = setOf(FeatureRoadType.TERRIBLE_ROAD)

    fun build(
        links: List<FeatureRoadLink>,
        targetTypes: Set<FeatureRoadType> = HIGHLIGHTED_TYPES,
    ): List<FeatureRoadRouteSection> {
        val sections = mutableListOf<FeatureRoadRouteSection>()
        val currentLocations = mutableMapOf<FeatureRoadType, MutableList<NTGeoLocation>>()
        val currentLinkRanges = mutableMapOf<FeatureRoadType, MutableList<FeatureRoadLinkRange>>()
        val currentTourismIds = mutableMapOf<FeatureRoadType, Int>()

        for (link in links) {
            val activeTypes = link.types.intersect(targetTypes)
            (FeatureRoadType.entries - activeTypes).forEach {
                closeSection(currentLinkRanges, currentTourismIds, currentLocations, sections, it)
            }

            for (type in activeTypes) {
                // A missing or non-positive id counts as 0, meaning no tourism road.
                val linkTourismId = link.tourismRoadIds[type]?.takeIf { it > 0 } ?: 0
                val tourismId = currentTourismIds[type] ?: 0

                if (tourismId > 0 && linkTourismId > 0 && tourismId != linkTourismId) {
                    closeSection(currentLinkRanges, currentTourismIds, currentLocations, sections, type)
                }

                // A section still at id 0 adopts the first positive id it meets; e.g. ids 0,5,5,7
                // give one section that takes 5 at the second link, closes at 7, and a new section
                // starting with 7.
                if ((currentTourismIds[type] ?: 0) == 0) {
                    currentTourismIds[type] = linkTourismId
                }

                currentLinkRanges.getOrPut(type) { mutableListOf() }.append(link)

                val points = currentLocations.getOrPut(type) { mutableListOf() }
                for (location in link.locations) {
                    // Skips a point equal to the last kept one, such as the joint shared by
                    // consecutive links.
                    if (points.lastOrNull()?.isSamePoint(location) == true) continue
                    points += location
                }
            }
        }

        FeatureRoadType.entries.forEach {
            closeSection(currentLinkRanges, currentTourismIds, currentLocations, sections, it)
        }

        return sections
    }

    private fun closeSection(
        currentLinkRanges: MutableMap<FeatureRoadType, MutableList<FeatureRoadLinkRange>>,
        currentTourismIds: MutableMap<FeatureRoadType, Int>,
        currentLocations: MutableMap<FeatureRoadType, MutableList<NTGeoLocation>>,
        sections: MutableList<FeatureRoadRouteSection>,
        type: FeatureRoadType,
    ) {
        // All three maps are cleared even when the section is discarded, so the next link of this
        // type starts a fresh section.
        val linkRanges = currentLinkRanges.remove(type).orEmpty()
        val tourismId = currentTourismIds.remove(type) ?: 0
        val locations = currentLocations.remove(type) ?: return
        // A single point cannot form a line, so such sections are dropped.
        if (locations.size < MINIMUM_LINE_POINT_COUNT) return
        sections += FeatureRoadRouteSection(type, locations, linkRanges, tourismId)
    }

    /** 直前の範囲と連続するリンクなら範囲を延ばし、そうでなければ新しい範囲を追加する。 */
    private fun MutableList<FeatureRoadLinkRange>.append(link: FeatureRoadLink) {
        val range = lastOrNull()
        // Example: range 3..4 on sub-route 0 plus link 5 on sub-route 0 becomes 3..5, while link 7
        // starts a new range 7..7.
        if (range != null && range.subRouteIndex == link.subRouteIndex &&
            range.endLinkIndex + 1 == link.linkIndex
        ) {
            this[lastIndex] = range.copy(endLinkIndex = link.linkIndex)
            return
        }
        add(FeatureRoadLinkRange(link.subRouteIndex, link.linkIndex, link.linkIndex))
    }

    private fun NTGeoLocation.isSamePoint(other: NTGeoLocation): Boolean {
        return latitudeMillSec == other.latitudeMillSec &&
            longitudeMillSec == other.longitudeMillSec
    }
}

private const val MINIMUM_LINE_POINT_COUNT = 2
