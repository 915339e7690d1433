package helper

import app.guidepoint.GuidePoint

/**
 * Questions the car's guide list asks of one guide point; a null point answers false.
 */
object GuidePointChecker {

    /** True when the item of the point stands out in the guide list: the point is a guidance target. */
    @JvmStatic
    fun isHighlighted(point: GuidePoint?): Boolean = point?.isTarget ?: false
}
