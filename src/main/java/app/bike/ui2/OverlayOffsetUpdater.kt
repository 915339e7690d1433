/*
 * Recomputes a horizontal inset on each call and applies it to the vicsOverlay, compassOverlay and
 * speedLimitView overlays and to the map centre. The inset is the map view's width minus its
 * bounds' right edge, never below zero. It is zero while the view has no width or its bounds are
 * empty.
 */
package app.bike.ui2

import android.graphics.PointF
import android.graphics.Rect

class OverlayOffsetUpdater(
    private val screen: MapApi,
) : (Rect) -> Unit {
    override fun invoke(it: Rect) {
        val mapView = screen.carMapView
        val scale = if (mapView.width > 0 && !mapView.bounds.isEmpty) {
            (mapView.width - mapView.bounds.right).coerceAtLeast(0).toFloat()
        } else {
            0f
        }

        // Each overlay is changed and refreshed only when its stored value differs, so repeat
        // calls with the same inset do no work. Example: width 800 and right edge 600 give 200; at
        // density 2 the offset is 200 + 84 = 284.
        screen.vicsOverlay.let { overlay ->
            if (overlay.scale != scale) {
                overlay.scale = scale
                val density = overlay.context.resources.displayMetrics.density
                overlay.setOffset(scale + density * 42)
                overlay.refresh()
            }
        }

        screen.compassOverlay.let { overlay ->
            if (overlay.iconScale != scale) {
                overlay.iconScale = scale
                val density = overlay.context.resources.displayMetrics.density
                overlay.setOffset(scale + density * 42)
                overlay.refresh()
            }
        }

        screen.speedLimitView?.let { overlay ->
            if (overlay.scale != scale) {
                overlay.scale = scale
                val density = overlay.context.resources.displayMetrics.density
                overlay.setOffset(scale + density * 42)
                overlay.refresh()
            }
        }

        // The map centre shifts left by the inset, and update applies the new offset.
        val ntMap = screen.ntMap
        val position = PointF(-scale, 0f)
        val viewController = ntMap.mapCore.layerManager.viewController
        viewController.settings.centerOffset.set(position.x, position.y)
        viewController.update()
    }
}
