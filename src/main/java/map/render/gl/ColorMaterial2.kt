/*
 * Forwards line-shape calls to a native unlit color material instance, which holds the state and
 * draws. A null color or mesh leaves the native state as it was, null matrices become a shared
 * identity matrix, and the zoom level is ignored.
 */
package map.render.gl

import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3UnlitColorMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance
import app.geometry.Matrix4

class ColorMaterial2 internal constructor(native: NativeGL3UnlitColorMaterialInstance) : LineShape {
    private val material = native

    override fun setColor(color: FloatColor?) {
        color?.let(material::setColor)
    }

    override fun setDecimalZoomLevel(zoomLevel: Float) = Unit

    /**
     * Releases the native instance, but native keeps returning it afterwards, so callers must stop
     * using this object.
     */
    override fun dispose() {
        material.release()
    }

    override fun setSolidFlag(solid: Boolean) {
        material.setSolidFlag(solid)
    }

    override fun setMatrix(
        graphicContext: GraphicContext,
        matrix1: Matrix4?,
        matrix2: Matrix4?,
        matrix3: Matrix4?
    ) {
        material.setMatrix(matrix1 ?: identityMatrix, matrix2 ?: identityMatrix, matrix3 ?: identityMatrix)
    }

    override fun setMesh(mesh: Mesh?) {
        mesh?.let { material.setMesh(it.native) }

        mesh?.requireGlMesh()
    }

    /**
     * Stencil testing is switched on the native instance and stays set until changed; this setter
     * is not part of the LineShape overrides.
     */
    fun setStencilTestEnable(isStencilTestEnable: Boolean) = material.setStencilTestEnable(isStencilTestEnable)

    override val native: NativeIMaterialInstance
        get() = material

    override fun draw(graphicContext: GraphicContext) = material.draw()

    override fun setLineWidth(lineWidth: Float) {
        material.setLineWidth(lineWidth)
    }

    override fun setLineLeftShift(lineLeftShift: Float) {
        material.setLineLeftShift(lineLeftShift)
    }

    companion object {
        private val identityMatrix = Matrix4.newIdentity()
    }
}
