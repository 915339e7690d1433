package com.sysazo.map

import android.content.Context
import app.map.overlay.GarageLayer
import app.map.overlay.MarkerManager
import com.sysazo.map.manager.marker.GroupDriveMemberMarker

/**
 * What the group drive needs to put its members' markers on this map: the map's context (the
 * markers' context), the garage layer (the own position marker, whose scale the members' markers
 * take), the marker manager they are added to, and the markers shown, by member id.
 */
class GroupDriveMemberMarkers(val mMapContext: MapContext) {
    val garageLayer: GarageLayer get() = mMapContext.getModule(GarageLayer::class.java)!!
    val markerManager: MarkerManager get() = mMapContext.getTrafficModule()
    val cache: MutableMap<String, GroupDriveMemberMarker> = mutableMapOf()
}
