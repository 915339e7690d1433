package com.sysazo.map

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.map.manager.marker.LanraZoMarker

/**
 * The markers a screen puts on this map itself (MapFragment.mapManager.markerManager): each goes
 * to the map's marker manager, which draws it and hands it its taps.
 */
class MapMarkerAccess(val mapContext: MapContext) {

    /** A saved spot's marker at [coord], named [name], in its folder's [color] (orange without one). */
    fun addLanraZoMarker(coord: Coord, name: String, color: MyFolderColor?): LanraZoMarker {
        val marker = LanraZoMarker(mapContext, coord, name, color)
        mapContext.getTrafficModule().addMarker(marker)
        return marker
    }
}

/** The map's own managers that screens reach through MapFragment.mapManager. */
class MapManagerAccess(mapContext: MapContext) {
    val markerManager = MapMarkerAccess(mapContext)
}
