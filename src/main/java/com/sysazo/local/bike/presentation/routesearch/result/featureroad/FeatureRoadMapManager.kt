/*
 * Draws feature-road highlights on the map: translucent caution and overview bands along section
 * paths, sign markers at the first point of each section, and tappable start markers that report
 * an index back through onStartMarkerClick. Every show method first hides its own group, then adds
 * new objects to the MapController and records them in a list, so each hide method can remove
 * exactly what it added. The bands, signs and start markers are independent groups. clearDetail
 * drops the caution bands and the signs, and clear also drops the overview bands and the start
 * markers.
 */
package com.sysazo.local.bike.presentation.routesearch.result.featureroad

import app.map.control.MapController
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeGradualPainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator
import com.sysazo.map.manager.marker.MarkerType
import route.LocationsRouteLayer

/**
 * Band width in dp; createBandPaintCreators converts it to pixels using the screen density.
 */
private const val CAUTION_BAND_WIDTH_DP = 36f

/**
 * Inner color handed to the gradual stroke painter.
 */
private const val CAUTION_BAND_IN_COLOR = 0xd9ffff00.toInt()

/**
 * Outer color handed to the gradual stroke painter.
 */
private const val CAUTION_BAND_OUT_COLOR = 0x00ffff00

/**
 * Draw priority given to every band layer, so caution and overview bands share the same ordering.
 */
internal const val CAUTION_BAND_PRIORITY = 1

class FeatureRoadMapManager(
    private val mapStateController: MapController
) {

    /**
     * Called with the index that was paired with a start location in showStartMarkers, not its
     * position in the list.
     */
    var onStartMarkerClick: ((index: Int) -> Unit)? = null
    private val startMarkers: MutableList<SectionSignMarker> = mutableListOf()
    private val cautionBands: MutableList<LocationsRouteLayer> = mutableListOf()
    private val overviewBands: MutableList<LocationsRouteLayer> = mutableListOf()
    private val signMarkers: MutableList<SectionSignMarker> = mutableListOf()

    /**
     * Builds a band layer for one section path, sets its priority and registers it as a route
     * overlay. The caller must keep the returned layer, because removeRoute needs it to take the
     * band off the map again.
     */
    private fun addBand(locations: List<NTGeoLocation>): LocationsRouteLayer {
        return LocationsRouteLayer(
            mapStateController.mapFragment.mapContext,
            locations,
            createBandPaintCreators()
        ).apply {
            route.priority = CAUTION_BAND_PRIORITY
        }.also {
            mapStateController.setRouteOverlay(it)
        }
    }

    private fun createBandPaintCreators(): List<NTNvRoutePaintCreator> {
        // Throws if the map context is null. For example, density 2.0 gives 2.0 × 36 = 72 px.
        val bandWidth = (mapStateController.mapFragment.mapContext!!.resources.displayMetrics.density) * CAUTION_BAND_WIDTH_DP
        return listOf(
            object : NTNvRoutePaintCreator() {
                override fun onCreatePainter(): INTNvGLStrokePainter {
                    return NTNvGLStrokeGradualPainter(
                        bandWidth,
                        CAUTION_BAND_IN_COLOR,
                        CAUTION_BAND_OUT_COLOR
                    )
                }
            }
        )
    }

    /**
     * Each listener captures its own index, so a tap reports the index of the marker that was
     * created with it. Drag callbacks are left empty.
     */
    private fun createMarkerClickListener(index: Int) = object : Marker.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker) {
            onStartMarkerClick?.invoke(index)
        }

        override fun onMarkerDragStart(marker: Marker) {}

        override fun onMarkerDrag(marker: Marker, x: Float, y: Float) {}

        override fun onMarkerDragEnd(marker: Marker) {}

        override fun onMarkerDragCancel(marker: Marker) {}
    }

    /**
     * Clears every group this class manages.
     */
    fun clear() {
        clearDetail()
        hideOverviewBands()
        hideStartMarkers()
    }

    fun clearDetail() {
        hideCautionBands()
        hideSigns()
    }

    fun hideCautionBands() {
        for (band in cautionBands) {
            mapStateController.removeRoute(band)
        }
        // The list is emptied after removal, so a later hide does not remove the same layers
        // twice.
        cautionBands.clear()
    }

    fun hideOverviewBands() {
        for (band in overviewBands) {
            mapStateController.removeRoute(band)
        }
        overviewBands.clear()
    }

    fun hideSigns() {
        for (sign in signMarkers) {
            mapStateController.removeMarker(sign)
        }
        signMarkers.clear()
        // Called after the sign markers have been removed.
        mapStateController.showMarkerType(MarkerType.FEATURE_ROAD_SECTION_SIGN)
    }

    fun hideStartMarkers() {
        for (sign in startMarkers) {
            mapStateController.removeMarker(sign)
        }
        startMarkers.clear()
        // Called after the start markers have been removed.
        mapStateController.showMarkerType(MarkerType.CAUTION_ROAD_START)
    }

    /**
     * Replaces the current caution bands with one band per section path. An empty list just leaves
     * the map with no caution bands.
     */
    fun showCautionBands(sectionLocations: List<List<NTGeoLocation>>) {
        hideCautionBands()
        cautionBands.addAll(
            sectionLocations.map {
                addBand(it)
            }
        )
    }

    /**
     * Uses the same painter and priority as the caution bands but is tracked separately, so
     * clearDetail leaves these bands in place.
     */
    fun showOverviewBands(sectionLocations: List<List<NTGeoLocation>>) {
        hideOverviewBands()
        overviewBands.addAll(
            sectionLocations.map {
                addBand(it)
            }
        )
    }

    /**
     * For example, [[a, b], [], [c]] gives two signs, at a and at c.
     */
    fun showSigns(sectionLocations: List<List<NTGeoLocation>>) {
        hideSigns()
        val context = mapStateController.mapFragment.mapContext!!
        sectionLocations.forEach {
            // A section with no points gets no sign, and the loop continues with the next section.
            val location = it.firstOrNull() ?: return@forEach
            val marker = SectionSignMarker(
                context = context,
                markerType = MarkerType.FEATURE_ROAD_SECTION_SIGN,
                location = location
            )
            signMarkers.add(marker)
            mapStateController.addMarker(marker)
        }
    }

    /**
     * Each pair carries its own index, so [(3, p)] places one marker at p, and tapping it passes 3
     * to onStartMarkerClick.
     */
    fun showStartMarkers(startLocations: List<Pair<Int, NTGeoLocation>>) {
        hideStartMarkers()
        val context = mapStateController.mapFragment.mapContext!!
        startLocations.forEach { (index, startLocation) ->
            val marker = SectionSignMarker(
                context = context,
                markerType = MarkerType.CAUTION_ROAD_START,
                location = startLocation
            ).apply {
                setOnMarkerClickListener(createMarkerClickListener(index))
            }
            startMarkers.add(marker)
            mapStateController.addMarker(marker)
        }
    }
}
