package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Point geometry held by the map engine's native side.
 */
interface NativeIPointGeometry : NativeIGeometry
