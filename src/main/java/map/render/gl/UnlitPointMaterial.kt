/*
 * Wraps one native GL3 unlit point material instance and forwards drawing, release, colour,
 * matrices, point size and scale, mesh and texture to it. A null matrix is replaced by one
 * identity matrix kept in the companion object and shared by every instance. A null colour, mesh
 * or texture leaves the native state untouched, because the native setter is never called. None of
 * the forwards use the graphicContext argument. The generic `native` property hands the same
 * object out as a NativeIMaterialInstance.
 */
package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3UnlitPointMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class UnlitPointMaterial(
    native: NativeGL3UnlitPointMaterialInstance
) : Material {

    /**
     * Internal, so code in this module can reach the typed instance with its point-specific
     * setters; other code sees only the generic `native` view.
     */
    internal val nativeMaterial: NativeGL3UnlitPointMaterialInstance = native

    override fun draw(graphicContext: GraphicContext) {
        nativeMaterial.draw()

    }

    override fun dispose() {
        nativeMaterial.release()

    }

    override fun setColor(color: FloatColor?) {
        // A null colour keeps the previous one.
        nativeMaterial.setColor(color ?: return)
    }

    override fun setLineWidth(lineWidth: Float) {
    }

    override fun setLineLeftShift(lineLeftShift: Float) {
    }

    override fun setMatrix(
        graphicContext: GraphicContext,
        worldMatrix: Matrix4?,
        viewMatrix: Matrix4?,
        projectionMatrix: Matrix4?
    ) {
        // A null matrix falls back to the shared identity matrix.
        var viewM = if (viewMatrix != null) viewMatrix else identityMatrix
        var projM = if (projectionMatrix != null) projectionMatrix else identityMatrix
        // The world matrix gets the same fallback inline, so a call with all three nulls passes
        // the one identity instance three times.
        nativeMaterial.setMatrix(worldMatrix ?: identityMatrix, viewM, projM)

    }

    override fun setOpacity(opacity: Float) {
        throw NullPointerException()

    }

    override fun setPointSize(width: Float, height: Float) {
        nativeMaterial.setPointSize(width, height)

    }

    override fun setPointScale(near: Float, far: Float) {
        nativeMaterial.setPointScale(near, far)

    }

    override fun setMesh(mesh: Mesh?) {
        if (mesh != null) {
            // The native mesh is set before requireGlMesh runs, and neither step happens for a
            // null mesh.
            nativeMaterial.setMesh(mesh.native)
        }
        mesh?.requireGlMesh()

    }

    override val native: NativeIMaterialInstance
        get() = nativeMaterial

    fun setTexture(texture: Texture?) {
        if (texture != null) {
            // requireGlTexture is called only inside this branch, after the native texture is set.
            nativeMaterial.setTexture(texture.native)
            texture.requireGlTexture()
        }
    }

    companion object {
        /**
         * Created once and shared by every UnlitPointMaterial as the null-matrix fallback; unlike
         * the texture material's copy it is public.
         */
        val identityMatrix: Matrix4 = Matrix4.newIdentity()
    }
}
