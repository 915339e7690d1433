/*
 * Groups QuadeTixLayer instances into one input handler. Layers are drawn in ascending
 * layerPriority, and touches are offered from the top layer down until one consumes it. When a
 * touch is consumed and a listener is set, tap results from every layer at that point are gathered
 * and reported together. The group lock guards the layer list, and notifyClickAll also takes each
 * layer's lock inside it, so the lock order is group first, then layer.
 */
package quadetix

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.render.base.InputHandler
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixTapResult
import map.render.gl.GraphicContext
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class QuadeTixLayerGroup(env: MapContext2) : InputHandler(env) {

    /**
     * Sorted in place on each draw, so once a layer has been drawn, the list no longer keeps
     * insertion order.
     */
    private val layers = ArrayList<QuadeTixLayer>()
    val lock = ReentrantLock()
    var clickListener: OnQuadeTixClickAllListener? = null

    override fun onAttach(graphicContext: GraphicContext) {
        lock.withLock {
            layers.forEach { it.onAttach(graphicContext) }
        }
    }

    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {
        val layers = layers
        lock.withLock {
            if (layers.size > 1) {
                // sortWith is stable, so layers with equal priority keep their relative order.
                layers.sortWith(compareBy { it.layerPriority })
            }
            layers.forEach { layer ->
                layer.draw(graphicContext, env)
            }
        }
    }

    override fun dispatchEvent(event: TouchEvent): Boolean {
        return lock.withLock {
            var consumed = false
            // Reversed, so the layer drawn last gets the first chance. With priorities 0 and 5,
            // the layer with 5 is asked first.
            for (layer in layers.asReversed()) {
                if (layer.onEvent(event)) {
                    consumed = true
                    break
                }
            }

            // onEventを消費していたら、全レイヤーのタップ結果をまとめて通知する
            if (consumed) {
                // Runs while the group lock is still held.
                notifyClickAll(event)
            }

            consumed
        }
    }

    /**
     * Repeats the TOUCH_UP and sky-rect checks for each layer and uses intersectsAll, so every hit
     * in every layer is collected, not just the consuming one. Results are ordered top layer
     * first.
     */
    private fun notifyClickAll(event: TouchEvent) {
        val clickAll = clickListener ?: return
        val results = ArrayList<NTQuadeTixTapResult>()

        layers.asReversed().forEach { layer ->
            val camera = layer.camera
            results.addAll(layer.lock.withLock {
                when {
                    event.action != TouchEvent.TouchAction.TOUCH_UP -> emptyList()
                    camera.getSkyRect().contains(event.point.x, event.point.y) -> emptyList()
                    else -> {
                        val list = layer.hitTester.intersectsAll(camera, event.point)
                        if (list.isEmpty()) {
                            emptyList()
                        } else {
                            layer.collectTapResults(list)
                        }
                    }
                }
            })
        }
        // The listener is skipped when no layer produced a result.
        if (results.isNotEmpty()) {
            clickAll.onQuadeTixClickAll(results)
        }
    }

    fun addLayer(layer: QuadeTixLayer) {
        lock.withLock {
            // A layer that is already present is ignored, so adding it twice has no effect.
            if (layer in layers) {
                return
            }
            layers.add(layer)
        }
    }


    fun removeLayer(layer: QuadeTixLayer) {
        lock.withLock {
            layers.remove(layer)
        }
    }

    override fun onDestroy() {
        lock.withLock {
            layers.forEach { it.onDestroy() }
        }
    }

    override fun onUnload() {
        lock.withLock {
            layers.forEach { it.onUnload() }
        }
    }

    fun interface OnQuadeTixClickAllListener {
        fun onQuadeTixClickAll(results: List<NTQuadeTixTapResult>)
    }
}
