/*
 * Marker for traffic-text road info, placed at the from coordinate, else at the to coordinate,
 * else at a default NTGeoLocation(). It is anchored at its bottom.
 */
package com.sysazo.map.manager.marker

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.map.MapContext
import map.traffic.AnchorPosition
import app.util8.iconRes

class TrafficTextRoadMarker internal constructor(
    context: MapContext,
    roadInfo: TrafficTextRoadInfo
) : BaseMarker(
    context,
    MarkerType.TRAFFIC_ROAD_INFO,
    roadInfo.iconRes(),
    roadInfo.from?.coord?.let { NTGeoLocation(it.lat, it.lon) }
        ?: roadInfo.to?.coord?.let { NTGeoLocation(it.lat, it.lon) } ?: NTGeoLocation()
) {
    init {
        setGravity(AnchorPosition.BOTTOM)
        // Visible from ZOOM_TABLE[4] up to the table's last entry, rather than up to
        // ZOOM_MAX_LEVEL as in the event markers.
        setZoomRange(NTZoomRange(MapConfig.ZOOM_TABLE[4],MapConfig.ZOOM_TABLE.last()))
    }
}
