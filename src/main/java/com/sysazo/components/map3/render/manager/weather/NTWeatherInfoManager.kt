package com.sysazo.components.map3.render.manager.weather

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager

/**
 * The weather info manager has no loader; the map context always adds it, and it needs no setup on init.
 */
class NTWeatherInfoManager(mapGLContext: NTMapGLContext) : NTAbstractGLManager(mapGLContext) {

    override fun init() {
        // nothing.
    }
}
