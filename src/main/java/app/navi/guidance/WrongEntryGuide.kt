/*
 * Shows a distance: to the wrong-entry point found by BicycleRouteHelper when there is one, else
 * to the target guide point. Init sets large text size and white text before any update.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.dimen as DimenResources
import app.route.bicycle.BicycleRouteHelper

open class WrongEntryGuide(val wrongEntryGuideResolver: BicycleRouteHelper)
    : GuidanceBaseViewModel()
{
    init
    {
        textSizeLarge.set(DimenResources.navi_parts_next_target_distance_text_size)
        textColor.set(android.R.color.white)
    }

    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, updated: Boolean)
    {
        val target = wrongEntryGuideResolver.findWrongEntryForBicycle(guidanceInfo )

        if (target != null)
        {
            distance.set(target.distanceMeters)
        }
        else
        {
            // 誤進入案内がない場合
            val checkPoint = guidanceInfo.getGuidePoint( guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)) ?: return

            // 次の案内ポイントまでの距離を設定
            distance.set(checkPoint.distanceMeters)
        }
    }
}
