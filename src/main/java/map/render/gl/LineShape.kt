package map.render.gl

import app.util4.FloatColor

/**
 * A material for solid lines and shapes of one colour.
 */
interface LineShape : MaterialInstance {

    fun setColor(color: FloatColor?)

    fun setDecimalZoomLevel(zoomLevel: Float)

    fun setSolidFlag(solid: Boolean)
}
