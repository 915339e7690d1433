/*
 * Marks a ferry departure or arrival point on a route result with one of two icons. The departure
 * icon is anchored at its bottom edge and the arrival icon at its center; neither can be dragged
 * or tapped.
 */
package com.sysazo.map.manager.marker

import com.sysazo.local.bike.data.Coord
import com.sysazo.map.MapContext
import map.traffic.AnchorPosition
import app.drawable2.DrawableRes
import app.util8.toGeoLocation

class FerryMarker internal constructor(
    context: MapContext,
    coord: Coord,
    departure: Boolean
) : BaseMarker(
    context,
    MarkerType.ROUTE_RESULT_FERRY,
    if (departure) DrawableRes.map_route_ferry_departure else DrawableRes.map_route_ferry_arrival,
    coord.toGeoLocation()
) {
    init {
        setGravity(if (departure) AnchorPosition.BOTTOM else AnchorPosition.CENTER)
        setDragable(false)
        setClickable(false)
    }
}
