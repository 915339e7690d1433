/*
 * Runs a screen for one feature course: it loads the course detail by id, draws its spots as
 * markers on a shared map controller, runs a preview route search through the checked spots and
 * frames the map on the result. User actions become one-shot events for the UI to handle. Screen
 * state is a StateFlow that moves from Loading to Content or Error. Content carries the detail,
 * the preview search state and the checkable and checked spot id sets. The last successful preview
 * route is kept so that resuming or a margin change can redraw and refit without searching again.
 */
package com.sysazo.local.bike.presentation.featurecourse

import android.graphics.PointF

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.map.view.TileCamera

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail
import com.sysazo.local.bike.data.featurecourse.FeatureCourseRoute
import com.sysazo.local.bike.data.featurecourse.FeatureCourseShapePoint
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.setting.MapZoomLevel
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.FeatureCourse
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.usecase.FeatureCourseUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.map.manager.marker.FeatureCourseSpotMarker
import com.sysazo.map.manager.marker.MarkerType

import app.util8.toCoord
import app.util8.toGeoLocation

import app.routesearch.RouteSearchSession

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ZoomButtonViewModel
import app.map.ui2.ZoomController2

import app.map.control.MapController

import overlay.MapStyle
import overlay.setMapStyle

import app.util4.MapPosition

import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin

import app.guidepoint.CurrentLocation

import map.traffic.TrackingMode

/**
 * Loading starts from init as soon as the view model is built; the three pixel values are used
 * only when framing the route in fitRegion, and isNaviFree and isFerry are passed on to the route
 * search parameter.
 */
class FeatureCourseDetailViewModel(
    private val courseId: String,
    private val isNaviFree: Boolean = false,
    private val isFerry: Boolean = false,
    private val featureCourseUseCase: FeatureCourseUseCase,
    private val mapStateController: MapController,
    routeSettingUseCase: RouteSettingUseCase,
    memberUseCase: MemberUseCase,
    val mapCompassViewModel: MapDirectionViewModel,
    val zoomControllerViewModel: ZoomButtonViewModel,
    private val markerPaddingPx: Float,
    private val mapPartsRightMarginPx: Float,
    private val topMarginPx: Float,
) : ViewModel(), OnMapEventHandler, MapDirectionListener, ZoomController2 {
    sealed interface FeatureCourseDetailUiState {
        data object Loading : FeatureCourseDetailUiState

        /**
         * checkableSpotIds holds the normal-route shape points that have a spot id and a non-empty
         * title; checkedSpotIds starts as those also flagged addSpot and then follows the user's
         * toggles.
         */
        data class Content(
            val detail: FeatureCourseDetail,
            val routeSearchState: RouteSearchState = RouteSearchState.Loading,
            val checkableSpotIds: Set<Int> = emptySet(),
            val checkedSpotIds: Set<Int> = emptySet(),
        ) : FeatureCourseDetailUiState

        data object Error : FeatureCourseDetailUiState
    }

    /**
     * Only tracked inside Content; updateRouteSearchState ignores changes while the screen is
     * Loading or in Error.
     */
    sealed interface RouteSearchState {
        data object Loading : RouteSearchState
        data object Complete : RouteSearchState
        data object Error : RouteSearchState
    }

    sealed interface FeatureCourseDetailEvent {
        data class ShowSpotDetail(val spot: FeatureCourseSpot) : FeatureCourseDetailEvent
        data class NavigateToRouteSearchResult(val param: RouteSearchParam) : FeatureCourseDetailEvent
        data object ShowRouteConfirmDialog : FeatureCourseDetailEvent
        data object ShowRouteSearchFailure : FeatureCourseDetailEvent
        data object ShowRouteSearchViaEmpty : FeatureCourseDetailEvent
        data class OpenExternalSite(val url: String) : FeatureCourseDetailEvent
    }

    private val _uiState = MutableStateFlow<FeatureCourseDetailUiState>(FeatureCourseDetailUiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until active collectors take the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<FeatureCourseDetailEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Set by a successful preview search and cleared on search failure or by clearMapObjects;
     * while it is null, fitRegion leaves the camera where it is.
     */
    private var lastGuidanceRoute: RouteSearchSession? = null
    /**
     * Last bottom margin reported by the UI, kept even before Content exists so that later framing
     * uses it.
     */
    private var lastBottomMarginPx: Float = 0f

    private val routeSearchCoordinator = FeatureCourseRouteSearchCoordinator(
        mapStateController = mapStateController,
        routeSettingUseCase = routeSettingUseCase,
        memberUseCase = memberUseCase,
        isFerry = isFerry,
    )

    init {
        loadFeatureCourseDetail()
    }

    /**
     * On success the old map objects are cleared and markers are drawn without visit numbers.
     * fitRegion(null) does not move the camera because there are no guide points yet. Content is
     * published before the preview search starts because the search's state updates are dropped
     * when the state is not Content.
     */
    private fun loadFeatureCourseDetail() {
        viewModelScope.launch {
            _uiState.value = FeatureCourseDetailUiState.Loading
            featureCourseUseCase.getFeatureCourseDetail(courseId)
                .onSuccess { detail ->
                    clearMapObjects()
                    renderSpotMarkers(detail, null)
                    fitRegion(null)
                    val initialCheckedSpotIds = initialCheckedSpotIds(detail.normalRoute)
                    _uiState.value = FeatureCourseDetailUiState.Content(
                        detail = detail,
                        checkableSpotIds = checkableSpotIds(detail.normalRoute),
                        checkedSpotIds = initialCheckedSpotIds,
                    )
                    startRoutePreviewSearch(detail, initialCheckedSpotIds)
                }
                .onFailure {
                    // A failed load also removes any markers left from an earlier load or retry.
                    clearMapObjects()
                    _uiState.value = FeatureCourseDetailUiState.Error
                }
        }
    }

    /**
     * Hides the base map style, then either redraws and refits the cached route or, when none is
     * cached and no search is running, starts a new preview search with the current check set; in
     * Loading or Error only the style changes.
     */
    fun onScreenResumed() {
        mapStateController.setMapStyle(MapStyle.NONE)
        currentContent()?.let { content ->
            val guidanceRoute = lastGuidanceRoute
            renderSpotMarkers(content.detail, guidanceRoute)
            if (guidanceRoute != null) {
                routeSearchCoordinator.redraw(guidanceRoute)
                fitRegion(guidanceRoute)
            } else {
                if (!routeSearchCoordinator.isSearching()) {
                    startRoutePreviewSearch(content.detail, content.checkedSpotIds)
                }
            }
        }
    }

    /**
     * Clears markers and cancels the search but keeps lastGuidanceRoute, so the next
     * onScreenResumed can redraw the route without searching.
     */
    fun restoreMapCondition() {
        clearMapDrawings()
        mapStateController.setMapStyle(MapStyle.VISIBLE)
    }

    fun retry() {
        loadFeatureCourseDetail()
    }

    fun onSpotClick(spot: FeatureCourseSpot) {
        viewModelScope.launch {
            _uiEvent.emit(FeatureCourseDetailEvent.ShowSpotDetail(spot))
        }
    }

    /**
     * Centres on the spot while keeping the current direction and tilt, leaving only the bottom
     * margin, then sets the METER_50 scale; spots with invalid coordinates are ignored.
     */
    fun onShowSpotOnMap(spot: FeatureCourseSpot) {
        if (!spot.coord.isValid) return
        mapStateController.setRegionLocations(
            listOf(spot.coord),
            CameraOptions(
                location = spot.coord.toGeoLocation(),
                direction = mapStateController.getDirection(),
                tilt = mapStateController.getTilt(),
                margin = LetteringMargin(
                    left = 0f, top = 0f, right = 0f,
                    bottom = lastBottomMarginPx,
                ),
                position = null,
            ),
            true,
        )
        mapStateController.setMapScale(
            MapZoomLevel.METER_50.zoomIndex,
            true,
        )
    }

    /**
     * Every toggle publishes the new set and starts a fresh preview search, even when adding an id
     * that is already present leaves the set unchanged.
     */
    fun onSpotCheckedChange(spotId: Int, checked: Boolean) {
        val content = currentContent() ?: return
        val nextCheckedSpotIds = if (checked) {
            content.checkedSpotIds + spotId
        } else {
            content.checkedSpotIds - spotId
        }
        _uiState.value = content.copy(checkedSpotIds = nextCheckedSpotIds)
        startRoutePreviewSearch(content.detail, nextCheckedSpotIds)
    }

    fun onRouteSearchClick() {
        val detail = currentDetail() ?: return
        // The confirm dialog is only offered when at least one direction of the course exists.
        if (detail.normalRoute == null && detail.reverseRoute == null) return
        viewModelScope.launch {
            _uiEvent.emit(FeatureCourseDetailEvent.ShowRouteConfirmDialog)
        }
    }

    /**
     * The chosen direction falls back to the other one when it is missing. With no current
     * location a failure event is sent; when no checked spot exists a via-empty event is sent
     * instead of navigating.
     */
    fun onRouteConfirm(isReverse: Boolean, checkedSpotIds: Set<Int>) {
        val detail = currentDetail() ?: return
        val route = selectRoute(detail, isReverse) ?: return
        val currentLocation = mapStateController.getSelectedSpotInfo()
        if (currentLocation == null) {
            viewModelScope.launch {
                _uiEvent.emit(FeatureCourseDetailEvent.ShowRouteSearchFailure)
            }
            return
        }
        val routeSearchParam = buildRouteSearchParam(
            route = route,
            detail = detail,
            checkedSpotIds = checkedSpotIds,
            currentLocation = currentLocation,
        )
        if (routeSearchParam == null) {
            viewModelScope.launch {
                _uiEvent.emit(FeatureCourseDetailEvent.ShowRouteSearchViaEmpty)
            }
            return
        }
        viewModelScope.launch {
            _uiEvent.emit(FeatureCourseDetailEvent.NavigateToRouteSearchResult(routeSearchParam))
        }
    }

    fun updateMapBottomMargin(bottomMarginPx: Float) {
        lastBottomMarginPx = bottomMarginPx
        if (currentContent() == null) return
        fitRegion(lastGuidanceRoute)
    }

    fun onExternalSiteClick(url: String?) {
        if (url.isNullOrBlank()) return
        viewModelScope.launch {
            _uiEvent.emit(FeatureCourseDetailEvent.OpenExternalSite(url))
        }
    }

    override fun changeMapDirection(direction: MapDirection) {
        mapStateController.setMapDirection(direction)
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        zoomControllerViewModel.onPositionChanged(mapPosition, mapStateController.stateListener)
        mapCompassViewModel.onPositionChanged(mapPosition, mapStateController.stateListener)
    }

    /**
     * Markers are built with code = spot id as a string in renderSpotMarkers, so the id match
     * normally succeeds; otherwise the spot must match both the coordinate and the title.
     */
    override fun onClickSpotPinMarker(spot: Spot) {
        val detail = currentDetail() ?: return
        // タップされたピンを ID、または座標と名称の一致で特定する
        val featureCourseSpot = detail.spotList.firstOrNull {
            it.id.toString() == spot.code || (it.coord.equalLatLon(spot.coord) && it.title == spot.name)
        } ?: return
        onSpotClick(featureCourseSpot)
    }

    /**
     * Removes this screen's map objects and makes the base map style visible again, because the
     * map controller outlives the view model.
     */
    public override fun onCleared() {
        super.onCleared()
        clearMapObjects()
        mapStateController.setMapStyle(MapStyle.VISIBLE)
    }

    override fun zoomIn() {
        mapStateController.clearRouteDisplay()
    }

    override fun zoomOut() {
        mapStateController.stopRouteDisplay()
    }

    /**
     * Only the normal route is previewed, and its departure and arrival must both have valid
     * coordinates, otherwise the state becomes Error without a search. Via points are the interior
     * shape points that are valid and included, and points that are not checkable spots are sent
     * as virtual spots. Both callbacks redraw markers and refit the map so that the map matches
     * the stored route.
     */
    private fun startRoutePreviewSearch(detail: FeatureCourseDetail, checkedSpotIds: Set<Int>) {
        val route = detail.normalRoute
        val startCoord = route?.departure?.coord?.takeIf { it.isValid }
        val goalCoord = route?.arrival?.coord?.takeIf { it.isValid }
        if (route == null || startCoord == null || goalCoord == null) {
            updateRouteSearchState(RouteSearchState.Error)
            return
        }
        updateRouteSearchState(RouteSearchState.Loading)
        routeSearchCoordinator.search(
            departure = startCoord,
            arrival = goalCoord,
            viaSpots = viaCandidateShapePoints(route)
                .filter { it.coord.isValid && it.isIncludedInRoute(checkedSpotIds) }
                .map { shapePoint ->
                    FeatureCourseRouteSearchCoordinator.ViaPoint(
                        coord = shapePoint.coord,
                        isVirtualSpot = !shapePoint.isCheckableSpot(),
                    )
                },
            onSuccess = { guidanceRoute ->
                lastGuidanceRoute = guidanceRoute
                renderSpotMarkers(detail, guidanceRoute)
                fitRegion(guidanceRoute)
                updateRouteSearchState(RouteSearchState.Complete)
            },
            onFailure = {
                lastGuidanceRoute = null
                renderSpotMarkers(detail, null)
                fitRegion(null)
                updateRouteSearchState(RouteSearchState.Error)
            },
        )
    }

    /**
     * Drops the first and last shape points, which stand for departure and arrival: five points
     * give indices 1 to 3, and two or fewer give an empty list.
     */
    private fun viaCandidateShapePoints(route: FeatureCourseRoute?): List<FeatureCourseShapePoint> {
        val shapePoints = route?.routeShape ?: emptyList()
        if (shapePoints.size <= MinimumRoutePointCount) return emptyList()
        return shapePoints.subList(1, shapePoints.size - 1)
    }

    private fun selectRoute(detail: FeatureCourseDetail, isReverse: Boolean): FeatureCourseRoute? {
        return if (isReverse) detail.reverseRoute ?: detail.normalRoute else detail.normalRoute ?: detail.reverseRoute
    }

    /**
     * The origin is the user's current location, not the course departure. The goal is the last
     * checked checkable spot, and via points run from the first checked checkable spot up to, but
     * not including, the goal. For example, with valid points [A checked, v addSpot, B unchecked,
     * C checked], goalIndex is 3 and startIndex is 0. The slice A, v, B filters to A, v, and the
     * goal is C. Included points before the first checked spot are dropped, and null is returned
     * when nothing is checked.
     */
    private fun buildRouteSearchParam(
        route: FeatureCourseRoute,
        detail: FeatureCourseDetail,
        checkedSpotIds: Set<Int>,
        currentLocation: CurrentLocation,
    ): RouteSearchParam? {
        val shapePoints = route.routeShape.filter { it.coord.isValid }
        val goalIndex = shapePoints.indexOfLast {
            it.isCheckableSpot() && it.spotId in checkedSpotIds
        }
        // startIndex is found with the same test, so once a goal exists startIndex is at least 0
        // and no greater than goalIndex.
        if (goalIndex < 0) return null

        val startIndex = shapePoints.indexOfFirst {
            it.isCheckableSpot() && it.spotId in checkedSpotIds
        }
        val includedRoutePoints = shapePoints
            .subList(startIndex, goalIndex)
            .filter { it.isIncludedInRoute(checkedSpotIds) }
        val start = RouteResultLocation(
            name = RouteSpotName.Current.name,
            latMillSec = currentLocation.source.location.getLatitudeMillSec(),
            lonMillSec = currentLocation.source.location.getLongitudeMillSec(),
            type = PeltaRiaType.CURRENT,
        )
        val goal = shapePoints[goalIndex].toRouteResultLocation(detail)
        // When start and goal are the same point the slice is empty, and viaList is passed as null
        // instead of an empty list.
        val via = includedRoutePoints
            .map { shapePoint -> shapePoint.toRouteResultLocation(detail) }
            .takeIf { it.isNotEmpty() }

        return FeatureCourse(
            origin = start,
            goal = goal,
            viaList = via,
            isNaviFree = isNaviFree,
            isFerry = isFerry,
        )
    }

    /**
     * Clears the code and marks points that are not checkable spots as virtual, so the route
     * search result treats them as shape points.
     */
    private fun FeatureCourseShapePoint.toRouteResultLocation(
        detail: FeatureCourseDetail,
    ): RouteResultLocation {
        val routeSpot = toSpot(detail)
        return RouteResultLocation(routeSpot).copy(
            code = null,
            isVirtualSpot = !isCheckableSpot(),
        )
    }

    /**
     * Prefers the matching spotList entry's valid coordinate and its title, and falls back to the
     * shape point's own values when there is no match or the coordinate is invalid.
     */
    private fun FeatureCourseShapePoint.toSpot(detail: FeatureCourseDetail): Spot {
        val spot = spotId?.let { currentSpotId ->
            detail.spotList.firstOrNull { it.id == currentSpotId }
        }
        return Spot(
            code = null,
            coord = spot?.coord?.takeIf { it.isValid } ?: coord,
            name = spot?.title ?: title,
        )
    }

    /**
     * Checkable spots follow the user's check state; any other point depends only on its addSpot
     * flag.
     */
    private fun FeatureCourseShapePoint.isIncludedInRoute(checkedSpotIds: Set<Int>): Boolean {
        if (isCheckableSpot()) return spotId in checkedSpotIds
        return addSpot
    }

    private fun checkableSpotIds(route: FeatureCourseRoute?): Set<Int> {
        return route?.routeShape
            .orEmpty()
            .filter { it.isCheckableSpot() }
            .mapNotNull { it.spotId }
            .toSet()
    }

    private fun initialCheckedSpotIds(route: FeatureCourseRoute?): Set<Int> {
        return route?.routeShape
            .orEmpty()
            .filter { it.isCheckableSpot() && it.addSpot }
            .mapNotNull { it.spotId }
            .toSet()
    }

    /**
     * A point counts as a checkable spot only with both a spot id and a non-empty title; the UI
     * sets, the preview search's virtual flag and buildRouteSearchParam all depend on this test.
     */
    private fun FeatureCourseShapePoint.isCheckableSpot(): Boolean {
        return spotId != null && !title.isNullOrEmpty()
    }

    /**
     * Unlike clearMapDrawings, also forgets the cached route, so a later resume starts a new
     * search.
     */
    private fun clearMapObjects() {
        clearMapDrawings()
        lastGuidanceRoute = null
    }

    /**
     * The running preview search is cancelled before the map state and markers are reset.
     */
    private fun clearMapDrawings() {
        routeSearchCoordinator.cancel()
        mapStateController.resetState()
        mapStateController.clearSpotMarkers()
        mapStateController.showMarkerType(MarkerType.FEATURE_COURSE_SPOT)
        mapStateController.clearSelectedSpot()
    }

    /**
     * The departure id is compared first, so a spot whose id is both departure and arrival gets
     * the start icon. The visit number is the 1-based position, matched by latitude and longitude,
     * among the route's via spots that have voice guidance; 0 means no number. For example, if
     * such via spots are at P, Q and R, the spot at Q gets 2 and a spot not on the list gets 0.
     */
    private fun renderSpotMarkers(detail: FeatureCourseDetail, guidanceRoute: RouteSearchSession?) {
        mapStateController.showMarkerType(MarkerType.FEATURE_COURSE_SPOT)

        val departureSpotId = detail.normalRoute?.departure?.id
        val goalSpotId = detail.normalRoute?.arrival?.id
        val voiceGuideVisitsOrder = guidanceRoute?.section
            ?.viaSpotList
            .orEmpty()
            .filter { it.hasVoiceGuide() }
            .mapNotNull { spot ->
                spot.spotLocation?.location?.toCoord()
            }
        detail.spotList
            .filter { it.coord.isValid }
            .forEach { spot ->
                val iconRes = when (spot.id) {
                    departureSpotId -> R.drawable.map_marker_route_spot_start
                    goalSpotId -> R.drawable.map_marker_route_spot_goal
                    else -> R.drawable.map_marker_route_spot_via
                }
                val visitNumber = voiceGuideVisitsOrder
                    .indexOfFirst { routeCoord -> routeCoord.equalLatLon(spot.coord) }
                    .let { index -> if (index >= 0) index + 1 else 0 }
                val spotMarker = Spot(
                    code = spot.id.toString(),
                    coord = spot.coord,
                    phone = spot.phone,
                    name = spot.title,
                )
                // The marker is added to the layer and to the manager's list; its taps go to the map
                // controller's marker click listener.
                val marker = FeatureCourseSpotMarker(mapStateController.mapFragment.mapContext!!, spotMarker, iconRes, visitNumber)
                marker.setOnMarkerClickListener(mapStateController.markerClickListener)
                mapStateController.addMarker(marker)
            }
    }

    /**
     * Frames all valid guide points of the route's own search identifier, north-up, inside the
     * margins and with marker padding, without animation. With no route or no valid points it
     * returns before touching the camera. The first point is used as the focus for the centre
     * correction.
     */
    private fun fitRegion(guidanceRoute: RouteSearchSession?, bottomMarginPx: Float = lastBottomMarginPx) {
        val coordList = guidanceRoute?.getGuidePointsFor(guidanceRoute.searchIdentifier)
            .orEmpty()
            .map { guidePoint -> guidePoint.location.toCoord() }
            .filter { coord -> coord.isValid }
        val focusCoord = coordList.firstOrNull() ?: return
        val mapMargin = LetteringMargin(
            left = 0f,
            top = topMarginPx,
            right = mapPartsRightMarginPx,
            bottom = bottomMarginPx,
        )
        mapStateController.setRegionLocations(
            coordList,
            CameraOptions(
                direction = OverallRouteDirection,
                margin = mapMargin,
                padding = MapMargin(
                    left = markerPaddingPx,
                    top = markerPaddingPx,
                    right = markerPaddingPx,
                    bottom = markerPaddingPx,
                ),
                position = MapPosition().apply {
                    location = NTGeoLocation(NTGeoLocation(focusCoord.toGeoLocation()))
                    direction = 0f
                    tilt = 0f
                    scale = Float.MIN_VALUE
                    zoom = Float.MIN_VALUE
                },
            ),
            false,
        )
        correctNoFitCenter(
            departureCoord = focusCoord,
            mapMargin = mapMargin,
        )
    }

    /**
     * 地域指定時の中央位置を詰める
     */
    private fun correctNoFitCenter(
        departureCoord: Coord,
        mapMargin: LetteringMargin,
    ) {
        // Only acts when the map centre equals the focus coordinate exactly; otherwise the camera
        // is left where setRegionLocations put it.
        val location = departureCoord.toGeoLocation()
        if (mapStateController.getMapCenterLocation() != location) return
        val mapView = mapStateController.mapFragment.mapContext?.getMapModule()?.mapView
        val tileCamera = mapView?.mapCore?.camera?.tileCamera ?: return
        // Screen point at the middle of the area inside the margins; for example, width 1080 with
        // left 0 and right 120 gives (1080 - 120 - 0) / 2 + 0 = 480, and height 1920 with top 100
        // and bottom 600 gives (1920 - 100 - 600) / 2 + 100 = 710.
        val centerX = (tileCamera.clientWidth - mapMargin.right - mapMargin.left) / 2 + mapMargin.left
        val centerY = (tileCamera.clientHeight - mapMargin.top - mapMargin.bottom) / 2 + mapMargin.top
        val screenPoint = PointF(centerX, centerY)

        mapView.let { mapView ->
            val mapContext = mapView.mapCore
            // The lock is held while the camera is read and moved, and motion and tracking are
            // stopped so they do not move the camera during the correction.
            mapContext.mapLock.lock()
            val cameraState = mapContext.camera
            mapView.cancelMotion()
            mapView.setTrackingMode(TrackingMode.NONE, false)
            val tempCamera = TileCamera(mapContext.context).apply { set(cameraState.tileCamera) }
            // World position currently shown at the margin-adjusted centre point; its offset from
            // the target is how far the camera centre must shift.
            val tempNormalized = cameraState.tileCamera.clientToWorld(screenPoint)
            val oldCenter = mapView.getCenterLocation() // source of correction
            val newCenter = location // destination of correction

            // First pass: moving the old centre by the offset between target and shown position
            // should bring the target under the screen point; the temporary camera then measures
            // what is left over.
            val deltaCoord = NTGeoLocation(
                newCenter.latitude - tempNormalized.latitude,
                newCenter.longitude - tempNormalized.longitude,
            )

            // 必要な中心座標
            val tempCenterCoord = if (deltaCoord.existValue()) {
                NTGeoLocation(
                    oldCenter.latitude + deltaCoord.latitude,
                    oldCenter.longitude + deltaCoord.longitude,
                )
            } else {
                NTGeoLocation(oldCenter)
            }

            // テンポラリカメラを補正結果の中心座標にセット
            tempCamera.location = tempCenterCoord

            // テンポラリカメラでセンター座標を再計算
            val correctedCenter = tempCamera.clientToWorld(screenPoint)

            // リカメラ後の補正結果座標の中心座標ズレ
            val tempCamLoc = tempCamera.location
            // Second pass: the leftover offset seen through the temporary camera is added to that
            // camera's centre, refining the first estimate without moving the real camera in
            // between.
            val newDeltaCoord = NTGeoLocation(
                newCenter.latitude - correctedCenter.latitude,
                newCenter.longitude - correctedCenter.longitude,
            )

            // テンポラリカメラから座標を抜き取る
            val newCenterCoord = if (newDeltaCoord.existValue()) {
                NTGeoLocation(
                    tempCamLoc.latitude + newDeltaCoord.latitude,
                    tempCamLoc.longitude + newDeltaCoord.longitude,
                )
            } else {
                NTGeoLocation(tempCamLoc)
            }

            // テンポラリ回収
            tempCamera.destroy()

            // 座標セット
            mapContext.moveToLocation(newCenterCoord, false, null)
            mapContext.mapLock.unlock()
        }
    }

    /**
     * No-op unless the state is Content, which is why Content is published before any search is
     * started.
     */
    private fun updateRouteSearchState(state: RouteSearchState) {
        val content = currentContent() ?: return
        _uiState.value = content.copy(routeSearchState = state)
    }

    private fun currentContent(): FeatureCourseDetailUiState.Content? {
        return uiState.value as? FeatureCourseDetailUiState.Content
    }

    private fun currentDetail(): FeatureCourseDetail? {
        return currentContent()?.detail
    }

    companion object {
        /**
         * Shape lists of this size or smaller hold only departure and arrival, so they give no via
         * candidates.
         */
        private const val MinimumRoutePointCount = 2
        private const val NoFitZoomIndex = 0f
        /**
         * Direction 0 keeps the framed route north-up.
         */
        private const val OverallRouteDirection = 0f
    }
}
