package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

/**
 * A material that draws a texture blended over what is already drawn (blurred horizontally or
 * vertically, tinted, scaled in UV), bound to one native material instance.
 */
interface TextureBlendPass {

    fun getNative(): NativeIMaterialInstance

    fun setMatrices(graphicContext: GraphicContext, projectionMatrix: Matrix4?, modelViewMatrix: Matrix4?, faceMatrix: Matrix4?)

    fun setMesh(mesh: Mesh?)

    fun setTexture(texture: Texture?)

    fun setColor(color: FloatColor?)

    fun setBackgroundColor(color: FloatColor?)

    fun setBorderColor(borderColor: Matrix4?)

    fun setOpacity(opacity: Float)

    fun setUvScale(x: Float, y: Float)

    fun setBlurRadius(radius: Float)

    fun setHorizontal(horizontal: Boolean)

    fun setLineLeftShift(shift: Float)

    fun draw(graphicContext: GraphicContext)

    fun dispose()
}
