/*
 * Rotates the pin each frame by its bearing minus the camera direction.
 */
package app.label

import android.content.Context

import app.map.view.MapContext2

import map.render.gl.GraphicContext

class BearingLabel(context: Context) : BaseLabel(context) {
    var bearing: Float = 0f

    override fun draw(graphicContext: GraphicContext, env: MapContext2): Boolean {
        val direction = env.camera.direction
        // For example, bearing 90 with camera direction 30 rotates the marker by 60.
        val rotation = bearing - direction
        synchronized(this) {
            marker.setRotation(rotation)
        }
        return super.draw(graphicContext, env)
    }
}
