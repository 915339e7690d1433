/*
 * Flood icon for a section or a point, shown only within the given zoom range. Points are scaled
 * to 0.7 and sections to 0.75.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import app.drawable2.DrawableRes

/**
 * 洪水区間,ポイント項目
 */
class FloodMarker internal constructor(
    context: Context,
    location: NTGeoLocation,
    val name: String,
    isPoint: Boolean,
    minZoom: Float,
    maxZoom: Float
) : BaseMarker(
    context, MarkerType.MAP_FLOOD, if (isPoint)
        DrawableRes.map_icon_flood_point
    else DrawableRes.map_icon_flood, location
) {

    init {
        setZoomRange(NTZoomRange(minZoom, maxZoom))
        setScale(if (isPoint) 0.7f else 0.75f)
        // Starts hidden, so a caller must make it visible before it shows.
        setVisible(false)
    }

}
