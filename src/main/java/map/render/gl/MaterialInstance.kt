package map.render.gl

import app.geometry.Matrix4
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

/**
 * A material bound to one native material instance: it takes the matrices and the mesh to draw,
 * then issues the draw call. Settings a material has no use for (alpha, line width, time offset)
 * are ignored by it.
 */
interface MaterialInstance {

    val native: NativeIMaterialInstance

    fun setMatrix(graphicContext: GraphicContext, matrix1: Matrix4?, matrix2: Matrix4?, matrix3: Matrix4?)

    fun setMesh(mesh: Mesh?)

    fun setLineLeftShift(shift: Float)

    fun setLineWidth(width: Float) {}

    fun setAlpha(alpha: Float) {}

    fun setTimeOffset(offset: Float) {}

    fun draw(graphicContext: GraphicContext)

    fun dispose()
}
