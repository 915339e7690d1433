/*
 * Draws the visible lines of a set of mesh figures and hit-tests taps against them. Each draw
 * rebuilds one shared render queue under the lock: it clears the queue, adds inline and outline
 * renderables for visible lines, and adds collidables for lines of clickable figures. The renderer
 * and the hit tester both read that queue, so a tap can only hit what the last draw queued. Touch
 * handling also uses the camera snapshot taken during that draw, and the lock keeps queue
 * rebuilding and hit-testing from overlapping.
 */
package overlay

import app.render.base.InputHandler
import com.sysazo.components.map3.render.manager.geobufmeshfigure.type.NTGeoBufMeshFigureItem
import com.sysazo.components.map3.render.manager.geobufmeshfigure.type.NTGeoBufMeshFigureLineItem
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext
import map.render.gl.NearestLocationResult
import map.render.gl.LockedCollider
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import app.bike.map.TouchEvent
import app.map.view.MapContext2
import java.util.concurrent.locks.ReentrantLock

class GeoBufMeshLineLayer(env: MapContext2?) : InputHandler(env) {
    var sortOrder = 0
    val lineRenderer = MapRenderer()
    val lineHitTester = LockedCollider()
    val renderQueue = LockedDataSource()
    /**
     * A LinkedHashSet keeps figures in insertion order for queuing and drops duplicate figures.
     */
    internal val figureItems = LinkedHashSet<NTGeoBufMeshFigureItem>()
    /**
     * Copy of the map camera from the last draw that had figures; dispatchEvent tests taps against
     * it rather than the live camera.
     */
    val projectionCamera = NTNvProjectionCamera()
    val lock = ReentrantLock()

    /**
     * Both consumers point at the same queue, so anything onDraw adds is drawn and hit-tested
     * alike.
     */
    init {
        lineRenderer.setDataSource(renderQueue)
        lineHitTester.setDataSource(renderQueue)
    }

    override fun onAttach(graphics: GraphicContext?) {}

    override fun onDraw(graphics: GraphicContext?, env: MapContext2?) {
        val items = figureItems
        val queue = renderQueue
        // Returning here, before the lock, leaves the previous frame's queue untouched and still
        // hit-testable.
        if (graphics == null) return
        val camera = env!!.camera
        camera.setProjectionPerspective()
        lock.lock()
        try {
            // Clearing before the empty check means removing every figure also removes every
            // collidable, so later taps find nothing.
            queue.clear()
            if (items.isEmpty()) return
            projectionCamera.set(camera)

            for (item in items) {
                item.prepareRender(graphics)
                val lineItemList = item.lineItemList
                // Visible lines are collected first, so hidden lines contribute neither
                // renderables nor collidables.
                val renderingLineItemList = ArrayList<NTGeoBufMeshFigureLineItem>()
                for (ntGeoBufMeshFigureLineItem in lineItemList) {
                    if (ntGeoBufMeshFigureLineItem.isVisible()) renderingLineItemList.add(ntGeoBufMeshFigureLineItem)
                }
                for (ntGeoBufMeshFigureLineItem in renderingLineItemList) {
                    queue.addRenderable(
                        ntGeoBufMeshFigureLineItem.inlineRenderable.key,
                        ntGeoBufMeshFigureLineItem.inlineRenderable.renderable
                    )
                    val outlineRenderable = ntGeoBufMeshFigureLineItem.outlineRenderable
                    if (outlineRenderable != null) queue.addRenderable(
                        outlineRenderable.key,
                        outlineRenderable.renderable
                    )
                    // Lines of non-clickable figures are drawn but never added as collidables.
                    if (item.isClickable) queue.addCollidable(
                        ntGeoBufMeshFigureLineItem.lineCollidable.key,
                        ntGeoBufMeshFigureLineItem.lineCollidable.collidable
                    )
                }
            }
            // With nothing queued, the draw and both blend changes are skipped.
            if (queue.getRenderableCount() < 1) return
            // Sets the blend factors to SRC_ALPHA, ONE_MINUS_SRC_ALPHA for the line draw, then
            // sets ONE, ONE_MINUS_SRC_ALPHA once it finishes.
            graphics.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
            lineRenderer.draw(graphics, camera)
            graphics.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
        } finally {
            lock.unlock()
        }
    }

    /**
     * Consumes the event only when it is a TOUCH_UP outside the sky rect that intersects a queued
     * collidable; the hit is then passed back through the queue.
     */
    override fun dispatchEvent(event: TouchEvent?): Boolean {
        val camera = projectionCamera
        if (event == null) return false
        var action = event.action

        lock.lock()
        return try {
            var result: NearestLocationResult?
            if (renderQueue.getCollidableCount() < 1) {
                return false
            }
            if (action != TouchEvent.TouchAction.TOUCH_UP) return false
            // The sky rect comes from the snapshot camera, so it matches the frame the user saw.
            if (camera.getSkyRect().contains(event.point.x, event.point.y)) return false
            action = event.action
            if (action != TouchEvent.TouchAction.TOUCH_UP) return false
            // A null intersection means the tap missed every line, and the event is left for other
            // handlers.
            result = lineHitTester.intersects(camera, event.point) ?: return false
            renderQueue.dispatchResult(result)
            true
        } finally {
            lock.unlock()
        }
    }

    /**
     * Releases the renderer, the hit tester's collider and the camera snapshot, and empties the
     * queue.
     */
    override fun onDestroy() {
        lineRenderer.release()
        lineHitTester.collider.release()
        renderQueue.clear()
        projectionCamera.destroy()
    }

    override fun onUnload() {}
}
