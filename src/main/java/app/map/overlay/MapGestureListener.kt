/*
 * Relays map gesture callbacks to MapController. Each callback emits an event on one of the
 * presenter's flows inside a coroutine launched in the lifecycle scope, then calls an overlay
 * method. Because emission is launched, the return value never waits for collectors.
 */
package app.map.overlay

import androidx.lifecycle.lifecycleScope
import app.map.MapCameraController
import app.util8.toCoord
import kotlinx.coroutines.launch

/**
 * 地図のジェスチャーリスナーの実装
 */
internal class MapGestureListener constructor(
    val presenter: MapController,
) : MapCameraController.GestureListener {

    override fun onStartLongPressScroll(): Boolean {
        presenter.mapContext.lifecycleOwner.lifecycleScope.launch {
            presenter._onStartLongPressScrollEvent.emit(Unit)
        }
        presenter.overlay?.onStartLongPressScroll()
        return false
    }

    override fun onStartTouchScroll(): Boolean {
        presenter.mapContext.lifecycleOwner.lifecycleScope.launch {
            presenter._onStartTouchScrollEvent.emit(Unit)
        }
        presenter.overlay?.onStartTouchScroll()
        return false
    }

    override fun onFlingX(x: Float, y: Float): Boolean {
        presenter.mapContext.lifecycleOwner.lifecycleScope.launch {
            presenter._onSingleTapEvent.emit(x to y)
        }
        // True only when an overlay exists to receive onLoadStarted.
        return presenter.overlay?.let { overlay ->
            overlay.onLoadStarted()
            true
        } ?: false
    }

    override fun onFlingY(x: Float, y: Float): Boolean {
        presenter.mapContext.lifecycleOwner.lifecycleScope.launch {
            presenter._onLongPressEvent.emit(x to y)
        }
        // The screen point becomes a map coordinate first. The result is true when mapView and
        // overlay exist and onSpotSelected returns non-null.
        return presenter.mapView?.let { mapView ->
            presenter.overlay?.onSpotSelected(mapView.mapCore.clientToLocation(x, y).toCoord()) != null
        } ?: false
    }
}
