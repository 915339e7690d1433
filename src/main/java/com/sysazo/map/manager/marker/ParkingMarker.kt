/*
 * Shows a parking spot as a bitmap icon drawn from a layout, with the spot's name in a callout to
 * its right. A companion function builds the icon because the superclass constructor needs it
 * before the instance exists. refreshParkingCallout rescales the icon, swaps in a large or normal
 * callout layout and refills the name from the stored spot each time.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util8.toGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.map.R
import map.traffic.CalloutPosition2
import map.traffic.MarkerOverlapMode

class ParkingMarker(
    context: Context,
    parking: Spot,
    minZoom: Float? = null,
) : ViewCalloutMarker(
    context = context,
    markerType = MarkerType.PARKING,
    location = parking.coord.toGeoLocation(),
    bitmap = createParkingIcon(context, parking),
) {

    /**
     * Kept as a property because refreshParkingCallout needs the name after construction, when the
     * constructor parameter is no longer reachable.
     */
    val spot: Spot = parking

    init {
        setCalloutPosition(CalloutPosition2.RIGHT_OF)
        setCalloutCullingType(MarkerOverlapMode.OVERLAP)

        calloutView
            .findViewById<TextView>(R.id.parking_callout_text)
            .text = parking.name

        updateCallout()

        // With no minZoom, no zoom range is set here. Otherwise the range runs from minZoom to the
        // map's maximum level.
        minZoom?.let {
            setZoomRange(NTZoomRange(it, MapConfig.ZOOM_MAX_LEVEL))
        }
    }

    override fun createCalloutView(): View {
        // Called from ViewCalloutMarker's constructor before spot is assigned, so it can rely only
        // on mContext.
        return LayoutInflater.from(mContext).inflate(R.layout.widget_parking_text_callout, null)
    }

    fun refreshParkingCallout(iconImageScale: Float, isFocused: Boolean) {
        setScale(iconImageScale)
        // Inflates a fresh view on every call. calloutView still refers to the view made at
        // construction, so the name is set through callout instead.
        setCallout(if (isFocused) {
            LayoutInflater.from(mContext).inflate(R.layout.widget_parking_text_callout_large, null)
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.widget_parking_text_callout, null)
        })
        callout?.findViewById<TextView>(R.id.parking_callout_text)?.text = spot.name
        updateCallout()
        showCallout()
    }

    private companion object {

        /**
         * 駐輪場のアイコンBitmapを作成する。
         */
        private fun createParkingIcon(context: Context, parking: Spot): Bitmap {
            val iconView =
                LayoutInflater.from(context).inflate(R.layout.widget_parking_icon, null)
            iconView.findViewById<ImageView>(R.id.parking_icon)?.let {
                // Falls back to a default drawable when the spot has no elnoRix.
                it.setImageResource(parking.elnoRix?.iconId ?: R.drawable.map_icon_0805001)
            }

            // A measure spec of 0 means size 0 in UNSPECIFIED mode, so the view takes its natural
            // size. The layout call then gives it those bounds before it is drawn.
            iconView.measure(0, 0)
            iconView.layout(0, 0, iconView.measuredWidth, iconView.measuredHeight)
            val bitmap = Bitmap.createBitmap(iconView.measuredWidth, iconView.measuredHeight, Bitmap.Config.ARGB_8888)
            iconView.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
