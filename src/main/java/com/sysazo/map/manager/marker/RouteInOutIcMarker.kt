/*
 * Route result marker for an interchange entry or exit: a fixed, clickable marker whose icon comes
 * from the interchange type, with the interchange name in a callout to its right and a limited
 * zoom span.
 */
package com.sysazo.map.manager.marker

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.route.RouteInOutIc
import com.sysazo.map.MapContext
import map.traffic.CalloutPosition2
import res.R
import app.util8.toGeoLocation

class RouteInOutIcMarker(
    context: MapContext,
    val routeInOutIc: RouteInOutIc
) : ViewIconMarker(
    context,
    MarkerType.ROUTE_RESULT_IN_OUT_IC,
    routeInOutIc.coord.toGeoLocation(),
    null,
    CalloutPosition2.RIGHT_OF,
) {

    init {
        // The superclass gets a null icon; the real icon is set here from the interchange type.
        setIconId(routeInOutIc.icType.iconRes)
        setMarkerDragable(false)
        setClickable(true)
        calloutView.findViewById<TextView>(R.id.ic_name).text = routeInOutIc.icCalloutName

        // ずーむれべるを設定
        val zoomTable = MapConfig.ZOOM_TABLE
        // Uses ZOOM_TABLE entries 0 and 14 as the range ends, so the table needs at least 15
        // entries.
        setZoomRange(NTZoomRange(zoomTable[0], zoomTable[14]))

        // Runs after the name is written so that the refreshed callout carries it.
        updateCallout()
    }

    override fun createCalloutView(): View {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.widget_in_out_ic_callout, null)
    }
}
