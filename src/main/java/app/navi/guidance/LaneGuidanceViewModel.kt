/*
 * Shows the lanes of the NORMAL guide point, but only while the TARGET point lies further along
 * than it. In every other case the lanes are cleared by passing null.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.map.TelriRoPresenter
import app.navi.guidance2.GuideStatus

class LaneGuidanceViewModel(presenter: TelriRoPresenter? = null) : LaneInfoViewModel2(presenter) {
    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, force: Boolean) {
        val targetIdx = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        val normalIdx = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL)
        // For example, target 3 and normal 1 show the lanes of point 1; equal indices, such as 2
        // and 2, clear them.
        if (targetIdx > normalIdx) {
            val normalGuide = guidanceInfo.getGuidePoint(normalIdx)
            // This is null when the point or its lane info is missing, and updateLanes receives
            // that null.
            val lanes = normalGuide?.guidePoint?.getLaneInfo()
            updateLanes(lanes)
        } else {
            updateLanes(null)
        }
    }
}
