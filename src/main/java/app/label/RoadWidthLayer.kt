/*
 * Draws road width labels in a 2D orthographic pass each frame. Pending labels are refreshed once
 * and visible labels are sorted with RoadWidthComparator. Labels whose projected position falls
 * inside the camera's draw area, grown by the largest marker size, are placed at that position,
 * added to the collision cache in sorted order and drawn. sortedLabels keeps this frame's drawn
 * labels and is read by the comparator on the next sort.
 */
package app.label

import android.content.Context
import android.graphics.RectF

import app.map.view.MapContext2

import com.sysazo.components.map3.render.layer.internal.math.NTVector2

import java.util.Collections

import map.render.gl.BlendFactor
import map.render.gl.GraphicContext

import maps.util.RectCollection

class RoadWidthLayer(context: Context, env: MapContext2) : LabelLayer(env) {
    val cache: RectCollection = RectCollection(256)
    val comparator: RoadWidthComparator = RoadWidthComparator(this)

    @Synchronized
    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {
        // Cleared each frame so collision tests in drawVisibleLabels only see this frame's labels.
        cache.clear()

        val camera = env.projectionCamera
        for (i in pendingLabels) {
            i.refresh(graphicContext)
        }
        // Each pending label is refreshed once with the graphic context and then dropped from the
        // pending list.
        pendingLabels.clear()

        // With nothing visible, sortedLabels is emptied so the next sort does not see labels from
        // an older frame.
        if (visibleLabels.isEmpty()) {
            sortedLabels.clear()
            return
        }

        camera.setProjectionOrtho2D()
        val cameraWidth = camera.clientWidth
        val cameraHeight = camera.clientHeight

        val cameraProxy = labelCamera
        cameraProxy.set(camera)
        // labelCamera copies the camera with a client area enlarged by 5%; for example, 1000x600
        // becomes 1050x630.
        cameraProxy.setClientSize(cameraWidth * 1.05F, cameraHeight * 1.05F)

        drawVisibleLabels(graphicContext, env)

        camera.setProjectionPerspective()
    }

    fun drawVisibleLabels(graphicContext: GraphicContext, env: MapContext2) {
        val camera = env.projectionCamera
        try {
            // The comparator reads sortedLabels, which still holds the previous frame's labels at
            // this point. If sort throws IllegalArgumentException, drawing goes on with
            // visibleLabels in the order it was left.
            Collections.sort(visibleLabels, comparator)
        } catch (e: IllegalArgumentException) {
            // Ignored
        }

        val labels = sortedLabels
        labels.clear()
        val tempProjected = NTVector2()
        val drawArea = camera.drawArea
        var maxWidth = 0.0f
        var maxHeight = 0.0f

        // The widest and tallest marker bounds widen the draw area on each side, so a label
        // anchored just off screen whose marker reaches in is still drawn; a widest marker of 40
        // moves left 40 lower and right 40 higher.
        for (label in visibleLabels) {
            val marker = label.marker
            if (marker.bounds.scaleX > maxWidth) {
                maxWidth = marker.bounds.scaleX
            }
            if (marker.bounds.scaleY > maxHeight) {
                maxHeight = marker.bounds.scaleY
            }
        }

        drawArea!!.left -= maxWidth
        drawArea.right += maxWidth
        drawArea.bottom += maxHeight
        drawArea.top -= maxHeight

        for (label in visibleLabels) {
            if (label is RoadWidthLabel) {
                val position = label.location
                val latitudeMi = position.latitudeMillSec
                val longitudeMi = position.longitudeMillSec

                // Int.MIN_VALUE in either coordinate marks a label without a position, and such a
                // label is skipped.
                if (latitudeMi != Int.MIN_VALUE && longitudeMi != Int.MIN_VALUE) {
                    camera.worldToClient(latitudeMi, longitudeMi, tempProjected)
                    if (!drawArea.contains(tempProjected.x, tempProjected.y)) {
                        continue
                    }

                    val marker = label.marker
                    val bounds = marker.requestUpdateBounds()
                    val markerBounds = RectF(
                        bounds.position.x, bounds.position.y,
                        bounds.position.x + bounds.scaleX,
                        bounds.position.y + bounds.scaleY
                    )
                    // Labels reach cache in sorted order, so earlier labels claim screen space
                    // first; the outcome is passed to setStateFlags.
                    label.setStateFlags(cache.tryAdd(markerBounds, label), false)
                    marker.offset.i(tempProjected)
                    labels.add(label)
                }
            }
        }

        // setClipRect is called with SRC_ALPHA / ONE_MINUS_SRC_ALPHA around the label draws and
        // with ONE / ONE_MINUS_SRC_ALPHA after them.
        graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
        for (i in labels) {
            i.draw(graphicContext, env)
        }
        graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
    }
}
