/*
 * Defines the Mesh contract that material instances bind: a vertex source, an optional index
 * buffer and the native mesh handle. Two internal helpers sit alongside it: one asserts that a
 * mesh is the GLES3 GlMesh, and one maps PrimitiveMode values to GLES20 draw-mode constants.
 */
package map.render.gl

import android.opengl.GLES20
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMesh

/**
 * Vertices, optional indices and the native mesh a material draws from. [release] frees the
 * native mesh.
 */
interface Mesh {

    val vertexBuffer: VertexSource

    val indexBuffer: IndexBuffer?

    val native: NativeIMesh

    fun release()
}

/**
 * Used by material instances after they bind a mesh; anything other than a GlMesh throws
 * IllegalStateException with this message.
 */
internal fun Mesh.requireGlMesh() {
    check(this is GlMesh) { "$this is not GLES3 type." }
}

/**
 * The when is used as an expression, so it must cover every PrimitiveMode; adding a mode without a
 * mapping here stops the build.
 */
internal fun PrimitiveMode.toGlInt(): Int {
    return when (this) {
        PrimitiveMode.POINTS -> GLES20.GL_POINTS
        PrimitiveMode.LINES -> GLES20.GL_LINES
        PrimitiveMode.LINE_STRIP -> GLES20.GL_LINE_STRIP
        PrimitiveMode.LINE_LOOP -> GLES20.GL_LINE_LOOP
        PrimitiveMode.TRIANGLES -> GLES20.GL_TRIANGLES
        PrimitiveMode.TRIANGLE_STRIP -> GLES20.GL_TRIANGLE_STRIP
        PrimitiveMode.TRIANGLE_FAN -> GLES20.GL_TRIANGLE_FAN
    }
}
