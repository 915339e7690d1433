/*
 * Picks the guide image for the next normal guide point by overriding findIndex. Example: TARGET
 * index 5 and NORMAL index 3 give point 3's guideImageId, while equal indexes, a missing point or
 * an id of -1 all give -1.
 */
package app.navi.guidance

import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType.NORMAL
import app.guidepoint.GuidanceInfo.GuidanceTargetType.TARGET
import app.navi.map.TelriRoPresenter

class NextGuideImageViewModel(
    callback: TelriRoPresenter?
) : BitmapGuideViewModel(callback) {

    override fun findIndex(guidanceInfo: GuidanceInfo): Int {
        // 次の案内地点が目的地より手前にある場合のみ、その案内画像IDを返す. それ以外は -1
        if (guidanceInfo.getTargetIndex(TARGET) <= guidanceInfo.getTargetIndex(NORMAL)) return -1

        val point = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(NORMAL))
        return point?.guidePoint?.guideImageId?.takeIf { it != -1 } ?: -1
    }

}
