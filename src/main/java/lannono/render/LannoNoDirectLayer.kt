/*
 * Holds map items in two keyed groups, shapes and selected, and on each draw rebuilds render
 * queues from the items whose projected bounding box meets the draw area. Shapes feed one queue,
 * which a renderer draws and a collider hit tests. Selected items feed a second queue, drawn after
 * the first. Touch-up events are hit tested against the collidables queued by the last draw and
 * matched back to stored collidables through collidablesByKey. One ReentrantLock guards all item
 * changes, drawing and hit testing, and the material manager is built on first draw and dropped on
 * unload.
 */
package lannono.render

import android.content.Context
import android.graphics.RectF
import app.bike.map.TouchEvent
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoClickResult
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoCollidable
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoItem
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoManager.NTLannoNoItemType
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoMaterialInstanceManager
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext
import map.render.gl.LockedCollider
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class LannoNoDirectLayer(context: Context, mapContext: MapContext2?) : InputHandler(mapContext) {

    private val shapePass = MapRenderer()
    private val hitTester = LockedCollider()
    private val renderQueue = LockedDataSource()
    /**
     * Keyed by the caller's key, so adding the same key again replaces the item; addItem also
     * registers its collidables in collidablesByKey.
     */
    internal val shapeItems = mutableMapOf<String, NTLannoNoItem>()

    private val selectedPass = MapRenderer()
    private val selectedQueue = LockedDataSource()
    internal val selectedItems = mutableMapOf<String, NTLannoNoItem>()
    /**
     * Filled only by SHAPE adds and cleared along with the shapes; dispatchEvent uses it to turn a
     * hit key back into a collidable and its section data.
     */
    internal val collidablesByKey = mutableMapOf<String, NTLannoNoCollidable>()
    private val camera = NTNvProjectionCamera()
    /**
     * Built lazily in onDraw because it needs the GraphicContext and its line width; onUnload
     * nulls it so the next draw builds a fresh one.
     */
    private var materialManager: NTLannoNoMaterialInstanceManager? = null

    init {
        // Both shapePass and hitTester read renderQueue, so taps are tested against exactly what
        // the last onDraw queued.
        shapePass.setDataSource(renderQueue)
        hitTester.setDataSource(renderQueue)
        selectedPass.setDataSource(selectedQueue)
    }

    override fun onAttach(graphics: GraphicContext?) {
    }

    override fun onDestroy() {
        shapePass.release()
        hitTester.collider.release()
        renderQueue.clear()
        selectedPass.release()
        selectedQueue.clear()
        camera.destroy()
        materialManager?.dispose()
    }

    override fun onUnload() {
        materialManager?.dispose()
        materialManager = null
    }

    /**
     * Shared by onDraw, dispatchEvent, addItem and clearItems so the item maps and queues are
     * never changed while being walked.
     */
    val lock = ReentrantLock()

    override fun onDraw(graphics: GraphicContext?, mapContext: MapContext2?) {
        graphics ?: return
        lock.withLock {
            val materialManager = materialManager ?: NTLannoNoMaterialInstanceManager(graphics, graphics.lineWidth).also {
                materialManager = it
            }
            // Queues are cleared before the empty check, so an emptied layer draws nothing and
            // leaves no collidables for dispatchEvent.
            renderQueue.clear()
            selectedQueue.clear()
            if (shapeItems.isEmpty() && selectedItems.isEmpty()) return
            val mapDisplay = mapContext!!.tileCamera
            mapDisplay.setProjectionPerspective()
            // camera is set from the tile camera here and is what dispatchEvent later hit tests
            // with, so taps use the last drawn projection.
            camera.set(mapDisplay)
            // While a selection exists only the selected shapes are drawn; hit testing still uses all shapes
            val hasSelected = selectedItems.isNotEmpty()
            shapeItems.values.forEach { node ->

                val renderEntry = node.renderables.firstOrNull()?.renderable ?: return@forEach
                val rect = renderEntry.geometry?.bbox?.toClientRect(mapDisplay) ?: return@forEach
                // Example: a draw area of (0,0,1080,1920) and a projected box of
                // (1000,-50,1200,100) overlap, so the item is queued; a box starting at x 1100 is
                // dropped.
                if (RectF.intersects(mapDisplay.drawArea, rect)) {
                    if (!hasSelected) {
                        node.renderables.forEach { entry ->
                            entry.prepareRender(materialManager)
                            renderQueue.addRenderable(entry.key, entry.renderable)
                        }
                    }
                    // Collidables are queued even when a selection hides the shape, so taps on
                    // visible but unselected areas still hit.
                    node.collidables.forEach { entry ->
                        renderQueue.addCollidable(entry.key, entry.collidable)
                    }
                }
            }
            if (hasSelected) {
                // Selected items are culled the same way but add no collidables, so they are never
                // hit tested.
                selectedItems.values.forEach { node ->

                    val renderEntry = node.renderables.firstOrNull()?.renderable ?: return@forEach
                    val rect = renderEntry.geometry?.bbox?.toClientRect(mapDisplay) ?: return@forEach
                    if (RectF.intersects(mapDisplay.drawArea, rect)) {
                        node.renderables.forEach { entry ->
                            entry.prepareRender(materialManager)
                            selectedQueue.addRenderable(entry.key, entry.renderable)
                        }
                    }
                }
            }
            graphics.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
            shapePass.draw(graphics, mapDisplay)
            // Drawn after shapePass so selected shapes end up on top.
            selectedPass.draw(graphics, mapDisplay)
        }
    }

    override fun dispatchEvent(event: TouchEvent?): Boolean {
        event ?: return false
        val point = event.point
        lock.withLock {
            if (renderQueue.getCollidableCount() < 1) return false
            if (event.action != TouchEvent.TouchAction.TOUCH_UP) return false
            // Taps inside the camera's skyRect are not hit tested.
            if (camera.skyRect.contains(point.x, point.y)) return false
            val items = hitTester.intersectsAll(camera, point)
            if (items.isEmpty()) return false
            val results = mutableListOf<NTLannoNoClickResult>()
            items.forEach {
                // An empty key skips the lookup, and hits whose key is not in collidablesByKey are
                // dropped.
                val collidable = if (it.keyString.isEmpty()) null else collidablesByKey[it.keyString]
                val resItem = collidable?.let { field ->
                    NTLannoNoClickResult(
                        field.data,
                        field.section.startNodeId,
                        field.section.endNodeId
                    )
                }
                if (resItem != null) results.add(resItem)
            }
            // The event counts as consumed only when at least one hit matched a stored collidable.
            if (results.isEmpty()) return false
            return true
        }
    }

    /**
     * Types other than SHAPE and SELECTED are ignored; SELECTED items do not register their
     * collidables.
     */
    internal fun addItem(type: NTLannoNoItemType, item: NTLannoNoItem, key: String) {
        lock.withLock {
            when (type) {
                NTLannoNoItemType.SHAPE -> {
                    shapeItems[key] = item
                    item.collidables.forEach { entry ->
                        collidablesByKey[entry.key] = entry
                    }
                }
                NTLannoNoItemType.SELECTED -> selectedItems[key] = item
                else -> {}
            }
        }
    }

    /**
     * A null type clears both groups; each group's queue is cleared with it so no stale entries
     * remain until the next draw.
     */
    fun clearItems(type: NTLannoNoItemType? = null) {
        lock.withLock {
            if (type == null || type == NTLannoNoItemType.SHAPE) {
                renderQueue.clear()
                shapeItems.clear()
                collidablesByKey.clear()
            }
            if (type == null || type == NTLannoNoItemType.SELECTED) {
                selectedQueue.clear()
                selectedItems.clear()
            }
        }
    }

    companion object {
        // Client-space bounds of the four projected corners of the rect
        private fun NTGeoRect.toClientRect(camera: GlTileCamera): RectF {
            val minMin = camera.worldToClient(minLocation)
            val maxMax = camera.worldToClient(maxLocation)
            // minMax pairs the max latitude with the min longitude and maxMin the reverse, giving
            // the other two corners.
            val minMax = camera.worldToClient(maxLocation.latitudeMillSec, minLocation.longitudeMillSec)
            val maxMin = camera.worldToClient(minLocation.latitudeMillSec, maxLocation.longitudeMillSec)
            // All four corners are projected because under perspective or rotation the box's image
            // is not axis aligned; corner x values 10, 40, 25, 55 give left 10 and right 55.
            val left = minOf(minMin.x, maxMax.x, minMax.x, maxMin.x)
            val top = minOf(minMin.y, maxMax.y, minMax.y, maxMin.y)
            val right = maxOf(minMin.x, maxMax.x, minMax.x, maxMin.x)
            val bottom = maxOf(minMin.y, maxMax.y, minMax.y, maxMin.y)
            return RectF(left, top, right, bottom)
        }
    }
}
