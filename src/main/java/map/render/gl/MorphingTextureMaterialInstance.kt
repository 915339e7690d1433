/*
 * Adapts a native GLES3 morphing-texture material instance to the Layer interface. Mesh, texture,
 * matrices, UV scale, morphing rates, colors and draw calls are forwarded to the native instance.
 * Null matrices become the shared identity, and null colors or a null color matrix are skipped
 * rather than sent.
 */
package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3MorphingTextureMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class MorphingTextureMaterialInstance(
    private val nativeInstance: NativeGL3MorphingTextureMaterialInstance
) : Layer {
    companion object {
        /**
         * Shared by every instance and used in place of any null matrix passed to setMatrix.
         */
        private val identity: Matrix4 = Matrix4.newIdentity()
    }

    override fun dispose() {
        nativeInstance.release()
    }

    /**
     * A null mesh sends nothing to the native instance; any non-null mesh that is not a GlMesh
     * makes requireGlMesh throw.
     */
    override fun setMesh(mesh: Mesh?) {
        mesh?.native?.let {
            nativeInstance.setMesh(it)
        }
        mesh?.requireGlMesh()
    }

    override val native: NativeIMaterialInstance
        get() = nativeInstance

    /**
     * Same pattern as setMesh: the native texture is bound first if present, then requireGlTexture
     * is called on any non-null texture.
     */
    override fun setTexture(texture: Texture?) {
        texture?.native?.let {
            nativeInstance.setTexture(it)
        }
        texture?.requireGlTexture()
    }

    override fun setMatrix(
        graphicContext: GraphicContext,
        viewMatrix: Matrix4?, modelMatrix: Matrix4?, normalMatrix: Matrix4?
    ) {
        // Each null argument is replaced by the identity separately, so passing only a model
        // matrix sends identity for the view and normal matrices.
        nativeInstance.setMatrix(viewMatrix ?: identity, modelMatrix ?: identity, normalMatrix ?: identity)
    }

    /**
     * Both scales are forwarded unchanged.
     */
    override fun setUvScale(uScale: Float, vScale: Float) {
        nativeInstance.setUvScale(uScale, vScale)
    }

    override fun draw(graphicContext: GraphicContext) {
        nativeInstance.draw()
    }

    /**
     * Both rates are forwarded together in a single native call.
     */
    override fun setMorphingRate(morphingRate: Float, nextColorRate: Float) {
        nativeInstance.setMorphingRate(morphingRate, nextColorRate)
    }

    override fun setColor(color: FloatColor?) {
        // Like colorMatrix, a null color or colorOffset keeps the previous one.
        nativeInstance.setColor(color ?: return)
    }

    override fun setColorOffset(colorOffset: FloatColor?) {
        nativeInstance.setColorOffset(colorOffset ?: return)
    }

    /**
     * A null color matrix makes no native call.
     */
    override fun setColorMatrix(colorMatrix: Matrix4?) {
        colorMatrix?.let {
            nativeInstance.setColorMatrix(it)
        }
    }

    /**
     * Both colors must be non-null: if either is null the method returns before the native call,
     * so passing a fill color with a null stroke updates neither.
     */
    override fun setCircleColor(fillColor: FloatColor?, strokeColor: FloatColor?) {
        nativeInstance.setCircleColor(
            fillColor ?: return, strokeColor ?: return
        )
    }

    override fun setLineWidth(width: Float) {
        throw NullPointerException()
    }

    override fun setLineLeftShift(left: Float) {}

    override fun setAlpha(alpha: Float) {}
}
