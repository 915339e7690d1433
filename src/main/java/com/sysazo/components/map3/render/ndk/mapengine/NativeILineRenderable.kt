package com.sysazo.components.map3.render.ndk.mapengine

/**
 * A renderable that draws a line geometry.
 */
interface NativeILineRenderable : NativeIRenderable {

    override fun getGeometry(): NativeILineGeometry?

    fun setGeometry(geometry: NativeILineGeometry)
}
