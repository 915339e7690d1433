package map.render.gl

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Buffers handed to GL: direct, in the platform's byte order, positioned at 0.
 */
object BufferUtil {

    /**
     * A direct FloatBuffer holding a copy of the array.
     */
    @JvmStatic
    fun makeFloatBuffer(array: FloatArray): FloatBuffer {
        val buffer = ByteBuffer.allocateDirect(array.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        buffer.put(array)
        buffer.position(0)
        return buffer
    }
}
