package app.navi.guidance

import app.guidepoint.GuidanceInfo
import app.guidepoint.PassingPoint

/**
 * Lookups on the guidance state that more than one guidance view needs.
 */
object GuidanceUtil {

    /**
     * The next via point the route passes, or null when no via is ahead (index -1).
     */
    fun findNextPassingPoint(guidanceInfo: GuidanceInfo): PassingPoint? =
        guidanceInfo.getGuidePoint(guidanceInfo.nextViaGuidePointIndex)
}
