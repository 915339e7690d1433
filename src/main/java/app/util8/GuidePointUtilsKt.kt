package app.util8

import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.guidepoint.GuidePoint
import app.guidepoint.PassingPoint
import com.sysazo.components.common.location.NTGeoLocation

/**
 * 案内地点リストをユーザーの次のルートの順序に従って取得する
 * @param limit 取得する案内地点の上限数
 * @return 案内地点リスト
 */
fun GuidanceInfo.getFilteredGuidePoints(limit: Int): List<PassingPoint> {
    // The order follows the NORMAL list, and the limit counts only points that pass the filter.
    val guidePtList = getGuidePointList(GuidanceTargetType.NORMAL)
    return guidePtList.filter {
        val guidePt = it.guidePoint
        !it.passed && isValidGuidePoint(guidePt)
    }.take(limit)
}

/**
 * Yields previous, current and next in that order. Indices that throw IndexOutOfBoundsException or
 * give null are dropped, so list ends give fewer than three.
 */
fun GuidanceInfo.getSurroundingGuidePoints(guidePointIndex: Int): List<PassingPoint> {
    val prevIndex = guidePointIndex - 1
    val index = guidePointIndex
    val nextIndex = guidePointIndex + 1
    return listOfNotNull(
        try {
            getGuidePoint(prevIndex)
        } catch (e: IndexOutOfBoundsException) {
            null
        },
        try {
            getGuidePoint(index)
        } catch (e: IndexOutOfBoundsException) {
            null
        },
        try {
            getGuidePoint(nextIndex)
        } catch (e: IndexOutOfBoundsException) {
            null
        },
    )
}

fun GuidanceInfo.getTargetGuidePoints(): List<PassingPoint> {
    // Yields at most one point: the TARGET passing point, if present and valid.
    val targetGuidePt =
        listOfNotNull(getGuidePoint(getTargetIndex(GuidanceTargetType.TARGET)))
    return targetGuidePt.filter {
        val guidePt = it.guidePoint
        isValidGuidePoint(guidePt)
    }
}

// Checks whether targetLocation is one of the signal spots of the pivot guide point of gpGroup
// or of the guide points immediately before and after it.
fun GuidanceInfo.isLocationInGuidePointGroup(
    gpGroup: GuidanceTargetType,
    targetLocation: NTGeoLocation,
    useDirection: Boolean
): Boolean {
    val pivotGuidePtIndex = getTargetIndex(gpGroup)
    val pivotGuidePt = getGuidePoint(pivotGuidePtIndex) ?: return false

    val guidePtGroup: List<PassingPoint> =
        getSurroundingGuidePoints(pivotGuidePt.guidePoint.index)
    val locationsInGroup =
        guidePtGroup.map { it.guidePoint.getSignalSpots(useDirection) }.flatten()
    return locationsInGroup.contains(targetLocation)
}

// Requires hook turn info and excludes guide point types 2 and 1
fun isValidGuidePoint(it: GuidePoint) =
    !(it.zalroLixInfo == null || it.guidePointTypes.contains(2) || it.guidePointTypes.contains(1))

/**
 * Searches from the next normal guide point for a wrong entry point that is not the target.
 *
 * Stops at the first passing point farther than [acceptInRangeMeters], and returns null when the
 * target guide point is not farther than the wrong entry point found.
 */
fun GuidanceInfo.findHighwayWrongEntryForTargetGuide(acceptInRangeMeters: Int = 150): PassingPoint? {
    val startSearchingIdx = getTargetIndex(GuidanceTargetType.NORMAL)

    // A negative index means there is no NORMAL guide point to start from.
    if (startSearchingIdx < 0) return null
    val endSearchingIdx = guidePointCount

    // Points in range without a wrong entry are skipped. The first out-of-range point or
    // qualifying wrong entry ends the search.
    for (i in startSearchingIdx..endSearchingIdx) {
        val passingPoint = try {
            getGuidePoint(i)
        } catch (e: IndexOutOfBoundsException) {
            null
        }

        if (passingPoint == null) {
            // reach end of list
            if (i == endSearchingIdx) return null

            continue
        }

        val currGuidePt = passingPoint.guidePoint

        // Stop searching once a passing point is out of range
        if (passingPoint.distanceMeters > acceptInRangeMeters) {
            return null
        } else if (currGuidePt.wrongEntryPointInfo != null && !currGuidePt.isTarget) {
            // check for target
            val targetPt = getGuidePoint(getTargetIndex(GuidanceTargetType.TARGET))

            // Ignore the wrong entry if the target is not farther than it
            if (targetPt != null && targetPt.distanceMeters <= passingPoint.distanceMeters) {
                return null
            }

            return passingPoint
        }
    }
    return null
}

/**
 * Returns up to [limit] valid guide points that have not been passed yet.
 */
fun GuidanceInfo.getFollowRoadZalroLixGuidePointData(limit: Int = 1): List<PassingPoint> =
    getFilteredGuidePoints(limit)

/**
 * Search for the next wrong entry guide point passing point.
 */
fun GuidanceInfo.nextWrongEntryPointGuidePointData(maxDistanceMeters: Int = Int.MAX_VALUE): PassingPoint? {
    // Unlike the highway search, this scans the whole NORMAL list without stopping early. The
    // default distance limit accepts any distance.
    return getGuidePointList(GuidanceTargetType.NORMAL).firstOrNull {
        val guidePoint = it
        // skip passed points and the target
        !guidePoint.passed && !guidePoint.guidePoint.isTarget
                && it.distanceMeters <= maxDistanceMeters
                && it.guidePoint.wrongEntryPointInfo != null
    }
}

/**
 * 表示用の道路名: 通称 (roadName.second) があれば通称、なければ正式名称.
 */
fun GuidePoint.getDisplayRoadName(): String = roadName.second.ifEmpty { roadName.first }
