/*
 * Places a named spot at a coordinate with a folder-colored icon and a plain text callout to its
 * right. The icon comes from the folder color, which defaults to orange when none is given. The
 * same name goes into each of the callout layout's four text views.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.util8.toGeoLocation
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.map.R
import map.traffic.AnchorPosition
import map.traffic.CalloutPosition2
import map.traffic.MarkerOverlapMode

class LanraZoMarker(
    context: Context,
    coord: Coord,
    name: String,
    color: MyFolderColor? = null,
) : ViewIconMarker(
    context = context,
    markerType = MarkerType.My_SPOT_MARKER,
    location = coord.toGeoLocation(),
    iconResId = color?.mapIconResId ?: MyFolderColor.ORANGE.mapIconResId,
) {

    /**
     * RIGHT_OF replaces the ABOVE position set in ViewIconMarker's init.
     */
    init {
        setGravity(AnchorPosition.CENTER)
        setCalloutPosition(CalloutPosition2.RIGHT_OF)
        setCalloutCullingType(MarkerOverlapMode.OVERLAP)

        // The safe calls skip any of the four ids the inflated layout lacks, instead of throwing.
        calloutView
            .findViewById<TextView>(R.id.simple_text_callout_text1)
            ?.text = name

        calloutView
            .findViewById<TextView>(R.id.simple_text_callout_text2)
            ?.text = name

        calloutView
            .findViewById<TextView>(R.id.simple_text_callout_text3)
            ?.text = name

        calloutView
            .findViewById<TextView>(R.id.simple_text_callout_text4)
            ?.text = name

        updateCallout()
    }

    /**
     * コールアウトのViewを作成する。
     */
    override fun createCalloutView(): View {
        // Runs during ViewIconMarker's construction, before the name is available to it, so the
        // text is filled in init instead.
        return LayoutInflater.from(mContext).inflate(R.layout.widget_simple_text_callout, null)
    }

}
