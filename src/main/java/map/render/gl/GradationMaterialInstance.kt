/*
 * Adapts a native gradation texture material to MaterialInstance. Matrices and mesh are passed to
 * the native object, draw and dispose call it directly, and alpha and line-shift settings are
 * ignored.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3GradationTextureMaterialInstance
import app.geometry.Matrix4

class GradationMaterialInstance internal constructor(override val native: NativeGL3GradationTextureMaterialInstance) : MaterialInstance {

    override fun setAlpha(alpha: Float) {}

    override fun setLineLeftShift(shift: Float) {}

    override fun setTimeOffset(offset: Float) {
        throw NullPointerException()
    }

    /**
     * Null matrices become the shared identity matrix.
     */
    override fun setMatrix(graphicContext: GraphicContext, iModelMat: Matrix4?, iModelTexMat: Matrix4?, iModelRotMat: Matrix4?) {
        native.setMatrix(iModelMat ?: identity, iModelTexMat ?: identity, iModelRotMat ?: identity)
    }

    override fun setMesh(mesh: Mesh?) {
        // A null mesh is skipped, so the mesh already set on the native side stays unchanged.
        mesh?.let { native.setMesh(it.native) }
        mesh?.requireGlMesh()
    }

    override fun draw(graphicContext: GraphicContext) {
        native.draw()
    }

    override fun dispose() {
        native.release()
    }

    companion object {
        /**
         * Created once and shared by every instance.
         */
        private val identity = Matrix4.newIdentity()
    }
}
