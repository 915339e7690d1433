package blink

import com.sysazo.components.map3.render.NTMapGLContext

/**
 * The copyright handler: the copyright notices of the map data, in the order they came and as a
 * set without repeats. The context builds it with none.
 */
class RenderManager(glContext: NTMapGLContext) : GLLayer(glContext) {

    @JvmField
    var callback: Callback? = null

    @JvmField
    var layers: ArrayList<String> = ArrayList()

    @JvmField
    var layerSet: LinkedHashSet<String> = LinkedHashSet()

    /** Holds the handler it was made for. */
    class Callback(@JvmField val manager: RenderManager)
}
