package com.sysazo.components.map3.render.manager.roadimpassable

import com.sysazo.components.map3.options.access.loader.INTRoadImpassableLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager

/**
 * Holds the impassable road loader the map context hands it; like the config manager it needs no setup on init.
 */
class NTRoadImpassableManager(mapGLContext: NTMapGLContext, private val loader: INTRoadImpassableLoader) : NTAbstractGLManager(mapGLContext) {

    override fun init() {
        // nothing.
    }
}
