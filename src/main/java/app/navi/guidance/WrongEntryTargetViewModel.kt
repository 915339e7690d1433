package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo2
import app.navi.guidance2.GuideStatus
import app.route.bicycle.BicycleRouteHelper

class WrongEntryTargetViewModel(
    val wrongEntryGuideResolver: BicycleRouteHelper,
) : GuidePointBaseViewModel() {

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo2,
        positionData: CurrentLocation,
        status: GuideStatus,
        forceUpdate: Boolean,
    ) {
        // A bicycle wrong-entry point takes precedence over the TARGET passing point. If neither
        // is found, guidePoint keeps its previous value.
        wrongEntryGuideResolver.findWrongEntryForBicycle(guidanceInfo)?.let {
            guidePoint.set(it.guidePoint)
        } ?: run {
            guidanceInfo.getPassingPoint(guidanceInfo.getIndexOf(GuidanceInfo2.GuidanceTargetType.TARGET))?.let {
                guidePoint.set(it.guidePoint)
            }
        }
    }
}
