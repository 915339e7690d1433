package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor

/**
 * A texture material that morphs from one colour state to the next at a given rate.
 */
interface Layer : TextureMaterial {

    fun setMorphingRate(morphingRate: Float, nextColorRate: Float)

    fun setCircleColor(fillColor: FloatColor?, strokeColor: FloatColor?)
}
