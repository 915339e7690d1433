package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor

/**
 * What every texture material takes: the texture, a multiply colour, a colour matrix, an add
 * colour (offset) and a UV scale. The plain drawer (TextureDrawer) and the morphing one (Layer)
 * both draw a Texture this way.
 */
interface TextureMaterial : MaterialInstance {

    fun setTexture(texture: Texture?)

    fun setColor(color: FloatColor?)

    fun setColorMatrix(matrix: Matrix4?)

    fun setColorOffset(offset: FloatColor?)

    fun setUvScale(scaleU: Float, scaleV: Float)
}
