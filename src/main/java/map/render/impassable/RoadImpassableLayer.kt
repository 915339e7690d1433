/*
 * An input-handling map layer that draws road-impassable lines and hit-tests taps against them.
 * Renderables and collidables go into one LockedDataSource, which MapRenderer reads when drawing
 * and LockedCollider reads when testing taps. updateLines fills that cache and a key map, and
 * clearLines empties them. cacheLock guards both during drawing, touch handling and updates. Each
 * onDraw copies the map camera into projectionCamera, so a later tap is tested against the camera
 * of the last drawn frame.
 */
package map.render.impassable

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableLineCollidable
import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableLineRenderable
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext
import map.render.gl.LockedCollider
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class RoadImpassableLayer(mapContext: MapContext2?) : InputHandler(mapContext) {

    private val roadLineRenderer = MapRenderer()
    private val collisionTester = LockedCollider()
    private val renderCache = LockedDataSource()
    /**
     * Maps each line key to its collidable; adding a key again replaces the earlier entry.
     */
    private val collidableByKey = LinkedHashMap<String, NTRoadImpassableLineCollidable>()
    /**
     * Snapshot of the map camera from the last onDraw that had lines; before any such draw it is
     * just the freshly constructed camera.
     */
    private val projectionCamera = NTNvProjectionCamera()
    private val cacheLock = ReentrantLock()

    init {
        // Renderer and collider share one cache, so the lines that are drawn are the same lines
        // that can be hit.
        roadLineRenderer.setDataSource(renderCache)
        collisionTester.setDataSource(renderCache)
    }

    override fun onAttach(graphicContext: GraphicContext?) {
    }

    override fun onDraw(graphicContext: GraphicContext?, mapContext: MapContext2?) {
        if (graphicContext == null) {
            return
        }
        cacheLock.withLock {
            // Returning inside withLock still releases the lock; an empty cache skips the camera
            // and blend setup.
            if (renderCache.renderableCount < 1) {
                return
            }
            // mapContext must be non-null whenever lines are cached, or `!!` throws here.
            val camera = mapContext!!.camera
            // The camera is put into perspective projection before the snapshot, so
            // projectionCamera holds that state for touch tests.
            camera.setProjectionPerspective()
            projectionCamera.set(camera)

            // ONE with ONE_MINUS_SRC_ALPHA is the usual premultiplied-alpha blend pair.
            graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
            roadLineRenderer.draw(graphicContext, camera)
        }
    }

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        val camera = projectionCamera
        if (event == null) {
            return false
        }
        val screenPoint = event.point
        return cacheLock.withLock {
            if (renderCache.collidableCount < 1) {
                return@withLock false
            }
            // Only touch-up events go on to the hit test; down and move events return false.
            if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
                return@withLock false
            }
            // Taps inside the camera's sky rectangle are ignored.
            if (camera.skyRect.contains(screenPoint.x, screenPoint.y)) {
                return@withLock false
            }
            // A missing hit and a hit with a null key both become an empty string and end here.
            val key = collisionTester.findNearest(camera, screenPoint)?.keyString.orEmpty()
            if (key.isEmpty()) {
                return@withLock false
            }
            collidableByKey[key] ?: return@withLock false
            false
        }
    }

    override fun onUnload() {
        
    }

    /**
     * Adds lines without removing any earlier ones, so callers must use clearLines to drop old
     * lines; a null newLineList adds renderables only.
     */
    fun updateLines(
        renderableList: MutableSet<NTRoadImpassableLineRenderable>,
        newLineList: MutableSet<NTRoadImpassableLineCollidable>?,
    ) {
        cacheLock.withLock {
            renderableList.forEach { line ->
                renderCache.addRenderable(line.key, line.renderable)
            }
            // Each collidable goes both into the shared cache and into collidableByKey under the
            // same key.
            newLineList?.forEach { line ->
                renderCache.addCollidable(line.key, line.collidable)
                collidableByKey[line.key] = line
            }
        }
    }

    /**
     * Empties the cache and the key map under the same lock, so a draw or tap sees both before or
     * both after.
     */
    fun clearLines() {
        cacheLock.withLock {
            renderCache.clear()
            collidableByKey.clear()
        }
    }

    /**
     * Releases the native objects held by the renderer, the collider and the projection camera,
     * and empties the key map and the shared cache.
     */
    override fun onDestroy() {
        roadLineRenderer.release()
        collisionTester.collider.release()
        collidableByKey.clear()
        renderCache.clear()
        projectionCamera.destroy()
    }
}
