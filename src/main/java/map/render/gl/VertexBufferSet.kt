/*
 * Builds one GL vertex buffer object for each of five attributes (positions, colours, UVs, normals
 * and extrusions), uploads their first data and hands the VBO ids to a native GL3 vertex buffer.
 * create fills any attribute that was not given with a zero-filled float buffer, so all five VBOs
 * exist in every set. The bind methods later re-upload new data into the existing position, UV or
 * extrusion VBO when the new stride matches the one recorded at creation. Every GL call here needs
 * a current GL context on the calling thread.
 */
package map.render.gl

import android.opengl.GLES20
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Context
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3VertexBuffer
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3VertexBufferBuilder
import com.sysazo.components.map3.render.ndk.mapengine.NativeIVertexBuffer
import java.nio.Buffer

class VertexBufferSet private constructor(
    val buffer: NativeGL3VertexBuffer,
    private val count: Int,
    val positions: BufferInfo,
    val colors: BufferInfo?,
    val uvs: BufferInfo?,
    val normals: BufferInfo?,
    val extrusions: BufferInfo?
) : VertexSource {
    /**
     * Records what a VBO was created with: its GL name, its components per vertex, its byte stride
     * and its component type.
     */
    data class BufferInfo(
        val vboPtr: Int,
        val coordsPerVertex: Int,
        val stride: Int,
        val bufferType: VertexDataType
    ) {
        /**
         * Maps the component type to the matching GL enum, for example FLOAT to GL_FLOAT. This
         * when expression has no else branch, so it covers every VertexDataType.
         */
        val glType: Int
            get() = when (bufferType) {
                VertexDataType.BYTE -> GLES20.GL_BYTE
                VertexDataType.U_BYTE -> GLES20.GL_UNSIGNED_BYTE
                VertexDataType.SHORT -> GLES20.GL_SHORT
                VertexDataType.U_SHORT -> GLES20.GL_UNSIGNED_SHORT
                VertexDataType.INT -> GLES20.GL_INT
                VertexDataType.U_INT -> GLES20.GL_UNSIGNED_INT
                VertexDataType.FLOAT -> GLES20.GL_FLOAT
            }
    }

    companion object VertexBufferFactory {
        fun create(
            nativeGL3Context: NativeGL3Context,
            count: Int,
            positions: VertexSource.Vec3Buffer,
            colors: VertexSource.RawVertexBuffer? = null,
            uvs: VertexSource.Vec2Buffer? = null,
            normals: VertexSource.FloatBufferAttribute? = null,
            extrusions: VertexSource.Vec4Buffer? = null
        ): VertexBufferSet {
            // Default buffers are zero-filled and sized from count: count*2 floats for UVs and
            // count*4 floats for colours, normals and extrusions. With count 100, the normal
            // default holds 400 floats, which is 1600 bytes and matches the 100*16 bytes uploaded
            // for it.
            val localUvs = uvs ?: VertexSource.Vec2Buffer(BufferUtil.makeFloatBuffer(FloatArray(count * 2)))
            val localColors = colors ?: VertexSource.RawVertexBuffer(BufferUtil.makeFloatBuffer(FloatArray(count * 4)))
            val localNormals = normals ?: VertexSource.FloatBufferAttribute(BufferUtil.makeFloatBuffer(FloatArray(count * 4)))
            val localExtrusions = extrusions ?: VertexSource.Vec4Buffer(BufferUtil.makeFloatBuffer(FloatArray(count * 4)), 4, 16)

            val positionsBuffer = createBuffer(
                count = count,
                coordsPerVertex = positions.componentCount,
                stride = positions.stride,
                bufferType = positions.componentType,
                buffer = positions.buffer
            )

            val colorsBuffer = createBuffer(
                count = count,
                coordsPerVertex = localColors.elementBytes,
                stride = localColors.stride,
                bufferType = localColors.componentType,
                buffer = localColors.buffer
            )

            val uvBuffer = createBuffer(
                count = count,
                coordsPerVertex = localUvs.componentCount,
                stride = localUvs.stride,
                bufferType = localUvs.componentType,
                buffer = localUvs.buffer
            )

            // Normals always get 4 components and a 16-byte stride here, whatever the layout of
            // the buffer passed in.
            val normalBuffer = createBuffer(
                count = count,
                coordsPerVertex = 4,    // xyzw
                stride = 16,
                bufferType = localNormals.componentType,
                buffer = localNormals.buffer
            )

            val extrusionBuffer = createBuffer(
                count = count,
                coordsPerVertex = localExtrusions.componentCount,
                stride = localExtrusions.stride,
                bufferType = localExtrusions.componentType,
                buffer = localExtrusions.buffer
            )

            // Unbinds GL_ARRAY_BUFFER after the five uploads, so later array-buffer calls cannot
            // write into the last VBO created.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
            checkGLError()

            val buffer = NativeGL3VertexBufferBuilder
                .builder(count)
                .positions(positionsBuffer)
                .colors(colorsBuffer)
                .uvs(uvBuffer)
                .normals(normalBuffer)
                .extrusions(extrusionBuffer)
                .build(nativeGL3Context.nativeCleanupRegistry, nativeGL3Context)

            return VertexBufferSet(
                buffer, count,
                positionsBuffer, colorsBuffer, uvBuffer,
                normalBuffer, extrusionBuffer
            )
        }

        /**
         * Generates one VBO name, binds it and uploads count*stride bytes from buffer with
         * GL_STREAM_DRAW, leaving the VBO bound. For example, 100 vertices with a 12-byte stride
         * upload 1200 bytes, so buffer must have at least that many bytes remaining.
         */
        private fun createBuffer(
            count: Int,
            coordsPerVertex: Int,
            stride: Int,
            bufferType: VertexDataType,
            buffer: Buffer
        ): BufferInfo {
            val ret = IntArray(1)
            GLES20.glGenBuffers(1, ret, 0)
            val vboPtr = ret[0]
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboPtr)
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, count * stride, buffer, GLES20.GL_STREAM_DRAW)
            checkGLError()
            return VertexBufferSet.BufferInfo(
                vboPtr = vboPtr,
                coordsPerVertex = coordsPerVertex,
                stride = stride,
                bufferType = bufferType
            )
        }

        /**
         * Replaces the whole store of an existing VBO with size bytes from b, and leaves that VBO
         * bound to GL_ARRAY_BUFFER.
         */
        private fun uploadBuffer(id: Int, size: Int, b: Buffer) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, id)
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size, b, GLES20.GL_STREAM_DRAW)
            checkGLError()
        }
    }

    override val native: NativeIVertexBuffer get() = buffer

    override fun getCount(): Int = count

    override fun bindVec3Buffer(graphicContext: GraphicContext, positions: VertexSource.Vec3Buffer): Boolean {
        // A stride that differs from the creation stride returns false and uploads nothing. When
        // the stride matches, count times that stride in bytes goes into the same VBO.
        if (this.positions.stride != positions.stride)
            return false
        uploadBuffer(this.positions.vboPtr, this.count * positions.stride, positions.buffer)
        return true
    }

    override fun bindVec2Buffer(graphicContext: GraphicContext, uvs: VertexSource.Vec2Buffer): Boolean {
        val uvPtr = this.uvs
        // uvs and extrusions are nullable fields even though create always fills them. A null
        // field or a stride mismatch returns false with no upload.
        if (uvPtr != null && uvPtr.stride == uvs.stride) {
            uploadBuffer(uvPtr.vboPtr, count * uvs.stride, uvs.buffer)
            return true
        }
        return false
    }

    override fun bindVec4Buffer(graphicContext: GraphicContext, extrusions: VertexSource.Vec4Buffer): Boolean {
        val xPtr = this.extrusions
        if (xPtr != null && xPtr.stride == extrusions.stride) {
            uploadBuffer(xPtr.vboPtr, count * extrusions.stride, extrusions.buffer)
            return true
        }
        return false
    }
}
