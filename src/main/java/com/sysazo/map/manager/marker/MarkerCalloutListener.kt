/*
 * Callout listener that reacts only to clicks, closing the callout of the marker it was built for.
 */
package com.sysazo.map.manager.marker

import com.sysazo.components.map3.render.layer.marker.Marker
import map.traffic.CalloutPosition2

class MarkerCalloutListener(
    private val marker: Marker
) : Marker.OnMarkerCalloutListener {
    override fun onCalloutShow(marker: Marker) {
        // nop
    }

    override fun onCalloutClick(marker: Marker) {
        // Acts on the constructor's marker, not on the callback argument, and only while its
        // callout is showing.
        this.marker.takeIf { it.isShowCallout }?.hideCallout()
    }

    override fun onChangeCalloutPosition(marker: Marker, position: CalloutPosition2) {
        // nop
    }
}
