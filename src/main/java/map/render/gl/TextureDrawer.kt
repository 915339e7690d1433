package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor

/**
 * A material that draws a texture, tinted by a colour, a colour matrix and offset, and scaled in
 * UV.
 */
interface TextureDrawer : MaterialInstance {

    fun setOpacity(opacity: Float)

    fun setTexture(texture: Texture?)

    fun setColor(color: FloatColor?)

    fun setColorMatrix(matrix: Matrix4?)

    fun setColorOffset(offset: FloatColor?)

    fun setUvScale(scaleU: Float, scaleV: Float)
}
