/*
 * Heatmap render layer whose synchronized onDraw only checks for a graphic context and draws
 * nothing. dispatchEvent always returns false, so touches pass on, and FRAME_BUFFER_CLEAR_COLOR is
 * white with zero alpha.
 */
package app.heatmap

import app.bike.map.TouchEvent
import app.map.RenderLayer
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.util4.FloatColor
import map.render.gl.GraphicContext

class HeatmapRenderer(renderEnvironment: RenderEnvironment) : RenderLayer(renderEnvironment) {

    @Synchronized
    override fun onDraw(graphicContext: GraphicContext?, env: MapContext2?) {
        if (graphicContext == null) return

    }

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        return false
    }

    companion object {
        val FRAME_BUFFER_CLEAR_COLOR = FloatColor(1.0f, 1.0f, 1.0f, 0.0f)
    }
}
