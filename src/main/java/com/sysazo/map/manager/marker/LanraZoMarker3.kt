/*
 * Builds a map marker for a saved spot that shows an icon chosen by folder colour, with a callout
 * to its right whose text is restyled for day or night maps. The init block sets the zoom range,
 * icon, priority, subtitle, location and callout placement, then refreshes the callout.
 * applyColorMode finds the name text view inside the inflated callout, sets its colours and
 * outline width, and refreshes again. copy builds a LanraZoMarker2 from the same spot data.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.sysazo.local.bike.R.color as ColorRes
import app.drawable2.DrawableRes
import com.sysazo.local.bike.R.id as IdRes
import com.sysazo.local.bike.R.layout as LayoutRes
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.map.manager.marker.widget.LanraZoNameOutlineTextView
import map.traffic.CalloutPosition2
import map.traffic.DayNightMode
import map.traffic.MarkerOverlapMode

class LanraZoMarker3(
    private val context: Context,
    val spotId: String?,
    val name: String,
    val spotLocation: NTGeoLocation,
    subtitle: String?,
    val address: String?,
    val phone: String?,
    val website: String?,
    val openingHours: String?,
    val folderId: String,
    val folderColor: MyFolderColor?,
    val note: String?,
) : ViewIconMarker(context, MarkerType.My_SPOT_MARKER, spotLocation) {

    init {
        super.setZoomRange(NTZoomRange(MIN_ZOOM, MAX_ZOOM))
        // A spot whose folderColor is null gets DEFAULT_ICON_RES_ID instead of a folder-specific
        // icon.
        setIconId(folderColor?.mapIconResId ?: DEFAULT_ICON_RES_ID)
        setPriority(2)
        // The spot's subtitle is the marker's own; none reads as empty.
        setSubTitle(subtitle.orEmpty())
        location = spotLocation
        // コールアウト位置
        setCalloutPosition(CalloutPosition2.RIGHT_OF)
        // コールアウトの重なり順
        setCalloutCullingType(MarkerOverlapMode.OVERLAP)
        // Called last, once every callout setting above is in place.
        updateCallout()
    }

    override fun createCalloutView(): View {
        // The view is inflated with no parent, so layout_* attributes on the layout's root are not
        // applied. applyColorMode later looks up map_my_spot_name_text inside this view.
        return LayoutInflater.from(mContext)
            .inflate(LayoutRes.widget_map_my_spot_name_callout, null)
    }

    /**
     * Only DAY and NIGHT restyle the text; any other mode returns before updateCallout and leaves
     * the previous style. Colours are passed as resource ids, which LanraZoNameOutlineTextView
     * resolves when it draws.
     */
    fun applyColorMode(mapColorMode: DayNightMode) {
        val view = calloutView.findViewById<LanraZoNameOutlineTextView>(IdRes.map_my_spot_name_text)
        when (mapColorMode) {
            DayNightMode.DAY -> {
                // Turns off clipping to the view's outline so the clip cannot cut into the stroked
                // text border.
                view.outlineProvider = null
                view.clipToOutline = false
                view.text = null
                view.text = name
                view.borderColor = ColorRes.map_my_spot_icon_marker_text_day_border_color
                view.textColor = ColorRes.map_my_spot_icon_marker_text_day_color
                // The width is in pixels. At density 3.0 it is 2.5 × 3.0 = 7.5 px by day, against
                // 10.5 px at night. About half of the stroke lies outside the glyph edge.
                view.outlineWidth = 2.5f * view.context.resources.displayMetrics.density
            }
            DayNightMode.NIGHT -> {
                view.outlineProvider = null
                view.clipToOutline = false
                view.text = null
                view.text = name
                view.borderColor = ColorRes.map_my_spot_icon_marker_text_night_border_color
                view.textColor = ColorRes.map_my_spot_icon_marker_text_night_color
                view.outlineWidth = 3.5f * view.context.resources.displayMetrics.density
            }
            else -> return
        }
        updateCallout()
    }

    /**
     * Returns a LanraZoMarker2 built from this marker's spot data, passed in the constructor's
     * argument order.
     */
    fun copy(): LanraZoMarker2 = LanraZoMarker2(
        context,
        spotId,
        name,
        spotLocation,
        subtitle,
        address,
        phone,
        website,
        openingHours,
        folderId,
        folderColor,
        note
    )

    companion object {
        private val DEFAULT_ICON_RES_ID = DrawableRes.map_icon_my_spot_orange
        // The lower bound and MAX_ZOOM are passed together as the marker's zoom range in init.
        // Indexing element 0 fails if ZOOM_TABLE is empty.
        val MIN_ZOOM = MapConfig.ZOOM_TABLE[0]

        val MAX_ZOOM = MapConfig.ZOOM_MAX_LEVEL
    }
}
