package com.sysazo.components.map3.render.ndk.mapengine

/**
 * A 2D texture of the native graphic context, of [texWidth] by [texHeight] pixels.
 */
interface NativeITexture2D : NativeReference {

    val texWidth: Int

    val texHeight: Int
}
