/*
 * Builds a centered bitmap marker for feature-road signs and caution-road start points. It uses
 * the warning icon for all four icon states and keeps the marker clickable only for the start
 * type.
 */
package com.sysazo.local.bike.presentation.routesearch.result.featureroad

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.createRouteResultMarkerIconBitmap
import com.sysazo.map.manager.marker.BitmapMarker
import com.sysazo.map.manager.marker.MarkerType
import map.traffic.AnchorPosition

class SectionSignMarker(
    context: Context,
    markerType: MarkerType,
    location: NTGeoLocation
) : BitmapMarker(
    context,
    markerType,
    location,
    null
) {
    /**
     * The marker is built with a null fourth argument, so its icon is set here instead.
     */
    init {
        setGravity(AnchorPosition.CENTER)
        // Only the start markers of caution roads react to taps
        setClickable(markerType == MarkerType.CAUTION_ROAD_START)
        val markerIcon = createRouteResultMarkerIconBitmap(
            context, R.drawable.route_result_marker_warning
        )
        // If the icon bitmap could not be created, the marker keeps whatever icon BitmapMarker
        // gives it by default.
        if (markerIcon != null) {
            setIconBitmap(markerIcon, markerIcon, markerIcon, markerIcon)
        }
    }
}
