/*
 * Turns each guidance update into three observable values for the bound view: an upcoming guide
 * point's intersection name, the minutes until it is passed and its distance in meters. The point
 * is found through the native guidance result, starting from the guide point before the next one.
 * All three values are cleared when no point is found.
 */
package app.navi.guidance

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableField
import kotlin.math.ceil

class GuidanceViewModel : GuidanceViewModelBase() {
    @JvmField
    val text = ObservableField("")
    /**
     * Null means no guide point was found; both numbers start at 0 before the first update.
     */
    val minutes = ObservableField<Int?>(0)
    val distance = ObservableField<Int?>(0)

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        flag: Boolean,
    ) {
        val result = guidanceInfo.guidanceResult
        // The search starts one before the next guide point, and 4 is passed as is as the type
        // code.
        val gpIndex = guidanceInfo.nextGuidePointIndex - 1
        // When acquire() is false, targetIndex is -1 and the lookup below is made with that index.
        val targetIndex = if (result.acquire()) {
            val next =
                result.ndkNvGuidanceResultGetNextTypeGpIndex(
                    result.nativePointer,
                    gpIndex,
                    4,
                )
            // The next index is read before release() is called.
            result.release()
            next
        } else {
            -1
        }
        val point = guidanceInfo.getGuidePoint(targetIndex)
        if (point == null) {
            text.set("")
            minutes.set(null)
            distance.set(null)
        } else {
            val guidePoint = point.guidePoint
            text.set(guidePoint.intersectionName.name)
            // Seconds are rounded up to whole minutes: 61 s gives 2, 120 s gives 2 and 0 s gives
            // 0.
            minutes.set(ceil(point.forecastPassSeconds.toDouble() / 60).toInt())
            distance.set(point.distanceMeters)
        }
    }
}
