package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Polygon geometry held by the map engine's native side.
 */
interface NativeIPolygonGeometry : NativeIGeometry
