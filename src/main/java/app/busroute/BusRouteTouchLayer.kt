/*
 * Draws a pending map data source each frame and keeps the last drawn one for picking on touch
 * release. onDraw snapshots the camera into proj, renders pendingState with a perspective
 * projection and then promotes it to state. dispatchEvent picks against state with that snapshot,
 * so a tap is tested against the geometry and camera of the frame last drawn. Both methods are
 * synchronized on the layer, so a touch never sees state and proj from different frames.
 */
package app.busroute

import android.content.Context
import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.DataSource2
import map.render.gl.EmptyDataSource
import map.render.gl.GraphicContext
import map.render.gl.LockedCollider
import map.render.gl.MapRenderer

internal class BusRouteTouchLayer(context: Context, env: MapContext2?) :
    InputHandler(env) {
    private val renderer = MapRenderer()
    private val pickSelector = LockedCollider()

    // the data source last drawn, used for picking
    var state: DataSource2 = EmptyDataSource.instance
    /**
     * Callers set this; it becomes the pick target only after onDraw has drawn it.
     */
    var pendingState: DataSource2 = state
    val proj = NTNvProjectionCamera()

    override fun onAttach(paramGraphicContext: GraphicContext) {}

    @Synchronized
    override fun onDraw(paramGraphicContext: GraphicContext, m: MapContext2) {
        if (!enabled || pendingState == EmptyDataSource.instance) {
            return
        } else {
            // Copy of the camera for dispatchEvent, which runs outside the draw call and has no
            // camera of its own.
            proj.set(m.camera)
            var projection = m.camera
            projection.setProjectionPerspective()
            renderer.setDataSource(pendingState)
            renderer.draw(paramGraphicContext, m.camera)
            state = pendingState
        }
    }

    @Synchronized
    override fun dispatchEvent(e: TouchEvent): Boolean {
        // Unhandled when disabled, before anything has been drawn, or when the drawn source has no
        // native instance.
        if (!enabled || state == EmptyDataSource.instance || state.native.instance == 0L) {
            return false
        }
       val result = e.let {
           if ((it.action != TouchEvent.TouchAction.TOUCH_UP)) {
               return@let false
           }
           // Taps inside the sky area of the perspective view are not picked.
           if (proj.skyRect.contains(it.point.x, it.point.y)) {
               return@let false
           }
           if (e.action != TouchEvent.TouchAction.TOUCH_UP) {
               return@let false
           }
           pickSelector.setDataSource(state)
           val nearest = pickSelector.findNearest(
               camera = proj, clientTarget = e.point)
           // A hit counts only when its key is non-empty; then the data source receives the result
           // and the event is consumed.
           if (nearest != null && !nearest.keyString.isEmpty()) {
               state.dispatchResult(nearest)
               return@let true
           }
           return@let false
       }
        return result
    }

    override fun onDestroy() {
        proj.destroy()
    }

    override fun onUnload() {}
}
