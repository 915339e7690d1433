/*
 * Wraps an already-created native GLES3 index buffer so meshes can reach it through the
 * IndexBuffer interface, which exposes only the native handle.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3IndexBuffer
import com.sysazo.components.map3.render.ndk.mapengine.NativeIIndexBuffer

class GlIndexBuffer internal constructor(
    private val nativeBuffer: NativeGL3IndexBuffer,
    count: Int,
    type: Int
) : IndexBuffer {
    override val native: NativeIIndexBuffer get() = nativeBuffer

    companion object {
        /**
         * Builds the wrapper around a native buffer created elsewhere; GlMesh.create accepts no
         * other IndexBuffer type, so index buffers for GLES3 meshes go through this factory.
         */
        internal fun create(nativeBuffer: NativeGL3IndexBuffer, count: Int, type: Int): GlIndexBuffer {
            return GlIndexBuffer(nativeBuffer, count, type)
        }
    }
}
