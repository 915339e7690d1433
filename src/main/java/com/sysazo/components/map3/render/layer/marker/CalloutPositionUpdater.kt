package com.sysazo.components.map3.render.layer.marker

import android.view.View
import map.traffic.CalloutPosition

/**
 * Posted to the marker's callout handler so the position change reaches the marker on that
 * handler's thread, not inside render.
 */
internal class CalloutPositionUpdater internal constructor(
        private val markerHolder: MarkerController.MarkerHost, private val position: CalloutPosition, private val calloutView: View?
) : Runnable {
    /**
     * A callout without a view has nothing to place, so the marker is not told.
     */
    override fun run() {
        markerHolder.marker.onChangeCalloutPosition(position, calloutView ?: return)
    }
}
