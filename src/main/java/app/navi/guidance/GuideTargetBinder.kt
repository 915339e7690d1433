/*
 * Publishes the current target guide point into guidePoint on each update; with no target index or
 * no point at it, guidePoint keeps its previous value instead of being cleared.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.navi.guidance2.GuideStatus

class GuideTargetBinder : GuidePointBaseViewModel() {

    override fun onGuidanceUpdate(
            guidanceInfo: GuidanceInfo,
            positionData: CurrentLocation,
            status: GuideStatus,
            delayedMute: Boolean
    ) {
        val index = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
        if (index == -1) return

        val passingPoint = guidanceInfo.getGuidePoint(index)

        if (passingPoint == null) {
             return
        }

        guidePoint.set(passingPoint.guidePoint)
    }
}
