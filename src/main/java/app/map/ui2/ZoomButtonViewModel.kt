/*
 * Holds zoom button and scale bar state for the map. onPositionChanged refreshes the scale and
 * enables each zoom button unless the presenter reports the max or min zoom. Each runner repeats
 * zoomIn or zoomOut every 250 ms on the handler while its flag is set and its button is enabled.
 * onTouch clears both flags on down, up or cancel.
 */
package app.map.ui2

import android.os.Handler
import android.view.MotionEvent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.util4.MapPosition
import app.util4.ScaleInfo
import app.navi.map.TelriRoPresenter

class ZoomButtonViewModel : BaseMapPartsViewModel(), MapScaleBarState {
    var mapController: ZoomController2? = null
    /**
     * Handler() with no Looper binds to the creating thread's looper, so this view model must be
     * built on a thread that has one, such as the main thread.
     */
    val handler = Handler()
    var isZoomingIn = false
    var isZoomingOut = false

    val zoomInRunner: Runnable = object : Runnable {
        override fun run() {
            // Each run reschedules itself, so the repeat stops once the flag is cleared or
            // reaching the zoom limit disables the button.
            if (isZoomingIn && isInEnable.get()) {
                mapController?.zoomIn()
                handler.postDelayed(this, 250)
            }
        }
    }

    val zoomOutRunner: Runnable = object : Runnable {
        override fun run() {
            if (isZoomingOut && isOutEnable.get()) {
                mapController?.zoomOut()
                handler.postDelayed(this, 250)
            }

        }
    }

    override val isOutEnable = ObservableBoolean(true)//初期値true
    override val isInEnable = ObservableBoolean(true)//初期値true
    override val scaleInfo = ObservableField<ScaleInfo>()
    override val scaleTxt = ObservableField<String>()
    override val visible = ObservableBoolean(true)

    /** Guidance sound on or off, as the navigation parts last set it. */
    val isSoundEnabled = ObservableBoolean()

    override fun onPositionChanged(position: MapPosition, naviPartsCallBack: TelriRoPresenter) {
        val scaleInfo = naviPartsCallBack.scaleInfo()
        this@ZoomButtonViewModel.scaleInfo.set(scaleInfo)
        isInEnable.set(!naviPartsCallBack.isMaxZoom())
        isOutEnable.set(!naviPartsCallBack.isMinZoom())
        // scaleTxt changes only when a scale exists; otherwise the previous text stays.
        this.scaleInfo.get()?.scale?.let {
            scaleTxt.set(it.toString())
        }
    }

    fun onTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            isZoomingIn = false
            isZoomingOut = false
            return
        }

        if (event.action == MotionEvent.ACTION_UP ||
                event.action == MotionEvent.ACTION_CANCEL) {
            isZoomingIn = false
            isZoomingOut = false
            return
        }
    }
}
