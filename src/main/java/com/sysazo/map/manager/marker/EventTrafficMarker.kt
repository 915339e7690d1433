/*
 * Shows the event-traffic icon with a callout that displays the event name. The init block writes
 * the name into the callout view that createCalloutView inflates, then limits the zoom range. It
 * calls updateCallout only after those settings.
 */
package com.sysazo.map.manager.marker

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.map.MapContext
import map.traffic.MarkerOverlapMode
import com.sysazo.local.bike.R.color as ColorRes
import app.drawable2.DrawableRes
import com.sysazo.local.bike.R.id as IdRes
import com.sysazo.local.bike.R.layout as LayoutRes
import app.util8.toGeoLocation

/**
 * イベント混雑項目
 */
class EventTrafficMarker(
    context: MapContext,
    provId: String,
    spotId: String,
    name: String,
    coord: Coord,
    date: String
) : ViewIconMarker(
    context, MarkerType.EVENT_TRAFFIC, coord.toGeoLocation(), DrawableRes.map_icon_event_traffic
) {
    init {
        setCalloutCullingType(MarkerOverlapMode.OVERLAP)
        calloutView.apply {
            // Only the name is written into the callout; no other constructor argument is shown
            // there.
            findViewById<TextView>(IdRes.event_traffic_event_name).text = name
        }
        // Same zoom range as EventTrafficAttentionMarker, from ZOOM_TABLE[7] up to ZOOM_MAX_LEVEL,
        // so both marker kinds appear and disappear at the same zooms.
        setZoomRange(NTZoomRange(MapConfig.ZOOM_TABLE[7], MapConfig.ZOOM_MAX_LEVEL))
        updateCallout()
    }

    override fun createCalloutView(): View = LayoutInflater.from(mContext)
        .inflate(LayoutRes.widget_event_traffic_callout, null)

    /**
     * Color resource used for the callout's pressed state.
     */
    override fun getCalloutPressColorId(): Int = ColorRes.ripple_effect
}
