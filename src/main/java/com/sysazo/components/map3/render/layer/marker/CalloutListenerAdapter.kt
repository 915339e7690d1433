/*
 * Passes billboard events from a callout to its MarkerController. A click reaches the hosting
 * marker's callout-click handler only when a host is set, a status change asks the controller for
 * an update, and all other touch events are ignored.
 */
package com.sysazo.components.map3.render.layer.marker

import billboard.BillboardLayer
import com.sysazo.components.map3.render.layer.internal.math.NTVector2

internal class CalloutListenerAdapter internal constructor(private val owner: MarkerController) : BillboardLayer.GLMarkerViewListener {
    override fun onTouchDown(markerView: BillboardLayer) {}
    override fun onTouchMove(markerView: BillboardLayer, nsAdressID: NTVector2) {}
    override fun onTouchUp(markerView: BillboardLayer, nsAdressID: NTVector2) {}
    override fun onClick(nsAdressID: NTVector2) {
        val holder = owner.host
        if (holder != null) {
            holder.marker.onCalloutClick()
        }
    }

    override fun onLongPress() {}
    override fun onChangeStatus() {
        owner.requestUpdate()
    }
}
