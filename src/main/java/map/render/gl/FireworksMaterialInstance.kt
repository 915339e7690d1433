/*
 * Binds a native fireworks material to the MaterialInstance calls the renderer makes. Matrices and
 * mesh are forwarded to the native object, draw and dispose go straight to it, and alpha and
 * left-shift calls have no effect.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3FireworksMaterialInstance
import app.geometry.Matrix4

class FireworksMaterialInstance internal constructor(override val native: NativeGL3FireworksMaterialInstance) : MaterialInstance {

    override fun setAlpha(alpha: Float) {}

    override fun setLineLeftShift(shift: Float) {}

    override fun setTimeOffset(offset: Float) {
        throw NullPointerException()
    }

    override fun setMatrix(graphicContext: GraphicContext, iModelMat: Matrix4?, iModelTexMat: Matrix4?, iModelRotMat: Matrix4?) {
        // Each null matrix is replaced by the one shared identity matrix.
        native.setMatrix(iModelMat ?: IDENTITY, iModelTexMat ?: IDENTITY, iModelRotMat ?: IDENTITY)
    }

    override fun setMesh(mesh: Mesh?) {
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
        private val IDENTITY = Matrix4.newIdentity()
    }
}
