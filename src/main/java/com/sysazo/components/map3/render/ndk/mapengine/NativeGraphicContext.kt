package com.sysazo.components.map3.render.ndk.mapengine

/**
 * The map engine's native graphic context, known by its native [instance] handle; renderers,
 * colliders and materials are set up in it.
 */
interface NativeGraphicContext {

    val instance: Long
}
