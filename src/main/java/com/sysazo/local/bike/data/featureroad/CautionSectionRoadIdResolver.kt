/*
 * Finds the road ids and a road name for a caution section from the guide points that overlap its
 * link ranges. For each range, it keeps the guide points on the same sub-route: the last one at or
 * before the range start, plus those after the start up to and including the end. roadIds joins
 * their positive ids, and roadName takes the first name found.
 */
package com.sysazo.local.bike.data.featureroad

internal object CautionSectionRoadIdResolver {
    /**
     * Ids of zero or below are dropped, and duplicates merge in the set, so points with [3, 0] and
     * [3, 7] give {3, 7}.
     */
    fun roadIds(
        section: FeatureRoadRouteSection,
        guidePoints: List<GuidePointRoadIds>,
    ): Set<Int> = overlappingPoints(section, guidePoints)
        .flatMap { point -> point.roadIds.filter { roadId -> roadId > 0 } }
        .toSet()

    /**
     * Points with no names are skipped rather than ending the search; the result is null only when
     * no overlapping point has a name.
     */
    fun roadName(
        section: FeatureRoadRouteSection,
        guidePoints: List<GuidePointRoadIds>,
    ): String? = overlappingPoints(section, guidePoints)
        .firstNotNullOfOrNull { point -> point.roadNames.firstOrNull() }

    private fun overlappingPoints(
        section: FeatureRoadRouteSection,
        guidePoints: List<GuidePointRoadIds>,
    ): List<GuidePointRoadIds> = section.linkRanges.flatMap { range ->
        val candidates = guidePoints.filter { point -> point.subRouteIndex == range.subRouteIndex }
        // The last guide point at or before the range start still applies to the range's first links.
        val start = candidates.lastOrNull { point -> point.linkIndex <= range.startLinkIndex }
        val middle = candidates.filter { point ->
            point.linkIndex > range.startLinkIndex && point.linkIndex <= range.endLinkIndex
        }
        (listOfNotNull(start) + middle)
    }
}
