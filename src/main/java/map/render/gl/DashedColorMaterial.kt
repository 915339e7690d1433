/*
 * Forwards calls to a native unlit dashed-color material instance, which stores the line state and
 * draws. Unlike the solid materials, it passes the zoom level through and accepts dash intervals,
 * but defines no setSolidFlag. A null color or mesh changes nothing.
 */
package map.render.gl

import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3UnlitColorDashMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance
import app.geometry.Matrix4

class DashedColorMaterial internal constructor(
    native: NativeGL3UnlitColorDashMaterialInstance,
) : ColorMaterial {
    private val material = native

    override fun setColor(color: FloatColor?) {
        color?.let(material::setColor)
    }

    /**
     * The decimal zoom level is stored natively on each call, whereas the other materials in this
     * package discard it.
     */
    override fun setDecimalZoomLevel(zoomLevel: Float) {
        material.setDecimalZoomLevel(zoomLevel)
    }

    override fun dispose() {
        material.release()
    }

    override fun setMatrix(
        graphicContext: GraphicContext,
        matrix1: Matrix4?,
        matrix2: Matrix4?,
        matrix3: Matrix4?,
    ) {
        // A null matrix falls back to identity, since the native side needs all three.
        material.setMatrix(
            matrix1 ?: identityMatrix,
            matrix2 ?: identityMatrix,
            matrix3 ?: identityMatrix,
        )
    }

    override fun setMesh(mesh: Mesh?) {
        mesh?.let { material.setMesh(it.native) }

        mesh?.requireGlMesh()
    }

    override val native: NativeIMaterialInstance
        get() = material

    /**
     * The array is passed straight to the native instance, which defines its length and units.
     */
    override fun setDashIntervals(floatArray: FloatArray) = material.setDashIntervals(floatArray)

    override fun setLineWidth(lineWidth: Float) {
        material.setLineWidth(lineWidth)
    }

    override fun setLineLeftShift(lineLeftShift: Float) {
        material.setLineLeftShift(lineLeftShift)
    }

    override fun draw(graphicContext: GraphicContext) {
        material.draw()
    }

    companion object {
        private val identityMatrix = Matrix4.newIdentity()
    }
}
