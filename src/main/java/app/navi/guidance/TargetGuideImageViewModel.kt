package app.navi.guidance

import app.guidepoint.GuidanceInfo2
import presenter.BikeMapPresenter

class TargetGuideImageViewModel(callback: BikeMapPresenter?) : BitmapGuideViewModel(callback) {
    /**
     * Returns -1 when there is no target point or it has no guide image.
     */
    override fun findIndex(guidanceInfo: GuidanceInfo2): Int {
        return guidanceInfo.pointAt(guidanceInfo.indexOf(GuidanceInfo2.GuidanceTargetType.TARGET))
            ?.takeIf { it.guidePoint.guideImageId != -1 }
            ?.guidePoint
            ?.guideImageId
            ?: -1
    }
}
