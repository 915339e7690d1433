/*
 * Groups GeoBufMeshLineLayer children and forwards attach, draw, touch, destroy and unload to each
 * one while holding a single lock. Before drawing and before touch dispatch it re-sorts the child
 * list with separate comparators, so draw order and touch order can differ. Touch dispatch stops
 * at the first child that consumes the event.
 */
package overlay

import app.render.base.InputHandler
import map.render.gl.GraphicContext
import app.bike.map.TouchEvent
import app.map.view.MapContext2
import java.util.Collections
import java.util.concurrent.locks.ReentrantLock

class OverlayGroupLayer(env: MapContext2?) : InputHandler(env) {
    val items = ArrayList<GeoBufMeshLineLayer>()
    val itemsByKey = HashMap<String, GeoBufMeshLineLayer>()
    val lock = ReentrantLock()
    override fun onAttach(graphicContext: GraphicContext) {
        lock.lock()
        try {
            val iterator: Iterator<*> = items.iterator()
            while (iterator.hasNext()) (iterator.next() as GeoBufMeshLineLayer).onAttach(graphicContext)
        } finally {
            lock.unlock()
        }
    }

    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {
        lock.lock()
        try {
            try {
                // A comparator that breaks its contract can make the sort throw
                // IllegalArgumentException; drawing then goes ahead in whatever order the list is
                // left.
                Collections.sort(items, drawOrderComparator)
            } catch (ignore: IllegalArgumentException) {
            }
            val iterator: Iterator<*> = items.iterator()
            // Children are driven through draw rather than onDraw.
            while (iterator.hasNext()) (iterator.next() as GeoBufMeshLineLayer).draw(graphicContext, env)
        } finally {
            lock.unlock()
        }
    }

    override fun dispatchEvent(event: TouchEvent): Boolean {
        lock.lock()
        return try {
            try {
                // Unlike drawing, a failed sort cancels the whole touch dispatch and reports the
                // event as not consumed.
                Collections.sort(items, touchOrderComparator)
            } catch (ignore: IllegalArgumentException) {
                return false
            }
            val iterator: Iterator<*> = items.iterator()
            // Walks the children in touch order until one onEvent returns true; when the list runs
            // out, the event is unconsumed.
            do {
                if (!iterator.hasNext()) return false
            } while (!(iterator.next() as GeoBufMeshLineLayer).onEvent(event))
            true
        } finally {
            lock.unlock()
        }
    }

    override fun onDestroy() {
        lock.lock()
        try {
            val iterator: Iterator<*> = items.iterator()
            while (iterator.hasNext()) (iterator.next() as GeoBufMeshLineLayer).onDestroy()
        } finally {
            lock.unlock()
        }
    }

    override fun onUnload() {
        lock.lock()
        try {
            val iterator: Iterator<*> = items.iterator()
            while (iterator.hasNext()) (iterator.next() as GeoBufMeshLineLayer).onUnload()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        /**
         * A single pair of comparator instances is shared by every group.
         */
        val drawOrderComparator: DrawOrderComparator = DrawOrderComparator()
        val touchOrderComparator: TouchOrderComparator = TouchOrderComparator()
    }
}
