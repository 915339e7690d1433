/*
 * Chooses the guide point shown for a wrong entry. It uses the resolver's result when one is
 * found, otherwise the guide point at the TARGET index. If neither exists, guidePoint keeps its
 * previous value.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.route.bicycle.BicycleRouteHelper

class WrongEntryTargetViewModel(
    val wrongEntryGuideResolver: BicycleRouteHelper,
) : GuidePointBaseViewModel() {

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        forceUpdate: Boolean,
    ) {
        wrongEntryGuideResolver.findWrongEntryForBicycle(guidanceInfo)?.let {
            guidePoint.set(it.guidePoint)
        } ?: run {
            guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.let {
                guidePoint.set(it.guidePoint)
            }
        }
    }
}
