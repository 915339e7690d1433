/*
 * Draws the guided route on the car map: the route line, the turn arrow, and numbered via and
 * destination markers. setRoute is the entry point; it clears whatever was drawn, builds both the
 * route and arrow features from the selected search result's pointer, and places the markers from
 * the session's section. update moves or hides the arrow as guidance advances, and clearRoute
 * removes and releases everything. The marker list and the two feature fields are the state that
 * links adding to removing.
 */
package com.sysazo.auto.manager.map

import bitmap.ViewBitmapUtils
import route.RouteLayer2 as RouteFeature
import route.paint.RouteType
import com.sysazo.map.manager.marker.MarkerType
import android.view.LayoutInflater
import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import android.graphics.Bitmap
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTNvSubRoute
import com.sysazo.components.routesearch.search.NTCarSection
import app.routesearch.RouteSearchSession
import arrow.ArrowFeature
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import databinding.MarkerIconBinding
import com.sysazo.components.map3.render.layer.marker.Marker
import app.map.MapCameraController

class AutoRouteManager(private val carContext: CarContext, private val lifecycleOwner: LifecycleOwner, private val mapRenderer: AutoMapSurfaceRenderer) {

    companion object {
        /**
         * Passed for the destination marker, which gets no number label.
         */
        private const val INVALID_INDEX: Int = -1
    }

    /**
     * Every marker added to the map is kept here so clearMarker can remove each one.
     */
    private val routeMarkers: MutableList<Marker> = ArrayList()
    private var routeFeature: RouteFeature? = null
    private var arrowFeature: ArrowFeature? = null
    /**
     * Kept for getSubRoute; it is null after clearRoute.
     */
    private var lastRoute: RouteSearchSession? = null

    private fun addMarker(type: MarkerType, index: Int, location: NTGeoLocation) {
        val marker = Marker(carContext)
        marker.setPriority(type.priority)
        marker.setLocation(location)
        marker.setIconBitmap(createIconBitmap(type, index))
        routeMarkers.add(marker)
        getNtMap().addMarkerListener(marker)
    }

    /**
     * Only VIA markers with an index above 0 get a text label; DESTINATION uses the goal icon and
     * any other type gets the unlabeled waypoint icon, all rendered at the display's density.
     */
    private fun createIconBitmap(type: MarkerType, index: Int): Bitmap {
        val binding = MarkerIconBinding.inflate(LayoutInflater.from(carContext))
        when (type) {
            MarkerType.DESTINATION -> binding.icon.setImageResource(R.drawable.auto_map_goalmarker)
            MarkerType.VIA -> {
                binding.icon.setImageResource(R.drawable.auto_map_waypointmarker)
                if (index > 0) {
                    binding.label.setText(index.toString())
                }
            }
            else -> binding.icon.setImageResource(R.drawable.auto_map_waypointmarker)
        }
        return ViewBitmapUtils.toBitmap(binding.root, carContext.getResources().getDisplayMetrics().densityDpi)
    }

    private fun getNtMap(): MapCameraController {
        return mapRenderer.getNTMap()
    }

    fun clearMarker() {
        val map = getNtMap()
        for (i in routeMarkers) {
            map.removeMarkerListener(i)
        }
        routeMarkers.clear()
    }

    /**
     * Each feature is removed from the map before it is released and then nulled, so a second call
     * only clears the (already empty) marker list.
     */
    fun clearRoute() {
        clearMarker()
        lastRoute = null
        arrowFeature?.let { getNtMap().removeArrowFeature(it) }
        arrowFeature?.release()
        arrowFeature = null
        routeFeature?.let { getNtMap().removeRoute(it) }
        routeFeature?.release()
        routeFeature = null
    }

    fun getSubRoute(subRouteIndex: Int): NTNvSubRoute? {
        // Returns null when no route is held, no route matches the session's identifier, or that
        // route has no result.
        return lastRoute?.let { it.findRoute(it.searchIdentifier) }?.routeResult?.theRoute?.getSubRoute(subRouteIndex)
    }

    fun setMarker(section: NTCarSection) {
        // Pre-increment numbers the vias from 1: two via spots get the labels "1" and "2".
        var index = 0
        for (via in section.getViaSpotList()) {
            val locationSpot = via.getSpotLocation()
            // A via without a location still gets a marker, at a default NTGeoLocation, so the
            // numbering stays aligned with the via list.
            val location = locationSpot?.getLocation() ?: NTGeoLocation()
            addMarker(MarkerType.VIA, ++index, location)
        }

        val locationSpot = section.getDestinationSpot().spotLocation
        // The destination marker is added only when its location is known.
        locationSpot?.getLocation()?.let { addMarker(MarkerType.DESTINATION, INVALID_INDEX, it) }
    }

    fun setRoute(route: RouteSearchSession) {
        // Clearing first keeps repeated setRoute calls from stacking lines, arrows or markers.
        clearRoute()
        lastRoute = route
        // The route drawn is the one the session has selected.
        val routeStore = route.findRoute(route.searchIdentifier)
        if (routeStore != null) {
            val result = routeStore.routeResult
            if (result != null) {
                val queryPointer = result.routeResultPointer
                val feature = RouteFeature(carContext, queryPointer)
                // Drawn with the main route's line, as the phone draws the guided route.
                feature.setPendingRoutePainters(RouteType.MAIN_ROUTE.createPainters(carContext))
                getNtMap().addRoute(feature)
                routeFeature = feature

                // The arrow shares queryPointer with the route line, so both come from the same
                // result.
                val arrow = ArrowFeature(carContext, queryPointer)
                getNtMap().addArrowFeature(arrow)
                arrowFeature = arrow
            }
        }
        // Markers are placed even when no result was found; the cast throws if the section is not
        // an NTCarSection.
        val section = route.section as NTCarSection
        setMarker(section)
    }

    fun update(guidanceInfo: GuidanceInfo) {
        // Works on the guide point at the TARGET index; if there is none, the arrow keeps its last
        // state.
        val guidePoint = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET))
        if (guidePoint != null) {
            val pointTypes = guidePoint.guidePoint.getGuidePointTypes()
            // Guide point types 1 or 2 hide the arrow; otherwise it is pointed at the guide
            // point's sub-route and link and shown. Before a route is set, these calls do nothing.
            if (pointTypes.contains(1) || pointTypes.contains(2)) {
                arrowFeature?.setVisible(false)
            } else {
                arrowFeature?.setTarget(
                    guidePoint.guidePoint.subRouteIndex,
                    guidePoint.guidePoint.linkIndex
                )
                arrowFeature?.setVisible(true)
            }
        }
    }
}
