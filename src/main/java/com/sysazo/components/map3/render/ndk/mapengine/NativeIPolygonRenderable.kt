/*
 * Narrows renderables to polygon geometry and adds setters for UV mapping type and per-degree tile
 * scale.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import map.render.gl.PolygonRenderable

interface NativeIPolygonRenderable : NativeIRenderable {

    fun setGeometry(geometry: NativeIPolygonGeometry)

    override fun getGeometry(): NativeIPolygonGeometry?

    fun setUvMappingType(type: PolygonRenderable.UvMappingType)

    fun setUvTilePerDegreeScale(scale: Float)
}
