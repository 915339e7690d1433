/*
 * Shows the distance between the current target guide point and the one after it. Text starts in
 * the medium size and in white, and the view is visible from construction. Each guidance update
 * recomputes the distance when both points exist and otherwise keeps the previous value.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.dimen as DimenResources
class TargetDistanceViewModel : GuidanceBaseViewModel() {
    init {
        // Sets the large-text slot to the medium dimension, so layouts bound to textSizeLarge
        // render medium here.
        textSizeLarge.set(DimenResources.navi_parts_text_size_medium)
        textColor.set(android.R.color.white)
        isVisible.set(true)
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        zone30Known: Boolean
    ) {
        val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        // The next index is only derived from a target inside the guide point range; any other
        // target gives -1 and ends the update early.
        val nextIndex = if (targetIndex in 0 until guidanceInfo.guidePointCount) targetIndex + 1 else -1
        if (targetIndex == -1 || nextIndex == -1) {
            return
        }

        val targetNavPoint = guidanceInfo.getGuidePoint(targetIndex)
        val nextNaviPoint = guidanceInfo.getGuidePoint(nextIndex)

        if (targetNavPoint != null && nextNaviPoint != null) {
            // The value is the gap between the two points' distances: a target at 400 m and the
            // next point at 1000 m give 600.
            val distance = nextNaviPoint.distanceMeters - targetNavPoint.distanceMeters
            this.distance.set(distance)
        }
    }
}
