package com.sysazo.components.map3.render.manager.calender

import com.sysazo.components.map3.options.access.loader.INTHolidayLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager

/**
 * Holds the holiday loader the map context hands it; like the config manager it needs no setup on init.
 */
class NTCalenderManager(mapGLContext: NTMapGLContext, private val loader: INTHolidayLoader) : NTAbstractGLManager(mapGLContext) {

    override fun init() {
        // nothing.
    }
}
