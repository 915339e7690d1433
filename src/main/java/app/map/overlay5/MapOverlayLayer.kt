/*
 * Draws a render batch over the map, never consumes touch events, and releases the batch when
 * destroyed.
 */
package app.map.overlay5

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer

class MapOverlayLayer(env: MapContext2) : InputHandler(env) {

    var shader: LockedDataSource? = null

    val vertexBatch = MapRenderer()

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        return false
    }

    override fun onAttach(g: GraphicContext?) {
    }

    override fun onDraw(g: GraphicContext?, k: MapContext2?) {
        if (g == null) return
        // Nothing is drawn until shader is set, and after these checks a null map context throws
        // at k!!.
        if (shader == null) return

        // Source alpha and one minus source alpha are the standard factors for translucent
        // blending.
        g.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

        val camera = k!!.camera
        vertexBatch.draw(g, camera)
    }

    override fun onUnload() {
    }

    override fun onDestroy() {
        vertexBatch.release()
    }
}
