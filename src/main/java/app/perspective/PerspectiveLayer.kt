/*
 * Renders the data source held in state with a perspective projection each frame. It draws nothing
 * while disabled or while state is the empty source, never consumes touch events, and releases its
 * renderer when destroyed.
 */
package app.perspective

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import map.render.gl.DataSource2
import map.render.gl.EmptyDataSource
import map.render.gl.GraphicContext
import map.render.gl.MapRenderer

internal class PerspectiveLayer(env : MapContext2) : InputHandler(env) {

    private val renderer = MapRenderer()
    var state : DataSource2 = EmptyDataSource.instance

    override fun onAttach(context: GraphicContext?) {}

    @Synchronized
    override fun onDraw(context: GraphicContext, env: MapContext2) {
        if (!enabled || state == EmptyDataSource.instance) return
        val camera = env.camera
        // The projection is set on the shared environment camera before every draw, not just once.
        camera.setProjectionPerspective()
        renderer.setDataSource(state)
        renderer.draw(context, camera)
    }

    override fun onUnload() {}
    override fun onDestroy() {
        renderer.release()
    }


    override fun dispatchEvent(event: TouchEvent): Boolean {
        return false
    }
}
