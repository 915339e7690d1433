/*
 * Forwards line-shape calls to a native unlit bicolor material instance, which holds the state and
 * does the drawing. A null color or mesh leaves the native state unchanged, null matrices are
 * replaced by a shared identity, and the zoom level is ignored. After dispose releases the native
 * instance, native still returns that released object.
 */
package map.render.gl

import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3UnlitBicolorMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance
import app.geometry.Matrix4

class BicolorMaterial internal constructor(
    native: NativeGL3UnlitBicolorMaterialInstance,
) : LineShape {
    internal val material = native

    override fun setColor(color: FloatColor?) {
        color?.let(material::setColor)
    }

    override fun setDecimalZoomLevel(zoomLevel: Float) = Unit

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
        matrix3: Matrix4?,
    ) {
        material.setMatrix(
            matrix1 ?: identityMatrix,
            matrix2 ?: identityMatrix,
            matrix3 ?: identityMatrix
        )
    }

    override fun setMesh(mesh: Mesh?) {
        mesh?.let { material.setMesh(it.native) }

        mesh?.requireGlMesh()
    }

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
        /**
         * A single identity matrix is shared by every instance and passed for each null matrix
         * argument, so it must not be modified.
         */
        private val identityMatrix = Matrix4.newIdentity()
    }
}
