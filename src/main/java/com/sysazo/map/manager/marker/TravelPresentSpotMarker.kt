/*
 * View-icon marker for a check-in rally present spot, created with no icon resource. It keeps
 * presentSpot and builds its callout from the travel present spot layout, with call_out_pressed as
 * the pressed color.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.travel.rally.CheckInRallySpotData
import com.sysazo.local.bike.R.color as ColorRes
import com.sysazo.local.bike.R.layout as LayoutRes
class TravelPresentSpotMarker protected constructor(
    context: Context,
    location: NTGeoLocation,
    /** The present spot a tap hands to the map event listener. */
    val presentSpot: CheckInRallySpotData,
) : ViewIconMarker(context, MarkerType.TRAVEL_PRESENT_SPOT_ICON, location) {
    /**
     * Inflated with no parent view, like the other callouts in this package.
     */
    override fun createCalloutView(): View = LayoutInflater.from(mContext)
        .inflate(LayoutRes.widget_travel_present_spot_callout, null)

    override fun getCalloutPressColorId(): Int = ColorRes.call_out_pressed
}
