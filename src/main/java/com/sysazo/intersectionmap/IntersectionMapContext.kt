/*
 * Wraps a context to build and host the intersection map for a navi parts fragment: the map view,
 * route markers, a my-location layer and a route overlay. All four are built while properties
 * initialize and collected into one list. Each lifecycle event of the fragment is then forwarded
 * to every component in that list's order. Callers move the map into a container with
 * attachMapView and push route results with applyRouteResult.
 */
package com.sysazo.intersectionmap

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.intersection.IntersectionMapBase
import app.intersection.IntersectionMapInitializer
import app.intersection.IntersectionMapRouteOverlay
import app.intersection.IntersectionMapView
import app.intersection.IntersectionMapViewModel
import app.intersection.IntersectionRouteMarkers
import app.map.overlay.MyLocationMarker
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.local.bike.data.map.MapUrl
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.naviparts.NaviPartsFragment

class IntersectionMapContext(
    context: Context,
    lifecycleOwner: NaviPartsFragment,
    requestHeader: RequestHeader,
    url: MapUrl?,
    initializer: IntersectionMapInitializer,
    baseUrl: String?,
    debug: Boolean?
) : ContextWrapper(context), LifecycleObserver {

    // Generates views
    val mapHolder: IntersectionMapView =
        IntersectionMapView(this, requestHeader, url, baseUrl, debug)
    val routeResultPanel: IntersectionRouteMarkers =
        IntersectionRouteMarkers(this)

    // My-location layer whose marker is registered on the map
    val myLocationLayer: IntersectionMapViewModel = run {
        val locationInitializer = initializer.userLocationInitializer
        val layer = IntersectionMapViewModel(this)
        // mapHolder is declared above this block, so it is already built when its map is read
        // here; declaring this layer first would read an uninitialized property.
        val map = mapHolder.map
        // My-location updates every 1000 ms, as the main map's GarageLayer sets it.
        map.mapCore.trackingState.duration = 1000
        // tagProvider must be set before the setLocationIcon call below, which reads it to get the
        // icon's tag.
        layer.tagProvider = locationInitializer.myLocationCallBack
        val marker = MyLocationMarker(this)
        marker.setScale(locationInitializer.myLocationIconSize)
        layer.myLocationMarker = marker
        val icon = locationInitializer.myLocationIcon
        // A null tagProvider passes a null tag to setLocationIcon.
        layer.myLocationMarker?.setLocationIcon(icon, layer.tagProvider?.invoke())
        layer.myLocationMarker?.let { map.addMarkerListener(it) }
        layer
    }
    val routeResultOverlay: IntersectionMapRouteOverlay =
        IntersectionMapRouteOverlay(this)
    /**
     * This order is the order every forwarded lifecycle event reaches the components, destroy
     * included: the map view first, the route overlay last.
     */
    val lifecycleComponents = listOf<IntersectionMapBase>(
        mapHolder,
        routeResultPanel,
        myLocationLayer,
        routeResultOverlay,
    )

    //===== Public method =====//
    /*
    Moves the map view into the given view group, detaching it from its current parent first.
     */
    fun attachMapView(viewGroup: ViewGroup) {
        val mapView = mapHolder.mapController
        (mapView.parent as? ViewGroup)?.removeView(mapView)
        viewGroup.addView(mapView)
    }

    /**
     * Locks on this instance, so concurrent results each update the overlay and then the markers
     * without interleaving.
     */
    @Synchronized
    fun applyRouteResult(result: RouteResultStore) {
        routeResultOverlay.showRoute(result)
        routeResultPanel.addRouteMarkers(result)
    }

    val lock = Any()

    init {
        // Placed after all property initializers, so any catch-up events the lifecycle sends on
        // registration reach fully built components.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    //===== Lifecycle extensions =====//
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleComponents.forEach { it.onDestroy() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifecycleComponents.forEach { it.onPause() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        lifecycleComponents.forEach { it.onResume() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        lifecycleComponents.forEach { it.onStart() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Stops each component in list order, matching onStart above.
        lifecycleComponents.forEach { it.onStop() }
    }
}
