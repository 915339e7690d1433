/*
 * Draws a list of NTQuadeTixItem objects as map polygons and lines, and turns taps on them into
 * click callbacks. Each onDraw clears the shared renderableStore and refills it from the visible
 * line and polygon items. The same pass copies the frame camera into the layer's own camera. The
 * renderer and the hit tester both read that store, so dispatchEvent and collectTapResults test
 * taps against what the last frame drew, with the projection it used. The layer lock guards the
 * items and the store between drawing and input.
 */
package quadetix

import app.map.MaterialCreator
import app.map.RenderLayer
import app.map.view.MapContext2
import app.util4.FloatColor
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixLoadHelper
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixTapResult
import com.sysazo.components.map3.render.manager.quadetix.type.NTQuadeTixItem
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import com.google.gson.JsonObject
import map.render.gl.BlendFactor
import map.render.gl.LockedCollider
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import map.render.gl.NearestLocationResult
import map.render.gl.GraphicContext
import app.bike.map.TouchEvent

class QuadeTixLayer(
    env: MapContext2
) : RenderLayer(env) {

    /**
     * When this is null, a tap that hits something is still consumed, but no callback is made.
     */
    internal var loadHelper: NTQuadeTixLoadHelper? = null
    private val polygonRenderer = MapRenderer()
    /**
     * Shares renderableStore with the renderer, so it only finds collidables added during the
     * latest onDraw.
     */
    val hitTester = LockedCollider()
    private val renderableStore = LockedDataSource()
    /**
     * onDraw and dispatchEvent read this list under lock; removeItem is the only method here that
     * changes it, and it also takes the lock.
     */
    val items = ArrayList<NTQuadeTixItem>()
    /**
     * Copy of the map camera taken during onDraw, so touch handling projects points the same way
     * the frame was drawn.
     */
    val camera = NTNvProjectionCamera()
    /**
     * QuadeTixLayerGroup sorts layers by this value in ascending order, so a higher value draws
     * later and is offered touches first.
     */
    var layerPriority = 0

    init {
        polygonRenderer.setDataSource(renderableStore)
        hitTester.setDataSource(renderableStore)
    }

    val lock = ReentrantLock()
    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {
        val items = items
        val renderedBuffer = renderableStore
        val camera = env.camera
        camera.setProjectionPerspective()

        lock.withLock {
            // Clearing before the empty check means that with no items nothing can be drawn or
            // hit. The early return also skips the camera copy, so the stored camera keeps the
            // previous frame's state.
            renderedBuffer.clear()
            if (items.isEmpty()) {
                return
            }
            this.camera.set(camera)

            items
                .forEach { item ->
                    item.prepareRender(graphicContext)

                    item.lineItemList
                        .filter { it.isVisible }
                        .forEach { visibleItem ->
                            visibleItem.lineRenderables.forEach {
                                renderedBuffer.addRenderable(it.name, it.renderable)
                            }
                            // Only clickable items contribute collidables, so other items are
                            // drawn but can never be hit.
                            if (item.isClickable) {
                                visibleItem.collidables.forEach {
                                    renderedBuffer.addCollidable(it.name, it.collidable)
                                }
                            }
                        }
                    item.polygonItemList
                        .filter { it.isVisible }
                        .forEach { visibleItem ->
                            renderedBuffer.addRenderable(
                                visibleItem.polygonRenderable.name,
                                visibleItem.polygonRenderable.renderable
                            )
                            // The polygon's outline is added after its fill, so it is stored after
                            // the fill for the same item.
                            renderedBuffer.addRenderable(
                                visibleItem.lineRenderable.name,
                                visibleItem.lineRenderable.renderable
                            )
                            if (item.isClickable) {
                                visibleItem.collidableList.forEach {
                                    renderedBuffer.addCollidable(it.name, it.collidable)
                                }
                            }
                        }
                }



            // Wraps the renderer call in setClipRect with SRC_ALPHA/ONE_MINUS_SRC_ALPHA, then
            // switches to ONE/ONE_MINUS_SRC_ALPHA afterwards. It draws with the map's camera, not
            // the stored copy.
            val draw = {

                graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
                polygonRenderer.draw(graphicContext, camera)
                graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)

            }
            // 透過率が設定されている場合はフレームバッファ経由で描画する
            if (layerAlpha == 1f) {
                draw()
            } else {
                // The target is cleared to white with zero alpha before drawing, so pixels that no
                // item covers stay fully transparent.
                drawFrame(graphicContext,
                    { target ->
                    target.clearColor = CLEAR_COLOR
                    target.execute()
                    draw()
                }, MaterialCreator(this, graphicContext))
            }
        }
    }

    /**
     * Only TOUCH_UP events outside the sky rect are tested. Any hit returns true, even when no
     * clickable item owns the key or loadHelper is null, so the touch is consumed either way.
     */
    override fun dispatchEvent(event: TouchEvent): Boolean {
        val camera = camera
        lock.withLock {
            if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
                return false
            }
            if (camera.getSkyRect().contains(event.point.x, event.point.y)) {
                return false
            }
            return hitTester.intersects(camera, event.point)
                ?.run {
                    val helper = loadHelper ?: return@run true
                    val id = keyString

                    // The first clickable item in list order whose findFeatureData matches the hit
                    // key wins; any later item with the same key is ignored.
                    items
                        .filter { it.isClickable }
                        .firstNotNullOfOrNull { item ->
                            item.findFeatureData(id)?.let { item to it }
                        }
                        ?.let { (item, data) ->
                            helper.onQuadeTixClick(
                                item.keyName,
                                data.properties,
                                nearestLocation
                            )
                        }

                    true
                } ?: false

        }
    }

    /**
     * Adds at most one result per hit, taken from the first clickable item that matches its key,
     * and drops hits with no match. For example, three hits with one unmatched give two results.
     * The method takes no lock itself; QuadeTixLayerGroup calls it while holding this layer's
     * lock.
     */
    fun collectTapResults(results: List<NearestLocationResult>): ArrayList<NTQuadeTixTapResult> {
        val tapResults = ArrayList<NTQuadeTixTapResult>()
        results.forEach { result ->
            val id = result.keyString
            items
                .filter { it.isClickable }
                .firstNotNullOfOrNull { item ->
                    item.findFeatureData(id)?.let {
                        item to it.properties
                    }
                }
                ?.also { (item, properties) ->
                    tapResults.add(
                        NTQuadeTixTapResult(
                            item.keyName, properties, result.nearestLocation
                        )
                    )
                }
        }
        return tapResults
    }


    fun removeItem(item: NTQuadeTixItem) {
        lock.withLock {
            items.remove(item)
        }
    }

    /**
     * Calls the superclass first, then releases the copied camera, the renderer, the collider and
     * the shared store.
     */
    override fun onDestroy() {
        super.onDestroy()
        camera.destroy()
        polygonRenderer.release()
        hitTester.collider.release()
        renderableStore.destroy()
    }

    /**
     * Its arguments have the same shape as the loadHelper call in dispatchEvent: the item's
     * keyName, the matched feature's properties and the nearest hit location.
     */
    fun interface OnQuadeTixClickListener {
        fun onQuadeTixClick(
            key: String,
            properties: JsonObject,
            location: NTGeoLocation
        )
    }



    private companion object {
        /**
         * White with zero alpha, so the offscreen clear adds no color.
         */
        val CLEAR_COLOR = FloatColor(1f, 1f, 1f, 0f)
    }

}
