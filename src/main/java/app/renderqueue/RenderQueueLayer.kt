/*
 * Keeps pending and ready queues under one reentrant lock and never consumes touches. With both
 * queues empty, onDraw returns without drawing. An item in the ready queue makes onDraw throw. A
 * pending item makes it set a perspective projection and then throw. onUnload throws if either
 * queue holds anything.
 */
package app.renderqueue

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import map.render.gl.GraphicContext

internal class RenderQueueLayer(env: MapContext2) : InputHandler(env)  {
    private val lock = ReentrantLock()
    private val pendingItems = LinkedList<RenderQueueConstants>()
    private val readyItems = LinkedList<RenderQueueConstants>()

    override fun onAttach(context: GraphicContext) {
    }

    override fun onDraw(context: GraphicContext, env: MapContext2) {

        lock.withLock {
            // entries cannot be processed; a queued one fails with an exception
            if (readyItems.isNotEmpty()) {
                throw NullPointerException()
            }
            readyItems.clear()
        }

        lock.withLock {


            // With nothing pending the frame ends here and the camera is left untouched.
            if (pendingItems.isEmpty()) {
                return
            }

            env.camera.apply {
                setProjectionPerspective()
                tileZoomLevel
            }

            throw NullPointerException()
        }
    }

    override fun dispatchEvent(event: TouchEvent): Boolean {
        return false
    }

    /**
     * Checks both queues under the lock and throws a NullPointerException if either still holds an
     * item.
     */
    override fun onUnload() {
        lock.withLock {
            if (pendingItems.isNotEmpty()) {
                throw NullPointerException()
            }
            if (readyItems.isNotEmpty()) {
                throw NullPointerException()
            }
        }
    }


}
