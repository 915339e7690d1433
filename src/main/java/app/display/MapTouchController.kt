/*
 * Turns gesture callbacks into camera changes on a MapView's map controller. Every method wraps
 * its work in beginUpdate and an endUpdate inside finally, so the update is closed even when a
 * step throws. Most methods first cancel running animations and reset the view's render state.
 * They then either drop tracking and move the camera, or, while tracking is on, keep it and change
 * only heading or scale. The anchor of a gesture depends on multiTouchCenter: TOUCH_FOCUS uses the
 * map location under the finger, and MAP_CENTER passes no anchor.
 */
package app.display

import android.graphics.PointF
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import app.util4.HighwayNaviParams
import app.bike.map.TouchEvent
import map.traffic.MultiTouchCenter
import map.traffic.TrackingMode
import app.map.view2.MapView

/**
 * listener is the receiver of every with block, so mapController, multiTouchCenter and the other
 * bare names used below are members of it.
 */
class MapTouchController(val listener: MapView) {

    fun startPan(x: Float, y: Float, dx: Float, dy: Float) {
        with(listener) {
            val controller = mapController
            controller.beginUpdate()
            try {
                // Scrolling happens only when no tracking mode is set and the center mode is not
                // MAP_CENTER. Otherwise the call just opens and closes an update.
                if (controller.trackingState.mode == TrackingMode.NONE &&
                    multiTouchCenter != MultiTouchCenter.MAP_CENTER) {
                    controller.cancelAnimations()
                    resetRenderState()
                    controller.setTrackingMode(TrackingMode.NONE, false)
                    controller.scrollBy(dx, dy)
                }
            } finally {
                controller.endUpdate()
            }
        }
    }

    fun rotateBy(x: Float, y: Float, dtheta: Float) {
        with(listener) {
            val controller = mapController
            controller.beginUpdate()
            // This is read before the try, so the direction added to below is the camera's
            // direction when the rotation step began.
            val camera = controller.camera
            try {
                controller.cancelAnimations()
                resetRenderState()

                // While tracking, the mode is set to FOLLOW and the rotation is applied with no
                // anchor point, whatever multiTouchCenter is.
                if (controller.trackingState.mode != TrackingMode.NONE) {
                    controller.setTrackingMode(TrackingMode.FOLLOW, false)
                    controller.setDirection(camera.tileCamera.getDirection() + dtheta, null, false)
                } else {
                    when (multiTouchCenter) {
                        MultiTouchCenter.TOUCH_FOCUS -> {
                            // A touch inside the sky area causes no rotation; only ground points
                            // are turned into a location anchor.
                            if (!controller.isInSkyRect(x, y)) {
                                val location = controller.clientToLocation(x, y)
                                val touchPoint = PointF(x, y)
                                controller.setDirection(camera.tileCamera.getDirection() + dtheta, HighwayNaviParams(location), false)
                            }
                        }
                        MultiTouchCenter.MAP_CENTER -> {
                            controller.setDirection(camera.tileCamera.getDirection() + dtheta, null, false)
                        }
                    }
                }
            } finally {
                controller.endUpdate()
            }
        }
    }

    fun zoomBy(x: Float, y: Float) {
        with(listener) {
            val controller = mapController
            controller.beginUpdate()
            try {
                controller.cancelAnimations()
                resetRenderState()

                val dpi = screenDensity
                // The vertical amount is scaled by density. For example, y of 4 with a density of
                // 3 gives 4 * 1.5 / 3 = 2, which is added to the current zoom.
                val dt = (y * 1.5 / dpi).toFloat()
                val zoom = controller.camera.tileCamera.currentZoom() + dt
                controller.setZoom(zoom, null, false)
            } finally {
                controller.endUpdate()
            }
        }
    }

    fun stopFollow() {
        with(listener) {
            val controller = mapController
            controller.beginUpdate()
            try {
                controller.cancelAnimations()
                resetRenderState()
                controller.setTrackingMode(TrackingMode.NONE, false)
            } finally {
                controller.endUpdate()
            }
        }
    }

    fun onTouchUp(x: Float, y: Float) {
        with(listener) {
            val controller = mapController
            controller.beginUpdate()
            try {
                controller.cancelAnimations()
                // Animations are stopped here, but unlike the other gestures the render state is
                // not reset.
                val handled = engine.inputHandler.onEvent(
                    TouchEvent(NTVector2(x, y), TouchEvent.TouchAction.TOUCH_UP)
                )
                // The map listener only hears about touches no layer consumed
                if (!handled) {
                    touchListener?.onFlingX(x, y)
                }
            } finally {
                controller.endUpdate()
            }
        }
    }

    fun panTo(x: Float, y: Float) {
        with(listener) {
            val controller = mapController
            controller.beginUpdate()
            try {
                controller.cancelAnimations()
                resetRenderState()
                controller.setTrackingMode(TrackingMode.NONE, false)
                // Tracking is cleared in every case, unlike in startPan. x and y are passed to
                // scrollBy unchanged, so they act as an offset rather than a target.
                controller.scrollBy(x, y)
            } finally {
                controller.endUpdate()
            }
        }
    }

    fun setHeading(x: Float, y: Float, theta: Float) {
        with(listener) {
            val controller = mapController
            controller.beginUpdate()
            try {
                controller.cancelAnimations()
                resetRenderState()

                if (controller.trackingState.mode != TrackingMode.NONE) {
                    // While tracking, theta scales the zoom with no anchor. Otherwise the same
                    // TOUCH_FOCUS and MAP_CENTER split as in rotateBy applies, including the
                    // sky-area check.
                    controller.zoomByScale(null, theta)
                } else {
                    when (multiTouchCenter) {
                        MultiTouchCenter.TOUCH_FOCUS -> {
                            if (!controller.isInSkyRect(x, y)) {
                                val location = controller.clientToLocation(x, y)
                                val touchPoint = PointF(x, y)
                                controller.zoomByScale(HighwayNaviParams(location), theta)
                            }
                        }
                        MultiTouchCenter.MAP_CENTER -> {
                            controller.zoomByScale(null, theta)
                        }
                    }
                }
            } finally {
                controller.endUpdate()
            }
        }
    }

    fun cancelPendingTap() {
        with(listener) {
            val controller = mapController
            controller.beginUpdate()
            try {
                resetRenderState()
                // Removing holdRunnable from the handler drops any pending post of it before it
                // runs.
                handler.removeCallbacks(holdRunnable)
                // Animations are cancelled only if a hold was already registered. touchHeld is
                // then cleared, so later calls skip this step.
                if (touchHeld) {
                    touchHeld = false
                    controller.cancelAnimations()
                }
            } finally {
                controller.endUpdate()
            }
        }
    }
}
