package helper

import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidePoint
import app.guidepoint.PassingPoint

/**
 * Questions the car's guide list asks of one guide point; a null point answers false.
 */
object GuidePointChecker {

    /** True when the item of the point stands out in the guide list: the point is a guidance target. */
    @JvmStatic
    fun isHighlighted(point: GuidePoint?): Boolean = point?.isTarget ?: false

    /**
     * True when the point is a break point: a planned rest stop of the route (it carries rest plan
     * information).
     */
    @JvmStatic
    fun isBreakPoint(point: GuidePoint?): Boolean = point?.restPlanInfo != null
}

/**
 * The break point the ride is heading for: the first guide point of the normal list, not yet
 * passed, that is a break point; null when there is none.
 */
fun GuidanceInfo.breakPointTarget(): PassingPoint? =
    getGuidePointList(GuidanceInfo.GuidanceTargetType.NORMAL).firstOrNull {
        !it.passed && GuidePointChecker.isBreakPoint(it.guidePoint)
    }
