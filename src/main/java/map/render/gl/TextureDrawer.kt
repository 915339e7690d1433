package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor

/**
 * A material that draws a texture, tinted by a colour, a colour matrix and offset, and scaled in
 * UV.
 */
interface TextureDrawer : TextureMaterial {

    fun setOpacity(opacity: Float)

}
