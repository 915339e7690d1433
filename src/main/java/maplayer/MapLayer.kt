package maplayer

import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext

/**
 * The base map of the realtime reroute map. The map view and its tiles belong to the context's
 * [RerouteController], which runs them through the same lifecycle; this layer follows the
 * lifecycle in the context's list and holds nothing of its own to start or release.
 */
class MapLayer(private val mapContext: RealtimeRerouteMapContext) : LayerLifecycle {

    override fun start() = Unit

    override fun resume() = Unit

    override fun pause() = Unit

    override fun stop() = Unit

    override fun destroy() = Unit
}
