/*
 * Shows the district name of the current TARGET guide point, together with display-style fields
 * that subclasses and factories adjust. Each guidance update always rewrites both the name and its
 * visibility. The name is copied whenever a target point exists, even when it stays hidden.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.dimen as DimenResources
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableField

open class DistrictNameViewModel : GuidanceViewModelBase() {
    val districtName = ObservableField("")
    val districtVisible = ObservableBoolean(false)
    /**
     * The default size; IntersectionLargeImageViewModel replaces it at construction.
     */
    val nameTextSize = ObservableInt(DimenResources.navi_parts_next_target_name_text_size)
    val highlighted = ObservableBoolean(false)
    val iconResource = ObservableInt(0)
    // Display style: the factories set these; the outline is on until a factory turns it off.
    val backgroundColor = ObservableInt(android.R.color.transparent)
    val gravity = ObservableInt()
    val hasOutline = ObservableBoolean(true)
    val isBold = ObservableBoolean(false)

    final override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, force: Boolean) {
        val targetIdx = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        val targetGuide = guidanceInfo.getGuidePoint(targetIdx)
        if (targetGuide != null) {
            val guidePoint = targetGuide.guidePoint
            districtName.set(guidePoint.getDistrictName().value)
            // All three conditions must hold: type 1 is absent, the point is expressway guidance,
            // and the next point is not. For example, an expressway point followed by another
            // expressway point keeps the name set but hidden.
            val visible = !guidePoint.getGuidePointTypes().contains(1) &&
                guidePoint.isExpressWayGuide() &&
                !guidePoint.isExpressWayGuideNext()
            districtVisible.set(visible)
        } else {
            // With no target, the name is cleared and the district is hidden.
            districtName.set("")
            districtVisible.set(false)
        }
    }
}
