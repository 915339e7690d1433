package maplayer

import app.drawable2.MapInitializer
import app.intersection.WebQueryParamProvider
import app.map.MapCameraController
import app.map.view2.MapContainer
import app.mapaccess.MapAccessSetup
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.local.bike.data.map.MapUrl
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import map.traffic.MapViewType
import map.traffic.TrackingMode
import web.WebHeaderListener

/**
 * The realtime reroute map's view and camera. The map is set up as the intersection map is (the
 * same server, header and query set-up), as a plain map the rider does not touch; its lifecycle
 * follows the reroute map context.
 */
class RerouteController(
    mapContext: RealtimeRerouteMapContext,
    val requestHeader: RequestHeader,
    url: MapUrl?,
    serverUrl: String?,
    useE3Map: Boolean?,
) : LayerLifecycle {

    /** The map view that RealtimeRerouteMapContext.attachView puts into the layout. */
    val view = MapContainer(mapContext)

    val mapCameraController: MapCameraController

    init {
        val serverInitializer = MapInitializer.MapServerInitializer(serverUrl)
        val urlInitializer = MapInitializer.UrlInitializer(
            WebQueryParamProvider(),
            WebHeaderListener { requestHeader.mapRequestHeader(mapContext) },
            url,
            useE3Map
        )
        val mapInitializer = MapInitializer(serverInitializer, urlInitializer, null, MapInitializer.MapLayerInitializer())
        val mapAccess = MapAccessSetup.createMapAccess(mapContext.applicationContext, mapInitializer)
        val options = NTMapOptions(mapAccess)
        options.setBaseDatum(NTDatum.TOKYO)
        options.setScaleVisible(false)
        options.setTrackingMode(TrackingMode.NONE)
        options.setMapViewType(MapViewType.TEXTURE)
        // The camera is moved only by code.
        options.setTouchEnabled(false)
        options.setPaletteTypeMode(MapDisplayMode.NORMAL, DayNightMode.DAY)
        view.setupMap(options)
        // The map exists only after setupMap.
        mapCameraController = view.map
    }

    override fun start() {
        view.mapView?.let { mapView ->
            val engine = mapView.engine
            // The managers start under the engine lock, as MapContainer does for a start requested
            // before set-up (the GL layers have no start step of their own).
            synchronized(engine) {
                engine.started = true
                engine.glContext.managers.values.forEach { it.onStart() }
            }
            if (mapView.backgroundDraw) {
                mapView.resume()
            }
        }
        view.startRequested = true
    }

    override fun resume() {
        // With background drawing the map already runs from start.
        view.mapView?.takeIf { !it.backgroundDraw }?.resume()
        view.resumeRequested = true
    }

    override fun pause() {
        view.pause()
    }

    override fun stop() {
        // MapContainer.resume drops the start request and stops the engine.
        view.resume()
    }

    override fun destroy() {
        view.destroyMap()
    }
}
