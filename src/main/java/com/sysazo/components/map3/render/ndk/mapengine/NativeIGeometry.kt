package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Geometry held by the map engine's native side (points, lines, polygons), drawn by a renderable
 * and hit-tested by a collidable.
 */
interface NativeIGeometry : NativeReference
