/*
 * Drives a map screen where the user traces an area by touch and searches gas stations inside it.
 * Touched locations are gathered between onEnter and onExit; onExit thins them to at most 50,
 * reorders them so the outline's edges stop crossing, draws them as a polygon overlay and sends a
 * search with the use case's current filters through the listener. Observable flags drive the
 * layout for search mode, an empty result and the covering map. A camera subscription places the
 * center marker while isMapDirty is set and is disposed in onCleared.
 */
package gasprice

import android.graphics.PointF

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.analytics.AnalyticsLogger
import app.util8.disposeIfNotDisposed
import app.util8.toCoord

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.naviparts.NaviPartsType
import com.sysazo.naviparts.presentation.gasprice.GasPriceMapFragment

import layout.navi.AbstractLayoutViewModel

import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDismissListener
import app.map.ui2.ZoomController2

import map.polygon.LinearPolygonOverlay

import app.navi.map.TelriRoPresenter

import io.reactivex.disposables.Disposable

import com.sysazo.local.bike.R.color as MapDrawingColor

class GasPriceMapViewModel(
    presenter: TelriRoPresenter?,
    private val gasPriceUseCase: GasPriceUseCase
) : AbstractLayoutViewModel(presenter), MapDirectionListener, ZoomController2, MapDismissListener {
    var fragment: GasPriceMapFragment? = null
    /**
     * Crossing count remembered across the recursive calls of untangleLocations; each return path
     * of that method sets it back to zero.
     */
    var untangleCount = 0

    val selectedFuelFilter = ObservableInt(0)
    val selectedMemberFilter = ObservableInt(0)
    val selectedUpdateDateFilter = ObservableInt(0)
    val selectedOpen24HourFilter = ObservableInt(0)

    val isSearching = ObservableBoolean(false)
    val isResultEmpty = ObservableBoolean(false)
    val isCoveredMapShown = ObservableBoolean(true)

    var isMapDirty = false
    /** Set when the route is cleared, so the map is entered from the plain map context. */
    var isStartMapContext = false
    var spotDetailShown = false

    var polygonOverlay: LinearPolygonOverlay? = null
    var locations = mutableListOf<NTGeoLocation>()

    /**
     * On each camera change, while isMapDirty is set, the center marker moves to the camera
     * location's screen point, or is hidden when no screen point is found.
     */
    private val subscription: Disposable? = presenter?.observeOnCameraChanged()?.subscribe({ mapState ->
        if (isMapDirty) {
            val mapCenter = mapState?.location?.toPoint()
            if (mapCenter != null) {
                CenterMarkerUtil.show(mapCenter.x.toFloat(), mapCenter.y.toFloat())
            } else {
                CenterMarkerUtil.hide()
            }
        }
    }, { }) as Disposable?

    /** The location's screen point in the map's camera; null while no map answers. */
    private fun NTGeoLocation.toPoint(): PointF? = listener?.toScreenPoint(this)

    fun onShowedCoveredMap(isShow: Boolean, fromBack: Boolean? = null) {
        listener?.setCoveredMapShown(NaviPartsType.GAS_PRICE, isShow, fromBack)
        isCoveredMapShown.set(isShow)
    }

    fun updatePolygon() {
        polygonOverlay = listener?.addPolygon(
            MapDrawingColor.gas_map_polygon_color,
            MapDrawingColor.gas_map_polygon_line_color,
            thinLocations()
        )
    }

    fun toggleSearchMode() {
        if (isSearching.get()) {
            // Ending search mode turns the traced points into the polygon before the tracing veil
            // is hidden.
            fragment?.gasStandViewModel?.listener?.onPolygonDrawingFinished()
            updatePolygon()
            hideCoveredMap()
        } else {
            fragment?.gasStandViewModel?.listener?.onPolygonDrawingStarted()

            // Starting a new trace first removes the polygon of the previous one.
            polygonOverlay?.let {
                listener?.removePolygon(it)
                polygonOverlay = null
            }

            isSearching.set(true)
            listener?.showPolygonFilter(
                MapDrawingColor.gas_map_polygon_line_color,
                MapDrawingColor.gas_map_polygon_filter_color
            )
        }
    }

    // Reverses the points between the first pair of crossing edges, repeating while crossings remain.
    private fun untangleLocations(list: ArrayList<NTGeoLocation>): List<NTGeoLocation> {
        // The first point is appended again so the last edge closes the outline; n points give n
        // edges, and an empty list gives none.
        val pairs = ArrayList<Any>()
        pairs.addAll(list)
        list.firstOrNull()?.let { pairs.add(it) }

        val adjacentPairs = ArrayList<Pair<Any, Any>>()
        for (idx in 0 until pairs.size - 1) {
            adjacentPairs.add(pairs[idx] to pairs[idx + 1])
        }

        val intersections = ArrayList<Pair<Int, Int>>()
        for (idx1 in 0 until adjacentPairs.size - 1) {
            for (idx2 in idx1 + 1 until adjacentPairs.size) {
                // Edges with a point the map cannot place on screen are left out of the crossing
                // test.
                val p1 = (adjacentPairs[idx1].first as NTGeoLocation).toPoint() ?: continue
                val p2 = (adjacentPairs[idx1].second as NTGeoLocation).toPoint() ?: continue
                val p3 = (adjacentPairs[idx2].first as NTGeoLocation).toPoint() ?: continue
                val p4 = (adjacentPairs[idx2].second as NTGeoLocation).toPoint() ?: continue
                // Neighbouring edges share an endpoint and would always look like they touch, so
                // they are skipped.
                if (p1 == p3 || p1 == p4 || p2 == p3 || p2 == p4) {
                    continue
                }

                // These four cross products give the side of line p1-p2 that p4 and p3 lie on, and
                // the side of line p3-p4 that p2 and p1 lie on.
                val uvA_B =
                    (p4.y - p1.y) * (p1.x - p2.x) - (p4.x - p1.x) * (p1.y - p2.y)
                val uvA_C =
                    (p3.y - p1.y) * (p1.x - p2.x) - (p3.x - p1.x) * (p1.y - p2.y)
                val uvC_D =
                    (p2.y - p3.y) * (p3.x - p4.x) - (p2.x - p3.x) * (p3.y - p4.y)
                val uvC_A =
                    (p1.y - p3.y) * (p3.x - p4.x) - (p1.x - p3.x) * (p3.y - p4.y)

                // The edges cross when neither pair of endpoints lies strictly on one side of the
                // other edge's line; a zero product from touching or collinear points counts as a
                // crossing.
                if (!(uvA_B * uvA_C > 0f) && !(uvC_D * uvC_A > 0f)) {
                    intersections.add(idx1 to idx2)
                }
            }
        }

        // A run stops with no crossings, or as soon as the count fails to fall below the stored
        // one; for 3 crossings then 2 then 1, each step reorders, and the pass that finds 1
        // returns after its reversal.
        val firstIntersection = intersections.firstOrNull()
        if (firstIntersection == null) {
            untangleCount = 0
            return list
        } else if (untangleCount == intersections.size) {
            untangleCount = 0
            return list
        } else if (untangleCount != 0 && untangleCount < intersections.size) {
            untangleCount = 0
            return list
        } else {
            untangleCount = intersections.size
        }

        // Reversing the points between the two edges swaps their ends: for A,B,C,D with crossing
        // edges A-B (0) and C-D (2), positions 1..2 reverse to give A,C,B,D, with edges A-C and
        // B-D.
        val start = firstIntersection.first + 1
        val end = firstIntersection.second + 1
        val changedItems = list.subList(start, end)
        changedItems.reverse()
        for (idx in 0 until changedItems.size) {
            list[firstIntersection.first + 1 + idx] = changedItems[idx]
        }

        // Recursion continues only while more than one crossing was found in this pass.
        return if (intersections.size > 1) untangleLocations(list) else {
            untangleCount = 0
            list
        }
    }

    // Halves the traced points until at most 50 remain.
    private fun thinLocations(): List<NTGeoLocation> {
        // Each pass keeps the odd positions, so 120 points become 60 and then 30; the thinning is
        // written back to locations and so lasts.
        while (locations.size > 50) {
            val list = ArrayList<NTGeoLocation>()
            locations.forEachIndexed { index, value ->
                if (index % 2 == 1) {
                    list += value
                }
            }
            locations = list.toMutableList()
        }
        // The untangling works on a copy, so locations keeps the thinned order and each call
        // untangles it afresh.
        return untangleLocations(ArrayList<NTGeoLocation>().apply { addAll(locations) })
    }

    fun hideCoveredMap() {
        isSearching.set(false)
        listener?.hidePolygonFilter()
    }

    /** A polygon search ended without results to show (none found, or it failed): the list stops loading and shows empty. */
    fun resetSearchState() {
        fragment?.gasStandViewModel?.loading?.set(false)
        isResultEmpty.set(true)
    }

    /** Before a route is searched to a station of the map, the covering list and the tracing veil are put away. */
    fun prepareRouteSearch() = hideCoveredMap()

    /** Shows [spot] as the picked station in the result list. */
    fun selectGasStation(spot: Spot) {
        fragment?.gasStandViewModel?.onSpotSelected(spot)
    }

    fun toggleCoveredMap() {
        if (isCoveredMapShown.get().not()) {
            // Showing passes no fromBack value, while hiding passes false.
            onShowedCoveredMap(true)
        } else {
            onShowedCoveredMap(false, false)
        }
    }

    fun searchGasStationsInPolygon() {
        fragment?.gasStandViewModel?.loading?.set(true)
        // The polygon is rebuilt from the same thinned points, so it matches the drawn overlay,
        // and is paired with the use case's current filters.
        val param = GasStationInPolygonSearchParam(
            thinLocations().map { it.toCoord() },
            gasPriceUseCase.fuelPriceFilterType,
            gasPriceUseCase.memberPriceFilterType,
            gasPriceUseCase.gasPriceUpdateDateFilterType,
            gasPriceUseCase.isGasStationOpen24Hour
        )
        listener?.searchGasStations(param)
    }

    override fun onDismiss() {
        listener?.dismiss()
    }

    override fun changeMapDirection(direction: MapDirection) {
        listener?.changeMapDirection(direction)
    }

    override fun onEnter() {
        fragment?.toggleMapControls(false)

        // Entering the tracing mode discards the previous polygon and points, so a new trace
        // starts empty.
        polygonOverlay?.let {
            listener?.removePolygon(it)
            polygonOverlay = null
        }

        polygonOverlay = null
        locations.clear()
        isResultEmpty.set(true)
    }

    override fun onCleared() {
        super.onCleared()
        // The camera subscription and the fragment reference would otherwise outlive the view
        // model.
        subscription.disposeIfNotDisposed()
        fragment = null
    }

    override fun onExit() {
        fragment?.toggleMapControls(true)
        hideCoveredMap()
        // The polygon is drawn and the search sent before the empty flag is cleared, so the list
        // shows loading rather than empty.
        updatePolygon()
        searchGasStationsInPolygon()
        isResultEmpty.set(false)
        AnalyticsLogger.logSelectContent("ガソリン価格マップ", "なぞって検索回数")
        if (listener != null && listener?.isNavigating() == true) {
            AnalyticsLogger.logSelectContent("ガソリン価格マップ", "なぞって検索回数_ナビ中")
        }
    }

    override fun onMapTouch(position: PointF, location: NTGeoLocation?) {
        // Touches without a map location add no point.
        location?.let { locations += it }
    }

    override fun zoomIn() {
        listener?.zoomIn()
    }

    override fun zoomOut() {
        listener?.zoomOut()
    }

    companion object
}
