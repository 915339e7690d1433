package helper

import app.guidepoint.PassingPoint

/**
 * Questions the car's guide images ask of one passing point; a null point answers false.
 */
object GuidePointViewDataChecker {

    /** The guide image type of a highway point whose image starts as close as ordinary points. */
    private const val SPECIAL_GUIDE_IMAGE_TYPE = 5

    /** True when the point is guided as an expressway point. */
    @JvmStatic
    fun isOnHighway(point: PassingPoint?): Boolean = point?.guidePoint?.isExpressWayGuide ?: false

    /** True when the point's guide image is of the special type (5). */
    @JvmStatic
    fun isSpecial(point: PassingPoint?): Boolean =
        point?.guidePoint?.guideImageInfo?.type == SPECIAL_GUIDE_IMAGE_TYPE
}
