package map.render.gl

import app.util4.FloatColor

/**
 * A material for dashed lines of one colour.
 */
interface ColorMaterial : MaterialInstance {

    fun setColor(color: FloatColor?)

    fun setDecimalZoomLevel(zoomLevel: Float)

    fun setDashIntervals(floatArray: FloatArray)
}
