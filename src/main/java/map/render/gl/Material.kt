package map.render.gl

import app.util4.FloatColor

/**
 * A material that draws points of a size scaled between near and far.
 */
interface Material : MaterialInstance {

    fun setColor(color: FloatColor?)

    fun setOpacity(opacity: Float)

    fun setPointSize(width: Float, height: Float)

    fun setPointScale(near: Float, far: Float)
}
