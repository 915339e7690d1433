/*
 * Wraps a clickable map Marker for one impassable-road line. The constructor sets up the marker
 * from the icon settings and registers this object as its listener. Clicks pass the line data and
 * the clicked marker's location to onClick. An optional callout built from additionView can be
 * shown or hidden, and dispose removes the listener.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

import android.content.Context
import android.view.View
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.render.layer.marker.MarkerCallout

class NTRoadImpassableMarker(
    context: Context,
    location: NTGeoLocation,
    iconSettings: NTRoadImpassableIconSettings,
    additionView: View? = null,
    val lineData: NTRoadImpassableLineData,
    val onClick: (NTRoadImpassableLineData, NTGeoLocation) -> Unit
) : Marker.OnMarkerClickListener {
    val marker: Marker = Marker(context)
    private val callout = additionView?.let {
        MarkerCallout(it).apply {
            setAnchor(iconSettings.calloutPosition)
        }
    }

    init {
        marker.apply {
            setLocation(location)
            setScale(iconSettings.scale)
            setIconId(iconSettings.iconResId)
            setZoomRange(iconSettings.correctedZoomRange)
            setClickable(true)
            setOnMarkerClickListener(this@NTRoadImpassableMarker)
            setCalloutCullingType(iconSettings.calloutCullingType)
        }

        // Without additionView no callout exists, so setCalloutVisible does nothing.
        callout?.let(marker::addCallout)
    }

    fun dispose() {
        marker.setOnMarkerClickListener(null)
    }

    override fun onMarkerClick(marker: Marker?) {
        if (marker == null) return
        onClick(lineData, marker.getLocation())
    }

    override fun onMarkerDragStart(marker: Marker?) {}
    override fun onMarkerDrag(marker: Marker?, x: Float, y: Float) {}
    override fun onMarkerDragEnd(marker: Marker?) {}
    override fun onMarkerDragCancel(marker: Marker?) {}

    fun setCalloutVisible(isVisible: Boolean) {
        callout?.let {
            // Returns early when the callout is already in the requested state, so show or hide is
            // never called twice in a row.
            if (it.state.visible == isVisible) return
            if (isVisible) {
                it.show()
            } else {
                it.hide()
            }
        }
    }
}
