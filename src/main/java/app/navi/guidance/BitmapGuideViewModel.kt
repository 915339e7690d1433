package app.navi.guidance

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.map.TelriRoPresenter
import app.navi.guidance2.GuideStatus
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableField

/**
 * Shows one guide image chosen by findIndex. currentIndex of -1 means no image is held.
 */
abstract class BitmapGuideViewModel(presenter: TelriRoPresenter?) : GuidanceViewModelBase(presenter) {
    val hasImage = ObservableField(false)
    val image = ObservableField<Bitmap>()
    val imageVisible = ObservableBoolean(true)
    var currentIndex = -1

    final override fun reset() {
        reset2()
    }

    final override fun onGuidanceStop() {
        reset2()
    }

    /**
     * A repeated index with an image already held returns early, so the image is not fetched
     * again.
     */
    final override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus, force: Boolean) {
        val idx = findIndex(guidanceInfo)
        if (idx == -1) {
            reset2()
            return
        }
        if (currentIndex == idx && image.get() != null) {
            return
        }
        // Clearing first means a null image from the new index leaves hasImage false.
        reset2()
        currentIndex = idx
        image.set(guidanceInfo.loadImage(idx))
        hasImage.set(image.get() != null)
    }

    /**
     * Return -1 when no image applies. That clears the current one.
     */
    abstract fun findIndex(info: GuidanceInfo): Int

    /**
     * Starts without an image, shown once one arrives (the demo screen calls it before binding).
     */
    fun initialize() {
        reset2()
        imageVisible.set(true)
    }

    /**
     * The screen's view was made again (the view model outlives it): the image held, if any, is
     * shown on the new view.
     */
    fun onViewCreated() {
        hasImage.set(image.get() != null)
        imageVisible.set(true)
    }

    fun reset2() {
        currentIndex = -1
        image.set(null)
        hasImage.set(false)
    }
}
