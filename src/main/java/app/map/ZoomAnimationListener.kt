package app.map

import animation.DoubleAnimation
import app.util4.HighwayNaviParams

/**
 * Each frame of an animated zoom: sets the zoom without animation under the map's lock, keeping
 * the anchor (when there is one) at its screen position, as [MapController.setZoom] does.
 */
class ZoomAnimationListener(
    private val controller: MapController,
    private val anchor: HighwayNaviParams?,
) : DoubleAnimation.DoubleListener {
    override fun onValueUpdate(value: Double) {
        controller.lock()
        controller.setZoom(value.toFloat(), anchor, false)
        controller.unlock()
    }
}
