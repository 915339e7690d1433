/*
 * Draws roadside tree segments as solid strokes, but only while a stroke style is set. Touch
 * events always pass through unhandled. The painter exists only inside renderStrokes, which runs
 * under the layer's lock when called from onDraw.
 */
package app.roadside

import com.sysazo.components.map3.render.manager.roadsidetree.type.NTRoadsideTreeMultiSegment
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import app.map.view.MapContext2
import map.render.gl.GraphicContext
import app.render.base.InputHandler
import app.map.stroke.SolidStrokeStyle
import app.bike.map.TouchEvent

class StrokeTreeLayer(env: MapContext2) : InputHandler(env) {

    val segments = ArrayList<NTRoadsideTreeMultiSegment>()
    var strokePainter: INTNvGLStrokePainter? = null
    var strokeStyle: SolidStrokeStyle? = null

    override fun onAttach(graphicContext: GraphicContext?) {}
    /**
     * This acts only on a painter that is still held; renderStrokes sets the field back to null
     * after a completed pass.
     */
    override fun onUnload() {
        strokePainter?.onUnload()
    }

    @Synchronized
    override fun onDraw(graphicContext: GraphicContext?, context: MapContext2?) {
        if (graphicContext == null) return
        renderStrokes(graphicContext, context)
    }

    override fun onDestroy() {
        strokePainter?.destroy()
    }

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        return false
    }

    fun renderStrokes(graphicContext: GraphicContext, context: MapContext2?) {
        // Without a style or without segments, nothing is drawn and no painter is created.
        val style = strokeStyle ?: return
        if (segments.isEmpty()) return

        // A fresh painter is created for each pass and released once all segments are drawn
        strokePainter = style.createPainter()
        val drawn = LinkedHashSet<NTRoadsideTreeMultiSegment>()

        for (segment in segments) {
            // context must be non-null whenever there are segments to render.
            segment.render(graphicContext, context!!.camera, strokePainter)
            drawn.add(segment)
        }

        // Nulling the field means onUnload and onDestroy find nothing to release between passes.
        strokePainter?.destroy()
        strokePainter = null
    }
}
