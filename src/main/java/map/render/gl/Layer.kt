package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor

/**
 * A texture material that morphs from one colour state to the next at a given rate.
 */
interface Layer : MaterialInstance {

    fun setTexture(texture: Texture?)

    fun setUvScale(uScale: Float, vScale: Float)

    fun setMorphingRate(morphingRate: Float, nextColorRate: Float)

    fun setColor(color: FloatColor?)

    fun setColorOffset(colorOffset: FloatColor?)

    fun setColorMatrix(colorMatrix: Matrix4?)

    fun setCircleColor(fillColor: FloatColor?, strokeColor: FloatColor?)
}
