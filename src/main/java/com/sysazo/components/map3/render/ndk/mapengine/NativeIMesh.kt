package com.sysazo.components.map3.render.ndk.mapengine

/**
 * A mesh of the native graphic context: the range of vertices (or indices) from [getFirst] of
 * length [getCount] that a material instance draws.
 */
interface NativeIMesh : NativeReference {

    fun getFirst(): Int

    fun getCount(): Int
}
