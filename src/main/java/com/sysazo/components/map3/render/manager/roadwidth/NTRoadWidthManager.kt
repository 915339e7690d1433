package com.sysazo.components.map3.render.manager.roadwidth

import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager

/**
 * Holds the road width loader the map context hands it; like the config manager it needs no setup on init.
 */
class NTRoadWidthManager(mapGLContext: NTMapGLContext, private val loader: INTRoadWidthLoader) : NTAbstractGLManager(mapGLContext) {

    override fun init() {
        // nothing.
    }
}
