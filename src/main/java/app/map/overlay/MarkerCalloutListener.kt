/*
 * Forwards callout clicks on a marker to the owning MarkerManager's markerCalloutCallBack and does
 * nothing when that callback is null; callout show and position-change events are ignored.
 */
package app.map.overlay

import map.traffic.CalloutPosition2
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.render.layer.marker.Marker.OnMarkerCalloutListener

class MarkerCalloutListener(private val markerManager: MarkerManager) : OnMarkerCalloutListener {

    override fun onCalloutClick(marker: Marker) {
        markerManager.markerCalloutCallBack?.onCalloutClick(marker)
    }

    override fun onCalloutShow(marker: Marker) {
    }

    override fun onChangeCalloutPosition(
        marker: Marker,
        position: CalloutPosition2
    ) {
    }

}
