/*
 * Map input layer that draws GeoJSON figure items and resolves taps on them. On each draw, under
 * its lock, it rebuilds two buffers from the visible parts of every registered item. Lines,
 * polygons and perspective points go to the perspective buffer, and flat points go to the ortho
 * buffer. Collidables of clickable items go to the perspective buffer, which the tap resolver also
 * reads. On touch-up outside the sky rect, hits are tested with the camera copied during the last
 * draw. Each hit key is then matched against clickable items' feature data to notify one or both
 * click listeners.
 */
package geojson

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureTapResult
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureItem
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.google.gson.JsonObject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext
import map.render.gl.LockedCollider
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import map.render.gl.NearestLocationResult

class GeoJsonFigureLayer internal constructor(
    env: MapContext2,
) : InputHandler(env) {

    interface OnGeoJsonFigureClickListener {
        fun onGeoJsonFigureClick(
            condition: NTGeoJsonFigureCondition,
            options: JsonObject,
            location: NTGeoLocation,
        )
    }

    interface OnGeoJsonFigureClickAllListener {
        fun onGeoJsonFigureClickAll(results: List<NTGeoJsonFigureTapResult>)
    }

    private val batchRenderer = MapRenderer()
    private val overlayBatchRenderer = MapRenderer()

    /**
     * Shares perspectiveBuffer with batchRenderer, so only collidables gathered in the latest
     * onDraw can be hit. Point collidables are placed there even for points drawn through the
     * ortho buffer.
     */
    private val tapResolver = LockedCollider()
    private val perspectiveBuffer = LockedDataSource()
    private val orthoBuffer = LockedDataSource()

    private val figureItems = ArrayList<NTGeoJsonFigureItem>()
    /**
     * This is a copy of the map camera, set in onDraw only when there are items, so taps are
     * projected with the last drawn frame's camera.
     */
    private val projectionCamera = NTNvProjectionCamera()

    var clickListener: OnGeoJsonFigureClickListener? = null
    var clickAllListener: OnGeoJsonFigureClickAllListener? = null
    /**
     * Guards figureItems and both buffers across onDraw, dispatchEvent, addFigureItem and
     * removeFigureItem.
     */
    val lock = ReentrantLock()

    init {
        batchRenderer.setDataSource(perspectiveBuffer)
        overlayBatchRenderer.setDataSource(orthoBuffer)
        tapResolver.setDataSource(perspectiveBuffer)
    }

    /**
     * No setup is needed because every onDraw rebuilds both buffers from figureItems.
     */
    override fun onAttach(graphicContext: GraphicContext?) {
    }

    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {
        val camera = env.camera
        camera.setProjectionPerspective()
        lock.withLock {
            // Both buffers are emptied every frame, even with no items, so a removed item stops
            // being drawn and hit-tested from the next frame on.
            perspectiveBuffer.clear()
            orthoBuffer.clear()

            if (figureItems.isNotEmpty()) {
                projectionCamera.set(camera)

                for (item in figureItems) {
                    // Each item is prepared against the current camera before its renderables and
                    // collidables are read.
                    item.prepareRender(graphicContext, camera)

                    for (lineItem in item.lineItemList.filter { it.isVisible() }) {

                        for (lineRen in lineItem.lineRenderables) {
                            perspectiveBuffer.addRenderable(lineRen.name, lineRen.renderable)
                        }

                        // Only clickable items add collidables, so taps never resolve to a
                        // non-clickable figure.
                        if (item.isClickable) {
                            for (collidable in lineItem.collidables) {
                                perspectiveBuffer.addCollidable(
                                    collidable.name,
                                    collidable.collidable,
                                )
                            }
                        }
                    }

                    for (polygonItem in item.polygonItemList.filter { it.isVisible() }) {
                        perspectiveBuffer.addRenderable(
                            polygonItem.polygonRenderable.name,
                            polygonItem.polygonRenderable.renderable,
                        )
                        perspectiveBuffer.addRenderable(
                            polygonItem.lineRenderable.name,
                            polygonItem.lineRenderable.renderable,
                        )

                        if (item.isClickable) {
                            for (collidable in polygonItem.collidableList) {
                                perspectiveBuffer.addCollidable(
                                    collidable.name,
                                    collidable.collidable,
                                )
                            }
                        }
                    }

                    for (pointItem in item.pointItemList.filter { it.isVisible() }) {
                        // A point's perspective flag alone decides whether it is projected with
                        // the 3D camera or drawn flat in the 2D overlay pass.
                        if (pointItem.isPerspectiveEnabled()) {
                            perspectiveBuffer.addRenderable(
                                pointItem.pointRenderable.name,
                                pointItem.pointRenderable.renderable,
                            )
                        } else {
                            orthoBuffer.addRenderable(
                                pointItem.pointRenderable.name,
                                pointItem.pointRenderable.renderable,
                            )
                        }

                        if (item.isClickable) {
                            for (collidable in pointItem.collidableList) {
                                perspectiveBuffer.addCollidable(
                                    collidable.name,
                                    collidable.collidable,
                                )
                            }
                        }
                    }
                }

                // These blend factors are set for the figure passes, and ONE / ONE_MINUS_SRC_ALPHA
                // is set after them. Both calls happen only when there are items.
                graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
                batchRenderer.draw(graphicContext, camera)

                // The ortho pass runs only when flat points exist. The camera is switched to 2D
                // for it and then back, so it leaves this block in perspective.
                if (orthoBuffer.getRenderableCount() > 0) {
                    camera.setProjectionOrtho2D()
                    overlayBatchRenderer.draw(graphicContext, camera)
                    camera.setProjectionPerspective()
                }
                graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
            }
        }
    }

    /**
     * Only TOUCH_UP is handled, and taps inside the sky rect are ignored. Each listener counts the
     * tap as consumed on any hit, even if no item matches the hit's key. Both listeners can fire
     * on the same tap.
     */
    override fun dispatchEvent(event: TouchEvent): Boolean {
        var consumed = false
        projectionCamera.let { camera ->
            event.point.let { position ->
                lock.withLock {
                    when (event.action) {
                        TouchEvent.TouchAction.TOUCH_UP -> {
                            if (!camera.getSkyRect().contains(
                                    position.x,
                                    position.y,
                                )
                            ) {
                                if (clickListener != null) {
                                    // The single listener gets the first clickable item in list
                                    // order whose feature data matches the key. For example, with
                                    // items [A (not clickable, has key), B (clickable, has key)],
                                    // B's condition and properties are reported.
                                    tapResolver.intersects(camera, position)?.let { result ->
                                        clickListener?.let { listener ->
                                            val key = result.keyString
                                            for (item in figureItems) {
                                                if (!item.isClickable) {
                                                    continue
                                                }
                                                val featureData = item.findFeatureData(key)
                                                if (featureData != null) {
                                                    listener.onGeoJsonFigureClick(
                                                        item.condition,
                                                        featureData.properties,
                                                        result.nearestLocation,
                                                    )
                                                    break
                                                }
                                            }
                                        }
                                        consumed = true
                                    }
                                }

                                if (clickAllListener != null) {
                                    val results = tapResolver.intersectsAll(camera, position)
                                    if (results.isNotEmpty()) {
                                        notifyTapResults(results)
                                        consumed = true
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                    return consumed
                }
            }
        }
        return consumed
    }

    /**
     * No duplicate check is made, so an item added twice is drawn twice.
     */
    internal fun addFigureItem(item: NTGeoJsonFigureItem) {
        lock.withLock {
            figureItems.add(item)
        }
    }

    /**
     * This runs with the lock held, from dispatchEvent. Each result maps to its first matching
     * clickable item, and results without a match are dropped. The listener is called once with
     * all matches, in result order, and only if there is at least one.
     */
    private fun notifyTapResults(tapResults: List<NearestLocationResult>) {
        clickAllListener?.let { listener ->
            val matched = ArrayList<NTGeoJsonFigureTapResult>()
            for (tapResult in tapResults) {
                val key = tapResult.keyString
                for (item in figureItems) {
                    if (!item.isClickable) {
                        continue
                    }
                    val featureData = item.findFeatureData(key)
                    if (featureData != null) {
                        matched.add(
                            NTGeoJsonFigureTapResult(
                                item.condition,
                                featureData.properties,
                                tapResult.nearestLocation,
                            ),
                        )
                        break
                    }
                }
            }
            if (matched.isNotEmpty()) {
                listener.onGeoJsonFigureClickAll(matched)
            }
        }
    }
    internal fun removeFigureItem(item: NTGeoJsonFigureItem) {
        lock.withLock {
            // ArrayList.remove drops only the first equal occurrence.
            figureItems.remove(item)
        }
    }

    /**
     * Frees the projection camera, both renderers, the resolver's collider and both buffers;
     * figureItems itself is left untouched.
     */
    override fun onDestroy() {
        projectionCamera.destroy()
        batchRenderer.release()
        overlayBatchRenderer.release()
        tapResolver.collider.release()
        perspectiveBuffer.destroy()
        orthoBuffer.destroy()
    }

    override fun onUnload() {
    }
}
