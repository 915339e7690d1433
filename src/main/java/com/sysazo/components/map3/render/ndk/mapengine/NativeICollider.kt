package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Native hit-testing over the collidables of a data source; it is set up and torn down with the
 * graphic context it runs in.
 */
interface NativeICollider : NativeReference {

    fun initialize(graphicContext: NativeGraphicContext)

    fun dispose(graphicContext: NativeGraphicContext)

    fun setDataSource(dataSource: NativeIDataSource)
}
