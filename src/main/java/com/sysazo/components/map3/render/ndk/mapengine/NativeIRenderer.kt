package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

/**
 * Draws the renderables of its data source with a camera, in the graphic context it was
 * initialized in; draw reports whether anything was drawn.
 */
interface NativeIRenderer : NativeReference {

    fun setDataSource(dataSource: NativeIDataSource)

    fun initialize(graphicContext: NativeGraphicContext)

    fun dispose(graphicContext: NativeGraphicContext)

    fun draw(graphicContext: NativeGraphicContext, camera: NTNvProjectionCamera): Boolean
}
