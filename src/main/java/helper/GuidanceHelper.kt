package helper

import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.guidepoint.PassingPoint

/**
 * Questions the car's guidance panels and notifications ask of the current guidance.
 */
object GuidanceHelper {

    /** Guidance that holds at least one guide point (guidePointCount is the last index, -1 when empty). */
    @JvmStatic
    fun isValid(guidanceInfo: GuidanceInfo?): Boolean = (guidanceInfo?.guidePointCount ?: -1) >= 0

    /** The next target guide point; null when there is none. */
    @JvmStatic
    fun getTargetGuidePoint(guidanceInfo: GuidanceInfo): PassingPoint? {
        val index = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
        // getGuidePoint throws past the last index (guidePointCount), so the index is checked first.
        return if (index <= guidanceInfo.guidePointCount) guidanceInfo.getGuidePoint(index) else null
    }

    /** True when the next target guide point is guided as an expressway point. */
    @JvmStatic
    fun isHighway(guidanceInfo: GuidanceInfo): Boolean =
        getTargetGuidePoint(guidanceInfo)?.guidePoint?.isExpressWayGuide ?: false
}
