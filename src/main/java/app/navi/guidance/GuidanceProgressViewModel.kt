/*
 * Publishes the distance to the current target guide point as a percentage of the holder's limit.
 * Each update sets the counter, falling back to 0 when there is no target or the distance is out
 * of range.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus

class GuidanceProgressViewModel : BaseCounterHolder(1000) {

    override fun clearItems() {
        // nothing to clear
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        zone30Known: Boolean
    ) {
        val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        val targetNavPoint = guidanceInfo.getGuidePoint(targetIndex)

        // Missing target and out-of-range distance both reset the counter to 0 rather than keeping
        // the last value.
        if (targetNavPoint == null) {
            counter.set(0)
            return
        }
        val distance = targetNavPoint.distanceMeters
        if (distance < 0 || distance > limit.get()) {
            counter.set(0)
            return
        }

        // Float division before scaling keeps fractions: 250 m against a limit of 1000 gives 25,
        // and a distance equal to the limit gives 100.
        val progress = (100 * (distance.toFloat() / limit.get().toFloat())).toInt()
        counter.set(progress)
    }
}
