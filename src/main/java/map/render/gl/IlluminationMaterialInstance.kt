/*
 * Adapts a native GLES3 illumination material instance to the MaterialInstance interface. Mesh,
 * line width, matrices and draw calls are forwarded to the native instance, and null matrices are
 * swapped for a shared identity. Line left shift and alpha are accepted but do nothing here.
 * dispose releases the native instance.
 */
package map.render.gl

import android.graphics.PointF
import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3IlluminationMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class IlluminationMaterialInstance(
    val nativeInstance: NativeGL3IlluminationMaterialInstance
) : MaterialInstance {
    companion object {
        /**
         * One identity matrix is shared by every instance and used when a matrix is not given.
         */
        private val identity: Matrix4 = Matrix4.newIdentity()
    }

    // --------------------------------------------------------------------------------
    // 各自のライティング情報プロパティ

    private var clipZeroPoint = PointF()

    private var shadowClipZeroPoint = PointF()

    /**
     * 光の色。
     */
    private var lightColor = FloatColor(1f, 0.9f, 0f, 1f)

    // --------------------------------------------------------------------------------

    override fun dispose() {
        // Frees the native instance that every other method of this class forwards to.
        nativeInstance.release()
    }

    /**
     * A null mesh, or one with no native handle, sends nothing to the native instance;
     * requireGlMesh then throws IllegalStateException for any non-null mesh that is not a GlMesh.
     */
    override fun setMesh(mesh: Mesh?) {
        mesh?.native?.let {
            nativeInstance.setMesh(it)
        }
        mesh?.requireGlMesh()
    }

    /**
     * The width is passed to the native instance unchanged.
     */
    override fun setLineWidth(width: Float) {
        nativeInstance.setLineWidth(width)
    }

    override fun setLineLeftShift(left: Float) {}

    override fun setAlpha(alpha: Float) {}

    override val native: NativeIMaterialInstance
        get() = nativeInstance

    override fun setMatrix(
        graphicContext: GraphicContext,
        viewMatrix: Matrix4?, modelMatrix: Matrix4?, normalMatrix: Matrix4?
    ) {
        // A null matrix falls back to identity.
        nativeInstance.setMatrix(viewMatrix ?: identity, modelMatrix ?: identity, normalMatrix ?: identity)
    }

    /**
     * Drawing is done by the native instance using the mesh and matrices set earlier; the graphic
     * context is not passed to it.
     */
    override fun draw(graphicContext: GraphicContext) {
        nativeInstance.draw()
    }
}
