/*
 * onDraw refreshes queued markers, sorts overlays with SoldaVoComparator and rebuilds drawOrder
 * with the BaseLabels whose projected position lies inside the enlarged draw area. For a group
 * with one visible element, that element is used in place of the group. dispatchEvent hit-tests
 * TOUCH_UP points against the drawOrder left by the last frame and against camera2, a copy of that
 * frame's camera. Both methods are synchronized on the layer, so a tap does not read drawOrder
 * while onDraw rebuilds it.
 */
package app.label

import android.content.Context
import android.graphics.RectF

import app.map.view.MapContext2

import app.bike.map.TouchEvent

import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoManager
import com.sysazo.components.map3.render.ndk.NTNvCamera

import java.util.Collections

import map.render.gl.BlendFactor
import map.render.gl.GraphicContext

/**
 * Draws road regulation labels in screen space and forwards taps on them to soldaVoManager.
 */
class SoldaVoLayer(context: Context, env: MapContext2) : LabelLayer(env) {
    /**
     * While null, dispatchEvent returns false without hit-testing.
     */
    var soldaVoManager: NTSoldaVoManager? = null

    val comparator: SoldaVoComparator = SoldaVoComparator(this)
    /**
     * Copied from env.camera at the start of each onDraw, so taps are tested against the camera of
     * the last drawn frame.
     */
    val camera2 = NTNvCamera()

    @Synchronized
    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {
        camera2.set(env.camera)
        val camera = env.camera

        for (i in markers) {
            i.refresh(graphicContext)
        }
        // Each queued marker is refreshed once and then dropped from the queue.
        markers.clear()

        // Clearing drawOrder here leaves taps nothing stale to hit when no label is visible.
        if (overlays.isEmpty()) {
            drawOrder.clear()
            return
        }

        camera.setProjectionOrtho2D()
        drawVisibleLabels(graphicContext, env)
        camera.setProjectionPerspective()
    }

    @Synchronized
    override fun dispatchEvent(event: TouchEvent?): Boolean {
        if (soldaVoManager == null) return false

        if (event != null && event.action == TouchEvent.TouchAction.TOUCH_UP) {
            // Taps inside the camera's sky rect are passed on unhandled.
            val cameraSkyRect = camera2.skyRect
            if (cameraSkyRect.contains(event.point.x, event.point.y)) {
                return false
            }

            val labels = drawOrder
            // Walking drawOrder from the end puts the label drawn last first in hits.
            val iterator = labels.listIterator(labels.size)
            val hits = ArrayList<BaseLabel>()
            while (iterator.hasPrevious()) {
                val overlay = iterator.previous()
                val marker = overlay.marker
                // Hidden or non-clickable markers cannot be hit.
                if (!marker.isVisible || !marker.isClickable) {
                    continue
                }
                // The bounds are position plus scale; position (100, 50) with scale (40, 20)
                // covers x 100..140 and y 50..70.
                val bounds = marker.vertex()
                val markerBounds = RectF(
                    bounds.position.x, bounds.position.y,
                    bounds.position.x + bounds.scaleX,
                    bounds.position.y + bounds.scaleY
                )
                if (overlay is BaseLabel) {
                    if (markerBounds.contains(event.point.x, event.point.y)) {
                        hits.add(overlay)
                    }
                }
            }

            // The first hit is the label drawn last. The manager gets it alone and then the full
            // list, topmost first, and returning true consumes the tap.
            if (hits.isNotEmpty()) {
                val label = hits.first()
                // The road regulation manager receives the label clicks
                soldaVoManager?.onClickSoldaVoLabel(label)
                soldaVoManager?.onClickSoldaVoLabelList(hits)
                return true
            }
        }
        return false
    }

    fun drawVisibleLabels(graphicContext: GraphicContext, env: MapContext2) {
        val camera = env.camera
        try {
            // The comparator reads drawOrder, which still holds the previous frame's labels at
            // this point. If sort throws IllegalArgumentException, drawing goes on with the list
            // as it was left.
            Collections.sort(overlays, comparator)
        } catch (e: IllegalArgumentException) {
            // Ignored
        }

        val labels = drawOrder
        // drawOrder is rebuilt from empty each frame, after the sort has read its previous
        // contents.
        labels.clear()
        val tempProjected = NTVector2()
        val drawArea = camera.drawArea
        var maxWidth = 0.0f
        var maxHeight = 0.0f

        // The largest marker width and height over all overlays, including ones later skipped,
        // widen the draw area on every side.
        for (label in overlays) {
            val marker = label.marker
            if (marker.vertex().scaleX > maxWidth) {
                maxWidth = marker.vertex().scaleX
            }
            if (marker.vertex().scaleY > maxHeight) {
                maxHeight = marker.vertex().scaleY
            }
        }

        drawArea!!.left -= maxWidth
        drawArea.right += maxWidth
        drawArea.bottom += maxHeight
        drawArea.top -= maxHeight

        for (label in overlays) {
            if (label is BaseLabel) {
                val position = label.location
                // -1 in either coordinate marks a label with no position, and such a label is
                // skipped.
                if (position.latitudeMillSec == -1 || position.longitudeMillSec == -1) {
                    continue
                }
                camera.worldToClient(position, tempProjected)
                if (!drawArea.contains(tempProjected.x, tempProjected.y)) {
                    continue
                }
                // A group with a single visible element is drawn as that element
                if (label is ElementLabelGroup) {
                    // That element takes the group's projected position and replaces the group in
                    // drawOrder.
                    if (label.visibleElements.size == 1) {
                        val representative = label.visibleElements.first()
                        representative.marker.offset.set(tempProjected)
                        labels.add(representative)
                        continue
                    }
                }
                // Each drawn label is placed at its projected client position for the orthographic
                // pass.
                label.marker.offset.set(tempProjected)
                labels.add(label)
            }
        }

        graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
        for (overlay in labels) {
            overlay.draw(graphicContext, env)
        }
        graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees camera2, which this layer creates.
        camera2.destroy()
    }

    /**
     * Has the same two calls that dispatchEvent makes on a tap: the topmost hit label, then every
     * hit label.
     */
    interface SoldaVoClickListener {
        fun onClickSoldaVoLabel(label: BaseLabel)
        fun onClickSoldaVoLabelList(labels: List<out BaseLabel>)
    }
}
