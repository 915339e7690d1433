/*
 * Wraps one native GL3 unlit texture material instance behind the TextureDrawer interface and
 * forwards each setting to it. Besides the matrices, colour, mesh and texture, it also forwards a
 * colour matrix, a colour offset and a UV scale. Null arguments are handled without calling native
 * code: a null matrix becomes a private shared identity matrix, while a null colour, colour
 * matrix, colour offset, mesh or texture is skipped. The graphicContext arguments are ignored, and
 * dispose releases the native instance.
 */
package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3UnlitTextureMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class UnlitTextureMaterial(
    native: NativeGL3UnlitTextureMaterialInstance,
) : TextureDrawer {

    /**
     * Private, unlike UnlitPointMaterial's field, so callers can reach the native object only
     * through the generic `native` property.
     */
    private val nativeMaterial: NativeGL3UnlitTextureMaterialInstance = native

    override fun draw(graphicContext: GraphicContext) {
        nativeMaterial.draw()
    }

    override fun setLineWidth(lineWidth: Float) {
    }

    override fun setLineLeftShift(lineLeftShift: Float) {
    }

    override fun setMatrix(
        graphicContext: GraphicContext,
        worldMatrix: Matrix4?,
        viewMatrix: Matrix4?,
        projectionMatrix: Matrix4?,
    ) {
        // Each null matrix is replaced on its own, so passing only a world matrix yields world,
        // identity, identity.
        val safeWorldMatrix = worldMatrix ?: identityMatrix
        val safeViewMatrix = viewMatrix ?: identityMatrix
        val safeProjectionMatrix = projectionMatrix ?: identityMatrix
        nativeMaterial.setMatrix(safeWorldMatrix, safeViewMatrix, safeProjectionMatrix)
    }

    override fun setOpacity(opacity: Float) {
        throw NullPointerException()
    }

    override fun setMesh(mesh: Mesh?) {
        if (mesh != null) {
            nativeMaterial.setMesh(mesh.native)
        }
        // The safe call means requireGlMesh runs only for a non-null mesh, after its native handle
        // has been passed on.
        mesh?.requireGlMesh()
    }

    override fun dispose() {
        nativeMaterial.release()
    }

    override val native: NativeIMaterialInstance
        get() = nativeMaterial

    override fun setTexture(texture: Texture?) {
        if (texture != null) {
            nativeMaterial.setTexture(texture.native)
        }
        // Same effect as calling it inside the branch above: nothing happens for a null texture.
        texture?.requireGlTexture()
    }

    override fun setColor(color: FloatColor?) {
        nativeMaterial.setColor(color ?: return)
    }

    /**
     * A null colour matrix, colour or offset keeps the previous one.
     */
    override fun setColorMatrix(matrix: Matrix4?) {
        if (matrix != null) {
            nativeMaterial.setColorMatrix(matrix)
        }
    }

    override fun setColorOffset(offset: FloatColor?) {
        nativeMaterial.setColorOffset(offset ?: return)
    }

    /**
     * Both factors go to native code unchanged, with no range check here.
     */
    override fun setUvScale(scaleU: Float, scaleV: Float) {
        nativeMaterial.setUvScale(scaleU, scaleV)
    }

    companion object {
        /**
         * A separate identity instance from UnlitPointMaterial's, visible only inside this class.
         */
        private val identityMatrix: Matrix4 = Matrix4.newIdentity()
    }
}
