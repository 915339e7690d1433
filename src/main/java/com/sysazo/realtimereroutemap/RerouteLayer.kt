package com.sysazo.realtimereroutemap

import maplayer.LayerLifecycle
import route.BaseRouteLayer

/**
 * The reroute drawn on the realtime reroute map. release() takes it off the map and frees it, as
 * the intersection map's route overlay clears its route; RealtimeRerouteMapContext.clear calls it,
 * and destroy does the same.
 */
class RerouteLayer(private val mapContext: RealtimeRerouteMapContext) : LayerLifecycle {

    var route: BaseRouteLayer? = null

    fun release() {
        route?.also {
            // Removal and release share the map context's lock, so the route leaves the map
            // before it is freed.
            synchronized(mapContext.lock) {
                mapContext.controller.mapCameraController.removeRoute(it)
                it.release()
            }
        }
        route = null
    }

    override fun start() = Unit

    override fun resume() = Unit

    override fun pause() = Unit

    override fun stop() = Unit

    override fun destroy() = release()
}
