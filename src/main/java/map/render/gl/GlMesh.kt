/*
 * Pairs a native GLES3 mesh with the vertex source and optional index buffer it was built from,
 * plus a draw range and the primitive mode as a GL constant. The companion create checks that both
 * buffers are the GLES3 types before constructing, so a GlMesh never holds a foreign buffer type.
 * Callers read the buffers back through the Mesh interface and free the native side with release.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Mesh
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMesh

class GlMesh private constructor(
    private val nativeMesh: NativeGL3Mesh,
    val first: Int,
    val count: Int,
    primitiveMode: PrimitiveMode,
    private val glVertexBuffer: VertexBufferSet,
    private val glIndexBuffer: GlIndexBuffer?
) : Mesh {
    /**
     * Converted once at construction with toGlInt, so for example PrimitiveMode.TRIANGLES is
     * stored as GLES20.GL_TRIANGLES.
     */
    val mode: Int = primitiveMode.toGlInt()

    override val vertexBuffer: VertexSource get() = glVertexBuffer
    override val indexBuffer: IndexBuffer? get() = glIndexBuffer
    override val native: NativeIMesh get() = nativeMesh

    @Deprecated("dispose()を使う", ReplaceWith("dispose()"))
    override fun release() {
        nativeMesh.release()
    }

    // Static

    companion object {
        internal fun create(
            nativeMesh: NativeGL3Mesh,
            first: Int, count: Int, primitiveType: PrimitiveMode,
            vertexBuffer: VertexSource, glIndexBuffer: IndexBuffer?
        ): GlMesh {
            // A vertex source of any other type makes check throw IllegalStateException with this
            // message before any mesh is built.
            check(vertexBuffer is VertexBufferSet) { "$vertexBuffer is not GLES3 type." }
            // A null index buffer skips the check and stays null; a non-null one must be a
            // GlIndexBuffer or check throws.
            val glIndexBufferSet = glIndexBuffer?.let {
                check(it is GlIndexBuffer) { "$it is not GLES3 type." }
                it
            }
            // Both values were type-checked above, so the smart casts let them be passed as
            // VertexBufferSet and GlIndexBuffer.
            return GlMesh(nativeMesh, first, count, primitiveType, vertexBuffer, glIndexBufferSet)
        }
    }
}
