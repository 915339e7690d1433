/*
 * Runs the map and bottom-sheet side of a touring road detail screen. On resume it hides the
 * normal markers, adds one image marker per located image, and draws the road's GeoJSON shape. The
 * shape is fetched once and its bytes and parsed coordinates are cached, so later resumes and
 * margin changes reuse them. The camera fits the shape coordinates when there are any, and the
 * item's endpoints otherwise, inside margins reported by the screen. The go button either writes
 * the road into the route spot being edited or asks for a route from the current location, and
 * results reach the screen through shared-flow events; clearMapObjects undoes the map changes and
 * runs again in onCleared.
 */
package com.sysazo.local.bike.presentation.touringroad.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.disposables.Disposable

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.data.touringroad.TouringRoadImage
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.database.route.data.TouringRoadSpotInfo
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.result.TouringRoadDetail
import com.sysazo.local.bike.presentation.routesearch.result.touringRoadExitName
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.touringroad.TouringRoadRoutePainter
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.map.manager.marker.TouringRoadImageMarker

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import app.util8.distanceTo
import app.util8.disposeIfNotDisposed

import app.map.control.MapController


import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import timber.log.Timber

import route.GeoJsonRouteLayer

class TouringRoadDetailViewModel(
    val item: TouringRoadItem,
    private val useCase: TouringRoadUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val routeSpotHolder: RouteSpotHolder,
    private val mapStateController: MapController,
    private val regionPaddingPx: Float,
) : ViewModel() {

    /**
     * Computed once at construction; a non-null value sends onClickGo to setRouteSpot instead of
     * quickGo.
     */
    val spotSettingButtonType: PeltaRiaButtonType? =
        if (routeSpotHolder.isSettingSpot()) routeSpotHolder.getButtonType() else null

    private var drawnRoute: GeoJsonRouteLayer? = null
    /**
     * Null until a fetch succeeds, and set only on success, so a failed fetch is retried on the
     * next onScreenResumed.
     */
    private var shapeBytes: ByteArray? = null
    /**
     * Empty when the cached bytes could not be parsed, which makes refitRegion fall back to the
     * endpoints.
     */
    private var shapeCoords: List<Coord>? = null
    /**
     * Both margins stay 0 until the screen calls updateMapMargin.
     */
    private var topMarginPx = 0f
    private var bottomMarginPx = 0f
    private var routeSpotDisposable: Disposable? = null

    /**
     * These flows have no replay, so a value emitted while the screen is not collecting is lost
     * rather than delivered later.
     */
    private val _showRouteResultEvent = MutableSharedFlow<RouteSearchParam>()
    val showRouteResultEvent = _showRouteResultEvent.asSharedFlow()
    private val _showRouteSearchTopEvent = MutableSharedFlow<Unit>()
    val showRouteSearchTopEvent = _showRouteSearchTopEvent.asSharedFlow()
    private val _showErrorEvent = MutableSharedFlow<Int>()
    val showErrorEvent = _showErrorEvent.asSharedFlow()
    private val _expandBottomSheetEvent = MutableSharedFlow<Unit>()
    val expandBottomSheetEvent = _expandBottomSheetEvent.asSharedFlow()
    private val _collapseBottomSheetEvent = MutableSharedFlow<Unit>()
    val collapseBottomSheetEvent = _collapseBottomSheetEvent.asSharedFlow()

    override fun onCleared() {
        super.onCleared()
        clearMapObjects()
        routeSpotDisposable.disposeIfNotDisposed()
    }

    /** スクリーン（画面）表示時に呼ばれる */
    fun onScreenResumed() {
        // This hides the normal spot markers while the detail is shown. clearMapObjects shows them
        // again.
        mapStateController.setMarkerVisible(false)
        // Existing image markers are removed before showImageMarkers adds them again, so repeated
        // resumes do not stack duplicates.
        mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
            .removeMarkersByType(MarkerType.TOURING_ROAD_IMAGE)
        showImageMarkers()
        val bytes = shapeBytes
        if (bytes != null) {
            drawShape(bytes)
        } else {
            // The camera first fits the endpoints so the map has a sensible view while the shape
            // is still loading.
            showRegion(listOfNotNull(item.from?.coord, item.to?.coord))
            loadShape()
        }
    }

    fun updateMapMargin(topPx: Float, bottomPx: Float) {
        // An unchanged margin returns early, so the camera is not animated again for the same
        // layout.
        if (topMarginPx == topPx && bottomMarginPx == bottomPx) return
        topMarginPx = topPx
        bottomMarginPx = bottomPx
        refitRegion()
    }

    fun refitRegion() {
        val coords = shapeCoords
        if (!coords.isNullOrEmpty()) {
            showRegion(coords)
        } else {
            showRegion(listOfNotNull(item.from?.coord, item.to?.coord))
        }
    }

    fun onClickGo() {
        if (spotSettingButtonType != null) {
            setRouteSpot()
        } else {
            quickGo()
        }
    }

    fun onClickBottomSheetImage(image: TouringRoadImage) {
        // Images without a coordinate have no marker, so there is nothing to centre on or
        // highlight.
        val coord = image.coord ?: return
        mapStateController.setCenterLocation(coord, true)
        // 選択された画像のマーカーだけ吹き出しを表示する
        val markerManager = mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
        // The marker list is walked under the same lock that showImageMarkers holds while adding,
        // so the walk does not overlap an insertion.
        synchronized(markerManager.mapContext.lock) {
            markerManager.markers.filterIsInstance<TouringRoadImageMarker>().forEach { marker ->
                if (marker.touringRoadImage == image) {
                    marker.showCallout()
                } else {
                    marker.hideCallout()
                }
            }
        }
        // The sheet collapses so the centred marker and its callout are not hidden behind it.
        viewModelScope.launch { _collapseBottomSheetEvent.emit(Unit) }
    }

    fun clearMapObjects() {
        // The route reference is dropped after removal so a later drawShape does not try to remove
        // it a second time.
        drawnRoute?.let { mapStateController.removeRoute(it) }
        drawnRoute = null
        mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
            .removeMarkersByType(MarkerType.TOURING_ROAD_IMAGE)
        mapStateController.setMarkerVisible(true)
    }

    private fun loadShape() {
        viewModelScope.launch {
            // The fetch and both handlers run inside viewModelScope, so the work stops if the view
            // model is cleared first.
            useCase.getShape(item.id)
                .onSuccess { bytes ->
                    shapeBytes = bytes
                    drawShape(bytes)
                }
                .onFailure { _showErrorEvent.emit(R.string.touring_road_error_fetch) }
        }
    }

    private fun drawShape(bytes: ByteArray) {
        // The previous layer is removed first, so only one route layer is on the map when the
        // shape is drawn again on resume.
        drawnRoute?.let { mapStateController.removeRoute(it) }
        val painter = TouringRoadRoutePainter(mapStateController.mCurrentState.mapFragment.mapContext!!)
        val routeLayer = GeoJsonRouteLayer(
            mapStateController.mCurrentState.mapFragment.mapContext!!,
            bytes,
            painter.paint,
        )
        mapStateController.setRouteOverlay(routeLayer)
        drawnRoute = routeLayer
        shapeCoords = parseGeoJsonCoords(bytes)
        // The camera refits only when coordinates were parsed; otherwise it keeps the endpoint
        // view that was set earlier.
        if (shapeCoords.orEmpty().isNotEmpty()) showRegion(shapeCoords.orEmpty())
    }

    /**
     * GeoJSONのバイト配列からCoord座標のリストを抽出する。
     */
    private fun parseGeoJsonCoords(bytes: ByteArray): List<Coord> {
        val result = ArrayList<Coord>()
        try {
            // The bytes are decoded with the platform default charset, and nextValue yields the
            // top-level object or array that the walk starts from.
            collectCoordinates(JSONTokener(String(bytes)).nextValue(), result)
        } catch (e: Exception) {
            // Any parse error is logged and gives an empty list, so the shape is still drawn but
            // the camera is not fitted to it.
            Timber.d(e, "Failed to parse GeoJSON shape for touring road id=%s", item.id)
            return emptyList()
        }
        return result
    }

    /**
     * GeoJSONオブジェクトから再帰的に座標を収集する。
     * [lon, lat] 形式のJSONArrayをみつけるたびに、Coord(lat = lat, lon = lon) に変換して out に追加する。
     */
    private fun collectCoordinates(node: Any?, out: MutableList<Coord>) {
        // Strings and other scalars match no branch and add nothing; for example
        // [[500,100],[600,200]] holds arrays rather than numbers, so it recurses and yields
        // Coord(lat=100, lon=500) and Coord(lat=200, lon=600).
        when (node) {
            is JSONObject -> node.keys().forEach { collectCoordinates(node.get(it), out) }
            is JSONArray -> {
                // An array of two or more numbers counts as a position; a third value such as
                // altitude is ignored, and a one-number array goes down the recursive branch and
                // adds nothing.
                if (node.length() >= 2 && (0 until node.length()).all { node.get(it) is Number }) {
                    // The values are read as doubles and cut to Int before they are stored.
                    out.add(Coord(lat = node.getDouble(1).toInt(), lon = node.getDouble(0).toInt()))
                } else {
                    for (i in 0 until node.length()) collectCoordinates(node.get(i), out)
                }
            }
        }
    }

    /**
     * 指定した座標が画面に収まるように地図の表示範囲を設定する
     */
    private fun showRegion(coords: List<Coord>) {
        val validCoords = coords.filter { it.isValid }

        if (validCoords.isEmpty()) {
            return
        }
        // Duplicates are counted only to pick the branch; for example [A, A, invalid] leaves one
        // unique point, so the map centres on A instead of fitting a region.
        val uniqueCoords = validCoords.distinctBy { it.lat to it.lon }
        if (uniqueCoords.size < MinimumRoutePointCount) {
            mapStateController.setCenterLocation(uniqueCoords.first(), true)
            return
        }

        val regionSettings = CameraOptions(
            direction = mapStateController.getDirection(),
            tilt = mapStateController.getTilt(),
            margin = LetteringMargin(
                left = 0f, top = topMarginPx, right = 0f,
                bottom = bottomMarginPx,
            ),
            padding = MapMargin(regionPaddingPx, regionPaddingPx, regionPaddingPx, regionPaddingPx),
        )
        // The full valid list, duplicates included, is passed on; the top and bottom margins keep
        // the route clear of screen overlays reported by updateMapMargin.
        mapStateController.setRegionLocations(validCoords, regionSettings, true)
    }

    /**
     * 現在地を出発地とし、ツーリングロードを目的地としたルート検索結果を表示する
     */
    private fun quickGo() {
        val to = item.to?.coord
        if (to == null) {
            viewModelScope.launch { _showErrorEvent.emit(R.string.route_search_failure_cause_my_location) }
            return
        }

        val myLocationState = mapStateController.getSelectedSpotInfo()
        if (myLocationState == null) {
            viewModelScope.launch { _showErrorEvent.emit(R.string.route_search_failure_cause_my_location) }
            return
        }

        // The selected spot's location is taken as the current position, and Coord receives
        // latitude then longitude by position.
        val myLocation = myLocationState.source.location
        val myLocationCoord = Coord(myLocation.latitudeMillSec, myLocation.longitudeMillSec)
        val currentSpot = RouteResultLocation(
            name = RouteSpotName.Current.name,
            latMillSec = myLocationCoord.lat,
            lonMillSec = myLocationCoord.lon,
            type = PeltaRiaType.CURRENT,
        )

        val from = item.from?.coord
        // 現在地に近い方の端点を経由地、遠い方の端点を目的地とする
        val (viaCoord, goalCoord, isGoalExit) = if (from == null) {
            // With no start coordinate there is no via point, and the end coordinate becomes the
            // goal with the exit label.
            Triple(null, to, true)
        } else if (myLocationCoord.distanceTo(from) <= myLocationCoord.distanceTo(to)) {
            Triple(from, to, true)
        } else {
            Triple(to, from, false)
        }
        val goal = touringRoadLocation(goalCoord, isExit = isGoalExit)
        // The via point gets the opposite label to the goal, so at most one of the two locations
        // carries the exit name.
        val viaList = if (viaCoord != null) listOf(touringRoadLocation(viaCoord, isExit = !isGoalExit)) else null

        // Image markers are removed before the route result is requested, unlike setRouteSpot,
        // which leaves them on the map.
        mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
            .removeMarkersByType(MarkerType.TOURING_ROAD_IMAGE)

        viewModelScope.launch {
            _showRouteResultEvent.emit(TouringRoadDetail(currentSpot, goal, viaList))
        }
    }

    private fun setRouteSpot() {
        // If the holder has no index or spot, nothing happens and no error is shown.
        val spotIndex = routeSpotHolder.index ?: return
        val currentSpotValue = routeSpotHolder.spot ?: return

        val from = item.from?.coord
        val to = item.to?.coord
        if (from == null || to == null) {
            viewModelScope.launch { _showErrorEvent.emit(R.string.touring_road_set_route_spot_failed) }
            return
        }

        // The holder's own spot object is changed in place before update, so it already holds the
        // road's values even if the update fails.
        currentSpotValue.searchType = PeltaRiaType.NORMAL
        currentSpotValue.spot = Spot(coord = from, name = item.name)
        currentSpotValue.touringRoadInfo = TouringRoadSpotInfo(item.id, to)
        // An earlier update that is still running is disposed, so its result cannot emit after
        // this one.
        routeSpotDisposable.disposeIfNotDisposed()
        routeSpotDisposable = routeSpotUseCase
            .update(spotIndex, currentSpotValue)
            .subscribe(
                {
                    // emit suspends, so each Rx callback starts a coroutine in viewModelScope to
                    // send its event.
                    viewModelScope.launch { _showRouteSearchTopEvent.emit(Unit) }
                },
                {
                    viewModelScope.launch { _showErrorEvent.emit(R.string.touring_road_set_route_spot_failed) }
                },
            )
    }

    // ツーリングロードの画像マーカーを地図に表示する
    private fun showImageMarkers() {
        item.images.forEach { image ->
            if (image.coord != null) {
                // Each marker's click handler opens the bottom sheet, while a tap on an image in
                // the sheet goes through onClickBottomSheetImage.
                val onClick = Runnable { onClickImage() }
                val markerManager = mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
                // Each marker goes into the marker manager (map listeners and markers) under the
                // lock. markers is the list onClickBottomSheetImage walks to toggle callouts.
                synchronized(markerManager.mapContext.lock) {
                    val marker = TouringRoadImageMarker(markerManager.mapContext, image, onClick)
                    markerManager.addMarker(marker)
                }
            }
        }
    }

    private fun onClickImage() {
        viewModelScope.launch { _expandBottomSheetEvent.emit(Unit) }
    }

    /**
     * isExit switches the name to the exit form built by touringRoadExitName; otherwise the plain
     * road name is used.
     */
    private fun touringRoadLocation(coord: Coord, isExit: Boolean) = RouteResultLocation(
        name = if (isExit) touringRoadExitName(item.name) else item.name,
        latMillSec = coord.lat,
        lonMillSec = coord.lon,
    )

    /**
     * Fewer unique valid points than MinimumRoutePointCount cannot form a region, so showRegion
     * only centres the map.
     */
    companion object {
        // 表示範囲を設定するのに必要な座標の最小数
        private const val MinimumRoutePointCount = 2
    }
}
