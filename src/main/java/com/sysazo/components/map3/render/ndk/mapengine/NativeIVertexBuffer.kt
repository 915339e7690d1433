package com.sysazo.components.map3.render.ndk.mapengine

/**
 * A vertex buffer of the native graphic context; [getCount] is the number of vertices.
 */
interface NativeIVertexBuffer : NativeReference {

    fun getCount(): Int
}
