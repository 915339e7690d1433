/*
 * Sets counter to the target guide point's distance as a percentage of limit, or to 0 when there
 * is no target point or its distance lies outside 0..limit.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.navi.guidance2.GuideStatus

class GuideProgressBinder : BaseCounterHolder(200) {

    override fun onGuidanceUpdate(
            guidanceInfo: GuidanceInfo,
            positionData: CurrentLocation,
            status: GuideStatus,
            delayedMute: Boolean
    ) {
        val guidePoint = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET))

        if (guidePoint == null) {
            counter.set(0)
            return
        }

        val distance = guidePoint.distanceMeters
        if (distance < 0 || distance > limit.get()) {
            counter.set(0)
            return
        }

        // E.g. 150 m with a limit of 200 gives 0.75*100 = 75; the float result is truncated toward
        // zero.
        counter.set(((distance.toFloat() / limit.get()) * 100).toInt())
    }

    override fun clearItems() {
        // nothing to do
    }
}
