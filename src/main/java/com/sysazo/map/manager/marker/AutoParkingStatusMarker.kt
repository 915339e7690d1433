/*
 * Map marker whose callout is the auto parking status widget; icon, anchor and placement all come
 * from ViewIconMarker with the given arguments.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.sysazo.components.common.location.NTGeoLocation
import map.traffic.CalloutPosition2
import res.R

class AutoParkingStatusMarker(
    context: Context,
    type: MarkerType,
    location: NTGeoLocation,
    @DrawableRes iconId: Int?,
    anchor: CalloutPosition2? = null
) : ViewIconMarker(context, type, location, iconId, anchor) {

    override fun createCalloutView(): View {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        return LayoutInflater.from(mContext)
            .inflate(R.layout.widget_auto_parking_status_callout, null)
    }
}
