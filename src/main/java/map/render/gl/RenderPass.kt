package map.render.gl

import app.util4.FloatColor

/**
 * A pass that binds its target and clears it to [clearColor] before drawing into it.
 */
interface RenderPass {

    var clearColor: FloatColor

    fun execute()
}
