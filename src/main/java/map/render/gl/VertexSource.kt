/*
 * Describes a vertex data source that can bind 2-, 3- and 4-component float buffers, report a
 * count and expose its native vertex buffer. The nested classes bundle a buffer with its component
 * type, its component count and its stride in bytes. For the float vectors the stride is 4 bytes
 * times the component count, so 8, 12 and 16. RawVertexBuffer carries any java.nio.Buffer with a
 * caller-chosen type and stride.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIVertexBuffer
import java.nio.Buffer
import java.nio.FloatBuffer

interface VertexSource {

    fun bindVec2Buffer(graphicContext: GraphicContext, vec2Buffer: Vec2Buffer): Boolean

    fun bindVec3Buffer(graphicContext: GraphicContext, vec3Buffer: Vec3Buffer): Boolean

    fun bindVec4Buffer(graphicContext: GraphicContext, vec4Buffer: Vec4Buffer): Boolean

    fun getCount(): Int

    val native: NativeIVertexBuffer

    class Vec2Buffer(
        val buffer: FloatBuffer,
    ) {
        /**
         * These values are fixed in the class body, so unlike Vec3Buffer and Vec4Buffer the count
         * and stride can't be passed in.
         */
        val componentCount: Int = 2
        val stride: Int = 8
        val componentType: VertexDataType = VertexDataType.FLOAT
    }

    /**
     * The defaults give 3 floats of 4 bytes, a 12-byte stride; passing other values describes a
     * different layout.
     */
    class Vec3Buffer(
        val buffer: FloatBuffer,
        val componentCount: Int = 3,
        val stride: Int = 12,
    ) {
        val componentType: VertexDataType = VertexDataType.FLOAT

        constructor(buffer: FloatBuffer) : this(buffer, 3, 12)
    }

    /**
     * Defaults are 4 floats of 4 bytes, a 16-byte stride.
     */
    class Vec4Buffer(
        val buffer: FloatBuffer,
        val componentCount: Int = 4,
        val stride: Int = 16,
    ) {
        val componentType: VertexDataType = VertexDataType.FLOAT

        constructor(buffer: FloatBuffer) : this(buffer, 4, 16)
    }

    class RawVertexBuffer(
        val buffer: Buffer,
        val componentType: VertexDataType,
        val stride: Int,
    ) {
        val elementBytes: Int = 4

        /**
         * The FloatBuffer shortcut assumes float data with a 16-byte stride, the same as four
         * 4-byte floats per vertex.
         */
        constructor(buffer: FloatBuffer) : this(buffer, VertexDataType.FLOAT, 16)
    }

    /**
     * Carries only the buffer and its float type; it has no component count or stride.
     */
    class FloatBufferAttribute(val buffer: FloatBuffer) {

        val componentType: VertexDataType = VertexDataType.FLOAT

    }

}
