/*
 * Gives ImageGuideViewModel the target guide point's signboard image id as the index.
 */
package app.navi.guidance

import app.guidepoint.GuidanceInfo
import app.util8.hasSignboardImage
import app.navi.map.TelriRoPresenter

class SignboardImageViewModel(callback: TelriRoPresenter?) : ImageGuideViewModel(callback)
{
    override fun findGuideIndex(guidanceInfo: GuidanceInfo): Int
    {
        guidanceInfo.getGuidePoint( guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.let { target ->
            if (target.guidePoint.hasSignboardImage) {
                return target.guidePoint.signboardImageId
            }
        }

        // -1 for no target point or no signboard, which makes the base clear the image.
        return -1
    }
}
