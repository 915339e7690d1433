package app.holder

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import map.render.gl.GraphicContext
import java.util.concurrent.locks.ReentrantLock

/**
 * The swept paths (the rider's passed tracks) added to the map (MapCameraController.addSweptPath).
 * Each path puts its passes on the engine's marker layer, so this layer draws nothing itself;
 * [invalidate] has every path lay its passes out again and asks for a frame.
 */
class SweptPathOverlay(val engine: MapContext2) : InputHandler(engine) {

    /** Held while [sweptPaths] changes or is read. */
    val lock = ReentrantLock()

    val sweptPaths = ArrayList<SweptPath>()

    fun invalidate() {
        lock.lock()
        val paths = try {
            ArrayList(sweptPaths)
        } finally {
            lock.unlock()
        }
        for (path in paths) {
            path.refresh()
        }
        requestRefresh()
    }

    override fun onAttach(ctx: GraphicContext?) = Unit

    override fun onDraw(ctx: GraphicContext?, mvr: MapContext2?) = Unit

    override fun dispatchEvent(ev: TouchEvent?) = false

    override fun onUnload() = Unit
}
