package maplayer

import com.sysazo.components.map3.render.layer.marker.MarkerLayer2
import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext

/**
 * The car marker of the realtime reroute map. RealtimeRerouteMapContext builds the marker and
 * selects it on its map, so the map moves it with the rider's location; on destroy the selection
 * is dropped and the marker released.
 */
class CarLayer(private val mapContext: RealtimeRerouteMapContext) : LayerLifecycle {

    var marker: MarkerLayer2? = null

    override fun start() = Unit

    override fun resume() = Unit

    override fun pause() = Unit

    override fun stop() = Unit

    override fun destroy() {
        if (marker != null) {
            mapContext.controller.mapCameraController.setSelectedMarker(null)
        }
        marker = null
    }
}
