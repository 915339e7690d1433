/*
 * Base for view models that show one guide image picked by findGuideIndex. On each guidance update
 * the index decides whether the bitmap is cleared, kept or reloaded through loadImage. Reset and
 * guidance stop both clear the index and the bitmap.
 */
package app.navi.guidance

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.navi.map.TelriRoPresenter
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableField

abstract class ImageGuideViewModel(presenter: TelriRoPresenter?)
    : GuidanceViewModelBase(presenter)
{
    /**
     * 看板イメージ
     */
    val sign: ObservableField<Bitmap> = ObservableField()

    /**
     * 可視状態
     */
    val visibility: ObservableBoolean = ObservableBoolean(true)

    /**
     * 現在のインデックス
     */
    var current: Int = -1

    final override fun reset()
    {
        current = -1
        sign.set(null)
    }

    final override fun onGuidanceStop()
    {
        current = -1
        sign.set(null)
    }

    final override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, updated: Boolean)
    {
        val index = findGuideIndex(guidanceInfo)

        // A repeated index keeps the bitmap only while it is non-null, so a load that gave null is
        // retried on the next update.
        when {
            (index == -1)                                -> { current = -1; sign.set(null) }
            (current == index) && (sign.get() != null)   -> {}
            else                                         -> { current = -1; sign.set(null); current = index; sign.set(guidanceInfo.loadImage(index)) }
        }
    }

    abstract fun findGuideIndex(guidanceInfo: GuidanceInfo) : Int
}
