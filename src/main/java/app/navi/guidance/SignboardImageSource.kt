package app.navi.guidance

import et.TelriRoPresenter
import app.guidepoint.GuidanceInfo2

class SignboardImageSource(
    presenter: TelriRoPresenter
) : BaseGuidanceInfoViewModel(presenter) {

    /**
     * Returns a signboard image id, not a list index. Returns -1 when TARGET is not after NORMAL,
     * when there is no passing point, or when the id is negative.
     */
    override fun findGuideIndex(guidanceInfo: GuidanceInfo2): Int {
        val target = guidanceInfo.indexOf(GuidanceInfo2.GuidanceTargetType.TARGET)
        val normal = guidanceInfo.indexOf(GuidanceInfo2.GuidanceTargetType.NORMAL)
        if (target <= normal) return -1
        val guidePoint = guidanceInfo.passingPointAt(normal)?.guidePoint ?: return -1
        if (guidePoint.signboardImageId < 0) return -1
        return guidePoint.signboardImageId
    }
}
