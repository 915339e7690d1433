package com.sysazo.components.map3.render.ndk.mapengine

/**
 * An object of the map engine's native side, known by its native [instance] handle (0 once
 * released). [release] frees the native object; the cleanup registry also frees it when the Java
 * object is collected.
 */
interface NativeReference {

    val instance: Long

    fun release()
}
