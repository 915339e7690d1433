/*
 * Defines the home marker, shown with the home icon at priority 3 from the first zoom-table level
 * up to the maximum zoom.
 */
package com.sysazo.map.manager.marker

import android.content.ContextWrapper
import app.drawable2.DrawableRes
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig

class HomeMarker(context: ContextWrapper) : Marker(context) {

    companion object {
        private val homeMinZoom = MapConfig.ZOOM_TABLE[0]
        private val homeMaxZoom = MapConfig.ZOOM_MAX_LEVEL
        private val homeIconRes = DrawableRes.map_icon_my_home
    }

    init {
        setZoomRange(NTZoomRange(homeMinZoom, homeMaxZoom))
        setIconId(homeIconRes)
        setPriority(3)
    }
}
