/*
 * Drives the nearest-guide-point panel for bicycle routes. The wrong-entry case, found by the
 * resolver, takes priority over everything else. In that case the panel shows a fixed label, hides
 * the icon and sets the flag false. Otherwise the panel shows the NORMAL point's intersection name
 * only while the TARGET point lies beyond it. The flag turns on for two or more lanes, and the
 * icon switches to a traffic light when the point has signal spots.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.DrawableIds
import app.resource2.StringResourceIds
import app.route.bicycle.BicycleRouteHelper
import app.util8.hasSignalSpots

class WrongEntryGuideViewModel2(private val wrongEntryGuideResolver: BicycleRouteHelper) : LaneViewModelBase() {
    val wrongEntryVisible = ObservableBoolean(false)

    /**
     * These set the panel's default style through fields inherited from LaneViewModelBase.
     */
    init {
        textSize.set(DimenResources.navi_parts_text_size_medium)
        iconResource.set(DrawableIds.navi_parts_icon_recent_guide_point)
        lineHeight.set(17)
    }

    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, force: Boolean) {
        // This is checked first, so a wrong-entry result overrides the lane and intersection
        // display below.
        val wrongEntryTarget = wrongEntryGuideResolver.findWrongEntryForBicycle(guidanceInfo)
        if (wrongEntryTarget != null) {
            wrongEntryVisible.set(false)
            val text = wrongEntryGuideResolver.context.getString(StringResourceIds.highway_wrong_entry_nearest_guide_label)
            placeholder.set(text)
            iconResource.set(DrawableIds.invisible_icon_resource)
            return
        }

        val targetIdx = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        val normalIdx = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL)
        // Equal indices also clear the panel. The two early returns leave iconResource as it was,
        // so an icon hidden by an earlier wrong-entry update stays hidden.
        if (targetIdx <= normalIdx) {
            wrongEntryVisible.set(false)
            placeholder.set("")
            return
        }

        // This reads the same NORMAL index as normalIdx above.
        val targetGuide = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL))
        if (targetGuide == null) {
            wrongEntryVisible.set(false)
            placeholder.set("")
            return
        }

        val guidePoint = targetGuide.guidePoint
        val lanes = guidePoint.getLaneInfo()
        // Missing lane info counts as zero lanes. For example, one lane keeps the flag off, while
        // three lanes turn it on.
        val laneCount = lanes?.getLaneNum() ?: 0
        wrongEntryVisible.set(laneCount >= 2)
        placeholder.set(guidePoint.getIntersectionName().name)
        // The force flag from the update is passed through to the signal-spot check.
        val iconRes = if (guidePoint.hasSignalSpots(force)) {
            DrawableIds.navi_parts_icon_traffic_light
        } else {
            DrawableIds.navi_parts_icon_recent_guide_point
        }
        iconResource.set(iconRes)
    }
}
