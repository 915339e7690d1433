package app.navi.guidance

import app.route.bicycle.BicycleRouteHelper
import app.navi.guidance2.GuideStatus
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo2

class RemainingDistanceViewModel(
    bicycleRouteHelper: BicycleRouteHelper
) : BaseGuidanceDistanceViewModel(bicycleRouteHelper) {

    /**
     * Distance source, in order of preference: the next passing point. Then TARGET, if it is not
     * after NORMAL. Then NORMAL, and finally TARGET. If none of these exists, distance keeps its
     * previous value.
     */
    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo2, positionData: CurrentLocation, status: GuideStatus, hasChanged: Boolean) {
        val passingPoint = GuidanceUtil.findNextPassingPoint(guidanceInfo)
        if (passingPoint != null) {
            distance.set(passingPoint.distanceMeters)
        } else if (guidanceInfo.indexOf(GuidanceInfo2.GuidanceTargetType.TARGET) <= guidanceInfo.indexOf(GuidanceInfo2.GuidanceTargetType.NORMAL)) {
            guidanceInfo.passingPointAt(guidanceInfo.indexOf(GuidanceInfo2.GuidanceTargetType.TARGET))?.let { point ->
                distance.set(point.distanceMeters)
            }
        } else {
            val normalPoint = guidanceInfo.passingPointAt(guidanceInfo.indexOf(GuidanceInfo2.GuidanceTargetType.NORMAL))
            if (normalPoint != null) {
                distance.set(normalPoint.distanceMeters)
            } else {
                guidanceInfo.passingPointAt(guidanceInfo.indexOf(GuidanceInfo2.GuidanceTargetType.TARGET))?.let { point ->
                    distance.set(point.distanceMeters)
                }
            }
        }
    }
}
