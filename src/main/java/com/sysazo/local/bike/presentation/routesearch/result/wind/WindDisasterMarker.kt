/*
 * A clickable, centred bitmap marker for one wind-disaster section, tagged with the index that the
 * manager uses for clicks and selection. If the icon bitmap cannot be created, no icon is set, and
 * otherwise the same bitmap is passed for all four arguments. updateSelected changes the selected
 * flag and the priority together.
 */
package com.sysazo.local.bike.presentation.routesearch.result.wind

import android.content.Context
import map.traffic.AnchorPosition
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.createRouteResultMarkerIconBitmap
import com.sysazo.map.manager.marker.BitmapMarker
import com.sysazo.map.manager.marker.MarkerType

internal class WindDisasterMarker(
    context: Context,
    val sectionIndex: Int,
    location: NTGeoLocation,
) : BitmapMarker(context, MarkerType.WIND_DISASTER, location, null) {

    init {
        setGravity(AnchorPosition.CENTER)
        setClickable(true)
        createRouteResultMarkerIconBitmap(context, R.drawable.map_marker_wind_disaster)?.let {
            setIconBitmap(it, it, it, it)
        }
    }

    fun updateSelected(selected: Boolean) {
        setSelected(selected)
        // With an offset of 1, a selected marker gets priority 9 and every other marker gets 8.
        setPriority(if (selected) 8 + SELECTED_PRIORITY_OFFSET else 8)
    }
}
