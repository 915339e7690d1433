/*
 * Draws a list of 3D roadside trees with a perspective projection, culling each one by where its
 * location lands on screen. It consumes no touch input. Alpha changes are pushed to every tree
 * under the same object lock that drawing uses.
 */
package app.roadside

import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.roadsidetree.type.NTRoadside3DTree
import app.map.view.MapContext2
import map.render.gl.GraphicContext
import app.render.base.InputHandler
import app.bike.map.TouchEvent

class RoadsideTreeLayer(env: MapContext2) : InputHandler(env) {

    val trees = ArrayList<NTRoadside3DTree>()
    var alpha = 0.75f
    val threshold = 0.4f

    override fun onAttach(graphicContext: GraphicContext?) {}
    override fun onUnload() {}

    @Synchronized
    override fun onDraw(graphicContext: GraphicContext?, context: MapContext2?) {
        if (graphicContext == null) return
        if (trees.isEmpty()) return

        // context is dereferenced only once trees exist, so it must be non-null whenever there is
        // something to draw.
        val camera = context!!.camera
        camera.setProjectionPerspective()

        val drawArea = camera.getDrawArea()
        // Iteration holds the list's own monitor in addition to the layer's.
        synchronized(trees) {
            for (tree in trees) {
                val screenPos = NTVector2()
                camera.worldToClient(tree.location, screenPos)
                // Only trees whose projected position lies inside the draw area are drawn
                if (drawArea.contains(screenPos.x, screenPos.y)) {
                    tree.draw(graphicContext, context.tileCamera)
                }
            }
        }
    }

    override fun onDestroy() {}

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        return false
    }

    @Synchronized
    fun setAlpha(value: Float?) {
        // A null value throws here, before any tree is changed.
        alpha = value!!
        for (tree in trees) {
            tree.setAlpha(alpha)
        }
    }
}
