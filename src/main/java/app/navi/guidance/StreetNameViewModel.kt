/*
 * Shows the display road name of the NORMAL guide point. The name is rewritten on every guidance
 * update.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.util8.getDisplayRoadName
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableField

class StreetNameViewModel : GuidanceViewModelBase() {
    val streetName = ObservableField("")

    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, force: Boolean) {
        val target = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL))
        // When there is no NORMAL guide point, the field becomes null rather than the empty string
        // it started with.
        streetName.set(target?.guidePoint?.let { it.getDisplayRoadName() })
    }

    companion object
}
