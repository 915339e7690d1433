package com.sysazo.components.map3.render.ndk.mapengine

/**
 * A renderable that draws a point geometry.
 */
interface NativeIPointRenderable : NativeIRenderable
