package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIIndexBuffer

/**
 * An index buffer held by a native object.
 */
interface IndexBuffer {

    val native: NativeIIndexBuffer
}
