/*
 * Defines a map marker for a saved spot. It carries the spot's details alongside the marker so
 * that toDetailMarker can hand them all to a LanraZoMarker3.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.map.MapConfig
import app.drawable2.DrawableRes

class LanraZoMarker2(
    val context: Context,
    val spotId: String?,
    val name: String,
    val spotLocation: NTGeoLocation,
    val address: String?,
    val phone: String?,
    val openingHours: String?,
    val website: String?,
    val memo: String?,
    val folderId: String,
    val folderColor: MyFolderColor?,
    val colorName: String?
) : Marker(context) {

    companion object {
        private val minZoom = MapConfig.ZOOM_TABLE[0]

        private val maxZoom = MapConfig.ZOOM_MAX_LEVEL

        private val iconRes = DrawableRes.map_icon_my_spot_orange
    }

    init {
        // Same zoom range as HomeMarker, from the first zoom-table level to the maximum zoom, but
        // with priority 2 instead of 3.
        setZoomRange(NTZoomRange(minZoom, maxZoom))
        // Uses the folder color's icon, falling back to the orange spot icon when folderColor is
        // null.
        setIconId(folderColor?.mapIconResId ?: iconRes)
        setPriority(2)
        // The marker is placed at spotLocation, the same value toDetailMarker passes on.
        setLocation(spotLocation)
    }

    /**
     * Passes every constructor argument to LanraZoMarker3 in the same order, so the parameter lists
     * must stay aligned.
     */
    fun toDetailMarker(): LanraZoMarker3 {
        return LanraZoMarker3(
            context,
            spotId,
            name,
            spotLocation,
            address,
            phone,
            openingHours,
            website,
            memo,
            folderId,
            folderColor,
            colorName
        )
    }
}
