/*
 * Variant of WrongEntryGuide that also sets isEnabled from whether a guide point has lane info,
 * with its own text size, icon size, background and collapsed state. A wrong-entry point found by
 * the resolver supplies both the flag and the distance. Otherwise the order of target and normal
 * points decides the flag, as in LaneInfoViewModel but with no distance limit, and the target
 * point supplies the distance.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.color as ColorResources
import com.sysazo.local.bike.R.dimen as DimenResources
import app.route.bicycle.BicycleRouteHelper

class WrongEntryLaneGuide(wrongEntryGuideResolver: BicycleRouteHelper) : WrongEntryGuide(wrongEntryGuideResolver)
{
    init {
        textSizeLarge.set(DimenResources.navi_parts_most_recent_distance_text_size)
        textColor.set(android.R.color.white)
        isExpanded.set(false)
        iconSize.set(17)

        backgroundColor.set(ColorResources.navi_parts_most_recent_info_background_color)
    }

    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, updated: Boolean)
    {
        val target = wrongEntryGuideResolver.findWrongEntryForBicycle(guidanceInfo)

        if (target != null) {

            isEnabled.set(target.guidePoint.laneInfo != null)
            distance.set(target.distanceMeters)
        }
        else {
            // ターゲット案内ポイントと通常案内ポイントを確認
            val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
            val normalIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL)
            if( targetIndex <= normalIndex ) {
                val checkPoint = guidanceInfo.getGuidePoint( targetIndex )
                isEnabled.set(checkPoint?.guidePoint?.laneInfo != null)
            }
            else {
                // 通常案内ポイントを確認
                val normalPoint = guidanceInfo.getGuidePoint( normalIndex )
                if( normalPoint?.guidePoint?.laneInfo != null ) {
                    // Returning here leaves distance at its last value while lanes belong to the
                    // earlier normal point.
                    false.apply(isEnabled::set)
                    return
                }
                else {
                    // ターゲット案内ポイントを確認
                    val targetPoint = guidanceInfo.getGuidePoint( targetIndex )
                    // Target after the normal point, normal without lanes: the flag follows the
                    // target at any distance.
                    isEnabled.set(targetPoint?.guidePoint?.laneInfo != null)
                }
            }

            // 次の案内ポイントまでの距離を設定
            val paint = guidanceInfo.getGuidePoint( guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)) ?: return
            distance.set(paint.distanceMeters)
        }
    }
}
