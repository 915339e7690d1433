/*
 * Renders two lists of vector map items through one native vector-format renderer, drawing
 * background items first and visible items second. Each pass hands every renderable of its items
 * to the renderer, draws five layers in a fixed order, then clears the renderer. Far culling
 * applies only to the visible pass, and only while camera.meshScale is below 4. One ReentrantLock
 * guards both lists during drawing and removal.
 */
package mapoverlay

import android.content.Context
import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.map3.render.manager.mapvector.type.NTMapVectorItem
import com.sysazo.components.map3.render.ndk.vformat.NTNvVFormatRenderer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext

internal class VectorItemOverlay(context: Context, env: MapContext2) : InputHandler(env) {

    private val renderer = NTNvVFormatRenderer()
    internal val visibleItems = ArrayList<NTMapVectorItem>()
    internal val backgroundItems = ArrayList<NTMapVectorItem>()

    override fun onAttach(graphicContext: GraphicContext?) = Unit

    override fun onDraw(graphicContext: GraphicContext?, mapContext: MapContext2?) {
        // Skips the frame when there is nothing to draw.
        if (graphicContext == null ||
            (visibleItems.isEmpty() && backgroundItems.isEmpty())
        ) return
        val camera = mapContext!!.camera
        lock.withLock {
            drawItems(graphicContext, mapContext, backgroundItems, false)
            // Far culling depends on scale: a meshScale of 3 turns it on and 4 turns it off.
            // Background items never use it.
            drawItems(graphicContext, mapContext, visibleItems, camera.meshScale < 4)
        }
    }

    override fun dispatchEvent(touchEvent: TouchEvent?) = false

    override fun onDestroy() {
        renderer.destroy()
    }

    override fun onUnload() = Unit

    /**
     * Internal so code elsewhere in the module can hold it while changing the lists.
     */
    internal val lock = ReentrantLock()

    private fun drawItems(
        graphicContext: GraphicContext,
        mapContext: MapContext2,
        items: ArrayList<NTMapVectorItem>,
        isFarCulling: Boolean
    ) {
        val camera = mapContext.camera
        // Adds the renderables of every item to the renderer for this pass only.
        items.forEach { item ->
            item.renderableGroupMap.forEach { mapData ->
                renderer.addVFormatRenderable(mapData.value)
            }
        }
        renderer.setFarCullingEnabled(isFarCulling)
        graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
        // Layers are drawn in this order: background, water, polygons, outer polylines, then inner
        // polylines.
        renderer.draw(
            graphicContext.native,
            camera,
            NTNvVFormatRenderer.RenderLayer.BACKGROUND
        )
        renderer.draw(
            graphicContext.native,
            camera,
            NTNvVFormatRenderer.RenderLayer.WATER_SHAPE
        )
        renderer.draw(
            graphicContext.native,
            camera,
            NTNvVFormatRenderer.RenderLayer.POLYGON_SHAPE
        )
        renderer.draw(
            graphicContext.native,
            camera,
            NTNvVFormatRenderer.RenderLayer.POLYLINE_OUT_SHAPE
        )
        renderer.draw(
            graphicContext.native,
            camera,
            NTNvVFormatRenderer.RenderLayer.POLYLINE_IN_SHAPE
        )
        // Without this, the visible pass would draw the background items again.
        renderer.clearVFormatRenderble()
    }

    /**
     * Each list loses only the first occurrence of the item. An item that is absent leaves the
     * list unchanged.
     */
    fun removeItem(mapVectorItem: NTMapVectorItem) {
        lock.withLock {
            visibleItems -= mapVectorItem
            backgroundItems -= mapVectorItem
        }
    }
}
