/*
 * Builds a fixed, non-touchable flat map for the intersection view and forwards lifecycle events
 * to its MapContainer. The constructor assembles server, URL and layer initializers into a
 * MapInitializer, turns that into map access and NTMapOptions, and sets up the controller. It then
 * configures the resulting map and moves its camera to a starting location. Start and resume work
 * as a pair: the view is resumed in onStart when background drawing is on, and in onResume when it
 * is off.
 */
package app.intersection

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.intersectionmap.IntersectionMapContext
import com.sysazo.local.bike.data.map.MapUrl
import com.sysazo.local.bike.infra.net.RequestHeader
import app.drawable2.MapInitializer
import app.map.MapCameraController
import app.map.view2.MapContainer
import app.mapaccess.MapAccessSetup
import app.util4.CameraState
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import map.traffic.MapViewType
import map.traffic.TrackingMode
import web.WebHeaderListener

class IntersectionMapView(
  mapContext: IntersectionMapContext,
  val requestHeader: RequestHeader, initializer: MapUrl?, strUrl: String?,
  b: Boolean?
): IntersectionMapBase(mapContext) {

  val mapController = MapContainer(mapContext)

  val map: MapCameraController

  init {
    val serverInitializer = MapInitializer.MapServerInitializer(strUrl)
    val urlInitializer = MapInitializer.UrlInitializer(
      WebQueryParamProvider(),
      WebHeaderListener { requestHeader.mapRequestHeader(mapContext) },
      initializer,
      b
    )
    val layerInitializer = MapInitializer.MapLayerInitializer()
    // Traffic, baseMetalandUnderPipePolyline and landmarks are switched off before the layer
    // initializer goes into the MapInitializer.
    layerInitializer.layerSettings.apply {
      traffic = false
      baseMetalandUnderPipePolyline = false
      landmark = false
    }
    val mapInitializer = MapInitializer(serverInitializer, urlInitializer, null, layerInitializer)
    val mapAccess = MapAccessSetup.createMapAccess(mapContext.applicationContext, mapInitializer)
    val ntMapOptions = NTMapOptions(mapAccess)
    ntMapOptions.setBaseDatum(NTDatum.TOKYO)
    ntMapOptions.setScaleVisible(false)
    ntMapOptions.setTouchTiltEnabled(false)
    // With max tilt and tilt at zero and touch tilt disabled, the map always stays flat.
    ntMapOptions.setMaxTilt(0.0f)
    ntMapOptions.setTilt(0.0f)
    ntMapOptions.setZoomIndex(16.45f)
    ntMapOptions.setTrackingMode(TrackingMode.NONE)
    ntMapOptions.setMediaOverlay(true)
    ntMapOptions.setMapViewType(MapViewType.TEXTURE)
    ntMapOptions.setTouchEnabled(false)
    ntMapOptions.setPaletteTypeMode(MapDisplayMode.INTERSECTION_ORDINARY, DayNightMode.DAY)
    ntMapOptions.setCenterOffsetRatio(0, -34)

    //コントローラーを初期化
    mapController.setupMap(ntMapOptions)

    // map is read from the controller only after setupMap has run, and the cache size and starting
    // camera are then applied to it.
    map = mapController.map

    map.mapCore.resourceManager.cacheSize = 1000

    //初期座標を変更
    val cameraStateBuilder = CameraState.builder()
    cameraStateBuilder.location(NTGeoLocation(35.6775, 139.769))
    //マップの中心を決定
    map.moveToCameraState(cameraStateBuilder.build(), false)
  }

  override fun onDestroy() {
    mapController.destroyMap()
  }

  override fun onPause() {
    mapController.pause()
  }

  override fun onResume() {
    mapController.mapView?.let {
      // On resume, request one more render only when background drawing is off.
      it.takeIf { !it.backgroundDraw }?.resume()
    }
    mapController.resumeRequested = true
  }

  override fun onStart() {
    mapController.mapView?.let {
      val environment = it.engine
      // GL関連の処理を再開する
      synchronized(environment) {
        environment.started = true
        val glContext = environment.glContext
        for (resource in glContext.renderers.values) {
          resource.onStart()
        }
        for (manager in glContext.managers.values) {
          manager.onStart()
        }
      }
      it.takeIf { it.backgroundDraw == true }?.resume()
    }
    mapController.startRequested = true
  }

  override fun onStop() {
    mapController.resume()
  }
}
