/*
 * Pins a reserved parking spot with either a tourism pin or a regular pin, anchored at the bottom,
 * and a callout whose visibility the caller chooses.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util8.toGeoLocation
import com.sysazo.local.bike.data.Coord
import com.sysazo.map.R
import map.traffic.AnchorPosition

class ReserveParkingMarker(
    context: Context,
    coord: Coord,
    isCalloutVisible: Boolean,
    isTourism: Boolean = false,
) : ViewIconMarker(
    context = context,
    markerType = MarkerType.SPOT_DETAIL,
    location = coord.toGeoLocation(),
    iconResId = if (isTourism) R.drawable.map_spot_pin_tourism else R.drawable.map_spot_pin,
) {
    init {
        setGravity(AnchorPosition.BOTTOM)
        // ViewIconMarker's init has already shown the callout, so hideCallout is what makes
        // isCalloutVisible = false take effect.
        if (isCalloutVisible) {
            showCallout()
        } else {
            hideCallout()
        }
        updateCallout()
    }

    override fun createCalloutView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.widget_reserve_parking_callout, null)
    }

    override fun getCalloutPressColorId(): Int? {
        return R.color.call_out_pressed
    }
}
