/*
 * Places a road-feature bitmap icon with the given anchor and optional zoom range. It can't be
 * dragged and is clickable only when a callback is passed. A tap then runs that callback, and drag
 * events are ignored.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.graphics.Bitmap
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.type.NTZoomRange
import map.traffic.AnchorPosition

class RoadFeatureMarker internal constructor(
    context: Context,
    icon: Bitmap,
    location: NTGeoLocation,
    markerGravity: AnchorPosition,
    range: NTZoomRange?,
    function: (() -> Unit)?
) : BaseMarker(
    context,
    MarkerType.FEATURE_ROAD,
    icon,
    location
) {

    init {
        setGravity(markerGravity)
        setZoomRange(range)
        setMarkerDragable(false)
        // A null function leaves the marker unclickable, and no click listener is set.
        setClickable(function != null)
        function?.let {
            setOnMarkerClickListener(object : Marker.OnMarkerClickListener {
                override fun onMarkerClick(marker: Marker?) {
                    function.invoke()
                }

                override fun onMarkerDrag(marker: Marker?, x: Float, y: Float) = Unit
                override fun onMarkerDragStart(marker: Marker?) = Unit
                override fun onMarkerDragCancel(marker: Marker?) = Unit
                override fun onMarkerDragEnd(marker: Marker?) = Unit
            })
        }
    }
}
