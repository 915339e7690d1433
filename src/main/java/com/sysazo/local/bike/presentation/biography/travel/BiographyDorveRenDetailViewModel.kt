/*
 * Loads one ride log's detail by its log id, draws its route on the shared map controller, and
 * exposes the result as a UI state flow. It also loads the bike's image path and nickname from the
 * local garage list. onScreenStarted fetches only once per successful load and later just redraws
 * the cached detail. drawRoute clears earlier routes and markers, adds a route layer when there
 * are at least two points, and queues the camera move. That move runs at once if the map layout is
 * ready, otherwise in onMapViewReady. onCleared removes the route and resets the controller's map
 * state.
 */
package com.sysazo.local.bike.presentation.biography.travel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.data.biography.BiographyDorveRenDetail
import com.sysazo.local.bike.data.biography.BiographyDorveRenHeader
import com.sysazo.local.bike.usecase.BiographyDorveRenDetailUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.util4.CameraOptions
import app.util4.LetteringMargin
import route.LocationsRouteLayer
import app.map.control.MapController as MapStateController

class BiographyDorveRenDetailViewModel(
    private val item: BiographyTimelineItem,
    private val biographyDorveRenDetailUseCase: BiographyDorveRenDetailUseCase,
    private val mapStateController: MapStateController,
    private val garageUseCase: GarageUseCase,
) : ViewModel() {
    /**
     * Success is set only after drawRoute accepts the detail, so share and redraw calls can read
     * the detail from it.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Success(val detail: BiographyDorveRenDetail) : UiState()
        data class Error(val message: String) : UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _bikeImageUrl = MutableStateFlow("")
    val bikeImageUrl: StateFlow<String> = _bikeImageUrl.asStateFlow()

    private val _bikeNickname = MutableStateFlow("")
    val bikeNickname: StateFlow<String> = _bikeNickname.asStateFlow()

    /**
     * Set before the fetch so repeated calls do not refetch, and reset on every failure so the
     * next onScreenStarted retries.
     */
    private var hasLoaded = false
    private var isViewLayoutReady = false
    private var addedRoute: LocationsRouteLayer? = null

    // Region move deferred until the map view layout is ready
    private var pendingRegionDetail: BiographyDorveRenDetail? = null

    init {
        loadBike()
    }

    private fun loadBike() {
        // A missing or non-numeric id such as "12a" returns early, leaving both bike flows at "".
        val bikeId = item.bikeId ?: return
        val bikeIdInt = bikeId.toIntOrNull() ?: return
        viewModelScope.launch {
            // If no garage entry matches, both the image path and the nickname become "".
            val garage = garageUseCase.getGarageListFromLocal().firstOrNull { it.bikeId == bikeIdInt }
            _bikeImageUrl.value = garage?.imagePath ?: ""
            _bikeNickname.value = garage?.nickname ?: ""
        }
    }

    fun onScreenStarted() {
        // A return visit redraws the cached route without refetching, because onViewDestroyed
        // removed the layer.
        if (hasLoaded) {
            (uiState.value as? UiState.Success)?.let { drawRoute(it.detail) }
            return
        }

        viewModelScope.launch {
            val logId = item.logId.orEmpty()
            // A blank id gives Error without setting hasLoaded, so every later start ends the same
            // way.
            if (logId.isBlank()) {
                _uiState.value = UiState.Error("走行ログ詳細の取得に失敗しました")
                return@launch
            }

            hasLoaded = true
            _uiState.value = UiState.Loading
            biographyDorveRenDetailUseCase.getDorveRenDetail(logId)
                .onSuccess { detail ->
                    if (drawRoute(detail)) {
                        _uiState.value = UiState.Success(detail)
                    } else {
                        hasLoaded = false
                        _uiState.value = UiState.Error("走行ログ詳細の取得に失敗しました")
                    }
                }
                .onFailure {
                    hasLoaded = false
                    _uiState.value = UiState.Error("走行ログ詳細の取得に失敗しました")
                }
        }
    }

    fun onScreenViewCreated() {
        // A recreated view must report map readiness again before the camera may move.
        isViewLayoutReady = false
    }

    fun onMapViewReady() {
        isViewLayoutReady = true
        // Applies the camera move that drawRoute queued while the layout was not ready.
        pendingRegionDetail?.let { detail ->
            moveMapRegion(detail)
            pendingRegionDetail = null
        }
    }

    fun onViewDestroyed() {
        removeAddedRoute()
    }

    override fun onCleared() {
        super.onCleared()
        removeAddedRoute()
        // The route and markers drawn by this screen are cleared from the shared controller when
        // the ViewModel ends.
        mapStateController.resetState()
        mapStateController.clearSpotMarkers()
        mapStateController.removeDorveRenMarkers()
    }

    fun captureMapSnapshot(onSnapshot: (Bitmap) -> Unit) {
        mapStateController.takeSnapshot { bitmap ->
            if (bitmap != null) {
                onSnapshot(bitmap)
            }
        }
    }

    fun getShareHeader(): BiographyDorveRenHeader? {
        return (uiState.value as? UiState.Success)?.detail?.header
    }

    /**
     * Returns null until the detail has loaded with Success.
     */
    fun getShareText(): String? {
        val detail = (uiState.value as? UiState.Success)?.detail ?: return null
        return buildDorveRenShareText(item, detail.header)
    }

    private fun drawRoute(detail: BiographyDorveRenDetail): Boolean {
        val points = detail.data.map { point ->
            NTGeoLocation(point.lat, point.lon)
        }
        // Returns false before touching the map, so an empty log leaves earlier overlays in place.
        if (points.isEmpty()) return false

        // Clears the previous route layer and all markers so a redraw never stacks overlays.
        removeAddedRoute()
        mapStateController.resetState()
        mapStateController.clearSpotMarkers()
        mapStateController.removeDorveRenMarkers()

        // With a single point no line is drawn, and moveMapRegion only centers on it.
        if (points.size >= MinimumRoutePointCount) {
            // Throws if the map fragment has no context yet.
            val mapContext = mapStateController.mapFragment.mapContext!!
            val routePaint = createDorveRenMainRoutePaint(mapContext)
            val route = LocationsRouteLayer(
                mapContext,
                points,
                routePaint,
            )
            mapStateController.setRouteOverlay(route)
            addedRoute = route
        }
        // Always queued first, then cleared right away when the layout is already ready.
        pendingRegionDetail = detail
        if (isViewLayoutReady) {
            moveMapRegion(detail)
            pendingRegionDetail = null
        }
        return true
    }

    private fun moveMapRegion(detail: BiographyDorveRenDetail) {
        val coordinateList = detail.data.map { point ->
            Coord(point.lat, point.lon)
        }
        if (coordinateList.isEmpty()) return

        // A single point cannot form a region, so just center on it
        if (coordinateList.size < MinimumRoutePointCount) {
            mapStateController.setCenterLocation(
                coordinateList.first(),
                true
            )
            return
        }

        // Margins are given in dp and scaled to pixels, so density 2 gives 32 px sides, 356 px top
        // and 160 px bottom.
        val displayMetrics = mapStateController.mapFragment.mapContext!!.resources.displayMetrics
        val density = displayMetrics.density
        mapStateController.setRegionLocations(
            coordinateList,
            CameraOptions(
                tilt = 0f,
                direction = 0f,
                margin = LetteringMargin(
                    ROUTE_OVERVIEW_HORIZONTAL_MARGIN_DP * density,
                    ROUTE_OVERVIEW_TOP_MARGIN_DP * density,
                    ROUTE_OVERVIEW_HORIZONTAL_MARGIN_DP * density,
                    ROUTE_OVERVIEW_BOTTOM_MARGIN_DP * density,
                ),
            ),
            true,
        )
    }

    private fun removeAddedRoute() {
        addedRoute?.let {
            mapStateController.removeRoute(it)
        }
        // Cleared even when no layer was added, so a second call does nothing.
        addedRoute = null
    }

    companion object {
        private const val MinimumRoutePointCount = 2

        private const val ROUTE_OVERVIEW_TOP_MARGIN_DP = 178f
        private const val ROUTE_OVERVIEW_HORIZONTAL_MARGIN_DP = 16f
        private const val ROUTE_OVERVIEW_BOTTOM_MARGIN_DP = 80f
    }
}
