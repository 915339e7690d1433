/*
 * Places one wind-disaster marker on the route map for each section that can be located on the
 * route, and draws a gradient line over the selected section. showMarkers clears earlier state,
 * keeps only sections that have a valid start coordinate and at least two points, and returns that
 * kept list. Marker indexes, click callbacks and updateSelectedMarker all refer to positions in
 * the returned list, not in the input. updateSelectedMarker relies on the sections and route
 * stored by showMarkers, and clearAll resets them.
 */
package com.sysazo.local.bike.presentation.routesearch.result.wind

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeGradualPainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator
import com.sysazo.components.routesearch.route.NTNvRouteResult
import com.sysazo.local.bike.data.winddisaster.WindDisasterSection
import com.sysazo.map.manager.marker.MarkerType
import app.map.control.MapController
import route.LocationsRouteLayer
import app.util8.findLinkAtPosition
import app.util8.getCoordsBetween

internal class WindDisasterMapManager(private val mapStateController: MapController) {

    /**
     * Receives the position in the list returned by showMarkers. While this is null, clicks are
     * ignored.
     */
    var onMarkerClick: ((sectionIndex: Int) -> Unit)? = null

    /**
     * マーカーや指定区間のリンクハイライト用に、表示中のsectionと経路を保持する。
     */
    private var displayedSections: List<WindDisasterSection> = emptyList()
    /**
     * This is null before showMarkers runs or after clearAll, and updateSelectedMarker then draws
     * no highlight.
     */
    private var displayedRouteResult: NTNvRouteResult? = null

    private val markers = mutableListOf<WindDisasterMarker>()
    /**
     * At most one highlight exists at a time. It is removed before a new one is drawn or on
     * clearAll.
     */
    private var selectedSectionHighlight: LocationsRouteLayer? = null

    /**
     * 経路地図に風害アイコン挿入。
     */
    fun showMarkers(
        sections: List<WindDisasterSection>,
        routeResult: NTNvRouteResult,
    ): List<WindDisasterSection> {
        // Clearing first keeps repeated calls from stacking markers, and stops an old highlight
        // from pointing into the new list.
        clearAll()
        // The !! throws if the map context is not available yet, so call this only once the map is
        // ready.
        val context = mapStateController.mapFragment.mapContext!!

        val markerPositionSections = mutableListOf<WindDisasterSection>()
        for (section in sections) {
            // Sections whose start link is not found, or whose coordinate index lies outside that
            // link's coordinate count, are skipped.
            val location = routeResult.findLinkAtPosition(section.start)?.let { link ->
                val coordIndex = section.start.coordIndex.toInt()
                if (coordIndex in 0 until link.ndkNvRouteLinkGetCoordNum(link.nativeHandle)) {
                    link.getCoordLocation(coordIndex)
                } else null
            } ?: continue
            val highlightCoords = routeResult.getCoordsBetween(section.start, section.end)
            // This uses the same minimum as updateSelectedMarker, so any section that gets a
            // marker can also be highlighted.
            if (highlightCoords.size < MINIMUM_LINE_POINT_COUNT) continue
            // The index is the number of sections kept so far. For example, with input A, B, C
            // where B is skipped, A gets 0 and C gets 1.
            val sectionIndex = markerPositionSections.size
            val marker = WindDisasterMarker(
                context = context,
                sectionIndex = sectionIndex,
                location = location,
            )
            marker.setOnMarkerClickListener(createMarkerClickListener(sectionIndex))
            markers.add(marker)
            mapStateController.addMarker(marker)
            markerPositionSections.add(section)
        }
        displayedSections = markerPositionSections
        displayedRouteResult = routeResult
        return markerPositionSections
    }
    /**
     * Only clicks are forwarded, and each listener keeps its own sectionIndex. The drag callbacks
     * do nothing.
     */
    private fun createMarkerClickListener(sectionIndex: Int) = object : Marker.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker) {
            this@WindDisasterMapManager.onMarkerClick?.invoke(sectionIndex)
        }
        override fun onMarkerDragStart(marker: Marker) {}
        override fun onMarkerDrag(marker: Marker, x: Float, y: Float) {}
        override fun onMarkerDragEnd(marker: Marker) {}
        override fun onMarkerDragCancel(marker: Marker) {}
    }

    /**
     * マーカー選択状態更新。
     */
    fun updateSelectedMarker(sectionIndex: Int?) {
        // A null index deselects every marker.
        for (marker in markers) {
            marker.updateSelected(sectionIndex != null && marker.sectionIndex == sectionIndex)
        }
        // The old highlight is removed before the early returns, so a null or out-of-range index
        // leaves no highlight on the map.
        clearSelectedSectionHighlight()
        val index = sectionIndex ?: return
        val section = displayedSections.getOrNull(index) ?: return
        val routeResult = displayedRouteResult ?: return
        val coords = routeResult.getCoordsBetween(section.start, section.end)
        if (coords.size < MINIMUM_LINE_POINT_COUNT) return
        val highlight = LocationsRouteLayer(
            mapStateController.mapFragment.mapContext,
            coords,
            createSectionPaintCreators(),
        )
        highlight.route.setPriority(WIND_HIGHLIGHT_PRIORITY)
        selectedSectionHighlight = highlight
        mapStateController.setRouteOverlay(highlight)
    }

    /**
     * 指定区間のリンクハイライト描画用のペイント生成。
     */
    private fun createSectionPaintCreators(): List<NTNvRoutePaintCreator> {
        // The dp width is converted to pixels with the display density. For example, 36 × 3.0
        // gives 108 px.
        val widthPx = WIND_HIGHLIGHT_WIDTH_DP *
            mapStateController.mapFragment.mapContext!!.resources.displayMetrics.density
        return listOf(object : NTNvRoutePaintCreator() {
            override fun onCreatePainter(): INTNvGLStrokePainter = NTNvGLStrokeGradualPainter(
                widthPx,
                WIND_HIGHLIGHT_IN_COLOR,
                WIND_HIGHLIGHT_OUT_COLOR,
            )
        })
    }

    /** マーカーとハイライトのクリーンアップ */
    fun clearAll() {
        // The highlight goes first, then the markers, then the stored state, so nothing is left on
        // the map that refers to cleared data.
        clearSelectedSectionHighlight()
        clearMarkers()
        displayedSections = emptyList()
        displayedRouteResult = null
    }

    private fun clearMarkers() {
        markers.forEach {
            mapStateController.removeMarker(it)
        }
        markers.clear()
        mapStateController.showMarkerType(MarkerType.WIND_DISASTER)
    }

    private fun clearSelectedSectionHighlight() {
        selectedSectionHighlight?.let {
            mapStateController.removeRoute(it)
        }
        selectedSectionHighlight = null
    }

    /** 風害区間に紐づくリンクの座標列。 */
    fun sectionLocations(
        section: WindDisasterSection,
        routeResult: NTNvRouteResult,
    ): List<NTGeoLocation> = routeResult.getCoordsBetween(section.start, section.end)
}
