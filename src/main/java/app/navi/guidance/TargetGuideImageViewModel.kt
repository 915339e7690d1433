/*
 * Supplies BitmapGuideViewModel with the current target guide point's image ID. It returns -1 when
 * there is no target or the point has no image.
 */
package app.navi.guidance

import app.guidepoint.GuidanceInfo
import app.navi.map.TelriRoPresenter

class TargetGuideImageViewModel(callback: TelriRoPresenter?) : BitmapGuideViewModel(callback) {
    override fun findIndex(guidanceInfo: GuidanceInfo): Int {
        return guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))
            ?.takeIf { it.guidePoint.guideImageId != -1 }
            ?.guidePoint
            ?.guideImageId
            ?: -1
    }
}
