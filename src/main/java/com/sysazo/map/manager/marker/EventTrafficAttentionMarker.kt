/*
 * Puts an event-traffic attention marker at a coordinate. Its icon is an invisible resource, so
 * only the inflated callout shows, placed below the point. The init block sets the overlap mode,
 * icon, callout position, offset and zoom range, then calls updateCallout as its last step.
 */
package com.sysazo.map.manager.marker

import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.map.MapContext
import map.traffic.CalloutPosition2
import map.traffic.MarkerOverlapMode
import app.drawable2.DrawableRes
import com.sysazo.local.bike.R.layout as LayoutRes
import app.util8.toGeoLocation

class EventTrafficAttentionMarker internal constructor(
    context: MapContext,
    coord: Coord
) : ViewIconMarker(context, MarkerType.EVENT_TRAFFIC, coord.toGeoLocation()) {

    init {
        setCalloutCullingType(MarkerOverlapMode.OVERLAP)
        setIconId(DrawableRes.invisible_icon_resource)
        setCalloutPosition(CalloutPosition2.BELOW)
        // No horizontal shift; the callout moves 26 units along y.
        offset = PointF(0f, 26f)
        setZoomRange(NTZoomRange(MapConfig.ZOOM_TABLE[7], MapConfig.ZOOM_MAX_LEVEL))
        updateCallout()
    }

    override fun createCalloutView(): View = LayoutInflater.from(mContext)
        .inflate(LayoutRes.widget_event_traffic_attention_callout, null)
}
