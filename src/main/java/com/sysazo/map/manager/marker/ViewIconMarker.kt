/*
 * Abstract marker with a drawable icon, which is invisible when none is given. The subclass builds
 * the callout, and construction attaches it, sets its pressed color, positions it and shows it.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.view.View
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.map.R
import map.traffic.CalloutPosition2

abstract class ViewIconMarker(
    context: Context,
    markerType: MarkerType,
    location: NTGeoLocation,
    iconResId: Int? = null,
    calloutPosition: CalloutPosition2? = null,
) : BaseMarker(
    context,
    markerType,
    iconResId ?: R.drawable.invisible_icon_resource,
    location,
) {

    /**
     * Set before init by an override that runs before subclass properties exist.
     * getCalloutPressColorId is called under the same limit.
     */
    val calloutView: View = createCalloutView()

    /**
     * コールアウトのViewを作成する。
     */
    abstract fun createCalloutView(): View

    /**
     * コールアウトを選択（押下）した際の色のID。
     */
    open fun getCalloutPressColorId(): Int? = null

    init {
        setCallout(calloutView)

        getCalloutPressColorId()?.let { id ->
            setCalloutPressColor(androidx.core.content.ContextCompat.getColor(mContext, id))
        }

        this.setCalloutPosition(calloutPosition ?: CalloutPosition2.ABOVE)
        showCallout()
    }

}
