/*
 * Gives ImageGuideViewModel the signboard image id of the guide point at the normal index. It does
 * so only when the target index lies past the normal index; -1 means there is no image.
 */
package app.navi.guidance

import app.navi.map.TelriRoPresenter
import app.guidepoint.GuidanceInfo

class SignboardImageSource(
    presenter: TelriRoPresenter?
) : ImageGuideViewModel(presenter) {

    override fun findGuideIndex(guidanceInfo: GuidanceInfo): Int {
        val target = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        val normal = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL)
        if (target <= normal) return -1
        val guidePoint = guidanceInfo.getGuidePoint(normal)?.guidePoint ?: return -1
        // Negative ids and a missing guide point both collapse to -1.
        if (guidePoint.signboardImageId < 0) return -1
        return guidePoint.signboardImageId
    }
}
