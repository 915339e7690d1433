/*
 * Draws BaseOverlayItems in a 2D orthographic projection and routes touches to them. Each draw
 * first disposes the textures of items in removedItems, then copies pendingItems into
 * visibleItems, sorts them with ZeroComparator and draws them in that order. dispatchEvent walks
 * visibleItems in reverse, so the item drawn last gets the first chance at a touch. Both methods
 * are synchronized on the layer, so a touch never sees visibleItems halfway through a rebuild.
 */
package map.overlay

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import map.render.gl.GraphicContext

/**
 * オーバーレイ表示時の描画コンポーネント
 */
internal class OverlayLayer(env: MapContext2) : InputHandler(env) {

    /**
     * The list filled from outside; onDraw copies it into visibleItems on every frame.
     */
    val pendingItems = ArrayList<BaseOverlayItem>()
    private val visibleItems = ArrayList<BaseOverlayItem>()
    private val removedItems = ArrayList<BaseOverlayItem>()

    override fun onAttach(c: GraphicContext?) {

    }

    @Synchronized
    override fun onDraw(c: GraphicContext?, env: MapContext2?) {
        if (c == null) return
        val camera = env!!.camera

        for (item in removedItems) {
            item.state.disposeTextures()
        }
        removedItems.clear()

        // With nothing pending, visibleItems is cleared so touches stop reaching stale items, and
        // the projection is left unchanged.
        if (pendingItems.isEmpty()) {
            visibleItems.clear()
            return
        }

        camera.setProjectionOrtho2D()

        visibleItems.clear()
        visibleItems.addAll(pendingItems)

        if (visibleItems.size > 1) {
            // sortWith is stable, so items that ZeroComparator ranks as equal keep their order
            // from pendingItems.
            visibleItems.sortWith(ZeroComparator<BaseOverlayItem>())
        }

        for (layer in visibleItems) {
            layer.draw(c, env)
        }
    }

    @Synchronized
    override fun dispatchEvent(event: TouchEvent?): Boolean {
        if (event == null) return false
        for (layer in visibleItems.asReversed()) {
            // Locks the item as its synchronized draw and markDirty do, so its billboard state is
            // not changed during a touch.
            val handled = synchronized(layer) { layer.state.onTouch(event) }
            if (handled) return true
        }
        return false
    }

    override fun onDestroy() {
        pendingItems.clear()
        visibleItems.clear()
        removedItems.clear()
    }

    override fun onUnload() {
        for (layer in pendingItems) {
            layer.state.onUnload()
        }
        for (layer in removedItems) {
            layer.state.onUnload()
        }
    }
}
