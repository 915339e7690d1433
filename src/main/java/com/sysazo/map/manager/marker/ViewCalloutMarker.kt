/*
 * Abstract marker with a bitmap icon. The subclass builds the callout view, and construction
 * attaches it, positions it (ABOVE when none is given) and shows it.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.sysazo.components.common.location.NTGeoLocation
import map.traffic.CalloutPosition2

abstract class ViewCalloutMarker(
    context: Context,
    markerType: MarkerType,
    location: NTGeoLocation,
    bitmap: Bitmap? = null,
    calloutPosition: CalloutPosition2? = null,
) : BaseMarker(context, markerType, bitmap, location) {

    /**
     * createCalloutView runs here, before any subclass property is initialized, so overrides must
     * not read them.
     */
    val calloutView: View = createCalloutView()

    /**
     * コールアウトのViewを作成する。
     */
    abstract fun createCalloutView(): View

    init {
        setCallout(calloutView)
        this.setCalloutPosition(calloutPosition ?: CalloutPosition2.ABOVE)
        showCallout()
    }

}
