/*
 * Sets placeholder text for the next guide name: a fixed string resource read through the
 * resolver's context when a wrong-entry point is found, else the target guide point's intersection
 * name. The update is final, so subclasses only change styling in init.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.StringResourceIds
import app.route.bicycle.BicycleRouteHelper

open class WrongEntryNameGuide(val wrongEntryGuideResolver: BicycleRouteHelper)
    : LaneViewModelBase()
{
    init {
        textSize.set(DimenResources.navi_parts_next_target_name_text_size)
    }

    final override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, updated: Boolean)
    {
        val target = wrongEntryGuideResolver.findWrongEntryForBicycle(guidanceInfo)

        if (target != null) {
            // 次の案内名を設定
            placeholder.set(wrongEntryGuideResolver.context.getString(StringResourceIds.highway_wrong_entry_nearest_guide_label))
        }
        else {
            // ターゲット案内ポイントを確認
            val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
            // With no target point the placeholder keeps its previous text.
            val targetPoint = guidanceInfo.getGuidePoint( targetIndex ) ?: return

            // 次の案内名を設定
            placeholder.set(targetPoint.guidePoint.intersectionName.name)
        }
    }
}
