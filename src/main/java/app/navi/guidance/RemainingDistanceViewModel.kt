/*
 * Chooses which guide point's distance becomes the remaining distance on each guidance update. A
 * passing point found by GuidanceUtil takes priority. Otherwise the target point is used when its
 * index is not past the normal index. If it is past, the normal point is used, with the target
 * point as a fallback. If the chosen point is missing, distance keeps its previous value.
 */
package app.navi.guidance

import app.route.bicycle.BicycleRouteHelper
import app.navi.guidance2.GuideStatus
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo

class RemainingDistanceViewModel(
    bicycleRouteHelper: BicycleRouteHelper
) : GuidanceBaseViewModel() {

    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, hasChanged: Boolean) {
        val passingPoint = GuidanceUtil.findNextPassingPoint(guidanceInfo)
        if (passingPoint != null) {
            distance.set(passingPoint.distanceMeters)
        } else if (guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET) <= guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL)) {
            guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.let { point ->
                distance.set(point.distanceMeters)
            }
        } else {
            val normalPoint = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL))
            if (normalPoint != null) {
                distance.set(normalPoint.distanceMeters)
            } else {
                guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.let { point ->
                    distance.set(point.distanceMeters)
                }
            }
        }
    }
}
