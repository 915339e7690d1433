package com.sysazo.components.map3.render.ndk.mapengine

/**
 * An index buffer of the native graphic context; [getCount] is the number of indices.
 */
interface NativeIIndexBuffer : NativeReference {

    fun getCount(): Int
}
