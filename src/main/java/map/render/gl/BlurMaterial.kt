/*
 * Wraps a native GL3 blur texture material behind the TextureBlendPass interface, forwarding the
 * settings it supports and ignoring the rest. Because material is lateinit, it must be assigned
 * before any call that reaches it, including dispose. draw forwards straight to the native
 * material and does not use the graphic context.
 */
package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3BlurTextureMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class BlurMaterial : TextureBlendPass {
    /**
     * Background colour, line shift, opacity and border colour are accepted and dropped, so the
     * native blur material never receives them.
     */
    override fun setBackgroundColor(color: FloatColor?) = Unit

    override fun setLineLeftShift(shift: Float) = Unit

    lateinit var material: NativeGL3BlurTextureMaterialInstance
    override fun dispose() = material.release()

    override fun getNative(): NativeIMaterialInstance = material

    fun enableStencilTest(enable: Boolean) {
        material.setStencilTestEnable(enable)
    }

    override fun setUvScale(x: Float, y: Float) {
        material.setUvScale(x, y)
    }

    fun setWeightSize(size: Int) {
        material.setWeightSize(size)
    }

    fun setWeightFactor(factor: Float) {
        material.setWeightFactor(factor)
    }


    override fun setOpacity(opacity: Float) = Unit

    override fun setBorderColor(borderColor: Matrix4?) = Unit

    // Not supported by this material.
    override fun setBlurRadius(radius: Float): Unit = throw NullPointerException()

    override fun setColor(color: FloatColor?) {
        // A null colour makes no native call, so the material keeps whatever colour it already
        // holds.
        color?.let { material.setColor(it) }
    }

    override fun setTexture(texture: Texture?) {
        texture?.let { material.setTexture(it.native) }
        texture?.requireGlTexture()
    }

    override fun draw(graphicContext: GraphicContext) {
        material.draw()
    }

    override fun setHorizontal(horizontal: Boolean) {
        material.setIsHorizontal(horizontal)
    }

    override fun setMesh(mesh: Mesh?) {
        mesh?.let { material.setMesh(it.native) }
        mesh?.requireGlMesh()
    }

    override fun setMatrices(
        graphicContext: GraphicContext,
        projectionMatrix: Matrix4?,
        modelViewMatrix: Matrix4?,
        faceMatrix: Matrix4?
    ) {
        // Each missing matrix is replaced by the shared identity matrix held in defaultColor, so
        // the native call always gets three matrices.
        val pm = projectionMatrix ?: defaultColor
        val mvm = modelViewMatrix ?: defaultColor
        val fm = faceMatrix ?: defaultColor

        material.setMatrix(pm, mvm, fm)
    }

    companion object {
        private val defaultColor = Matrix4.newIdentity()
    }
}
