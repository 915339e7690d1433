/*
 * Chooses whose lane info to show, or none, from the target and normal guide point indexes on each
 * guidance update.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.navi.map.TelriRoPresenter

class LaneInfoViewModel(callback: TelriRoPresenter? = null)
    : LaneInfoViewModel2(callback)
{
    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, updated: Boolean)
    {
        // ターゲット案内ポイントと通常案内ポイントを確認
        val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        val normalIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL)

        // Target at or before the normal point: its lanes show at any distance.
        if( targetIndex <= normalIndex ) {
            updateLanes(guidanceInfo.getGuidePoint( targetIndex )?.guidePoint?.laneInfo )
        }
        else {
            // 通常案内ポイントを確認
            val normalPoint = guidanceInfo.getGuidePoint( normalIndex )
            if( normalPoint?.guidePoint?.laneInfo != null ) {
                updateLanes(null)
            }
            else {
                val targetPoint = guidanceInfo.getGuidePoint( targetIndex )
                // Normal point first and without lanes: target lanes show only at 400 or less; 350
                // shows them, while 401 or a missing point (MAX_VALUE) hides them.
                if ((targetPoint?.distanceMeters ?: Int.MAX_VALUE) <= 400) {
                    updateLanes(targetPoint?.guidePoint?.laneInfo)
                }
                else {
                    updateLanes(null)
                }
            }
        }
    }
}
