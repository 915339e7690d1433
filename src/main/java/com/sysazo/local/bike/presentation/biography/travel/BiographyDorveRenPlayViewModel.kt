/*
 * Replays a travel log on the shared main map. onScreenStarted loads the log once, draws its route
 * and puts the rider's marker at the first point. The slider and playback work in seconds since
 * the first point: moveToElapsed turns a time into the last point passed, and moveTo refreshes the
 * texts, replaces the marker and recentres the map while following is on. Playback is a coroutine
 * advancing 6 s of log every 100 ms. The route and marker come off the map on view destruction,
 * exit and clearing.
 */
package com.sysazo.local.bike.presentation.biography.travel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dorveren.marker.GarageMarker
import app.util4.CameraOptions
import app.util4.LetteringMargin
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.biography.BiographyDorveRenDetail
import com.sysazo.local.bike.data.biography.BiographyDorveRenPoint
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.usecase.BiographyDorveRenDetailUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import route.LocationsRouteLayer
import java.util.Locale
import app.map.control.MapController as MapStateController

/**
 * 旅行ログ再生画面のViewModel. The log's points are replayed on the main map: the slider is the
 * log's elapsed time (seconds from the first point), and the rider's marker stands at the last
 * point passed by then.
 */
class BiographyDorveRenPlayViewModel(
    private val item: BiographyTimelineItem,
    private val biographyDorveRenDetailUseCase: BiographyDorveRenDetailUseCase,
    private val mapStateController: MapStateController,
    private val mapSettingUseCase: MapSettingUseCase,
) : ViewModel() {

    /**
     * sliderRange runs from 0 to the seconds between the first and last point, and sliderValue is
     * the current elapsed time within it.
     */
    data class UiState(
        val title: String = "",
        val isShowSpeed: Boolean = true,
        val isPlaying: Boolean = false,
        val headerDate: String = "",
        val headerTime: String = "",
        val distance: String = "",
        val speed: String = "",
        val altitude: String = "",
        val sliderRange: ClosedFloatingPointRange<Float> = 0f..0f,
        val sliderValue: Float = 0f,
        val drivingTime: String = "",
        val isLoading: Boolean = false,
        @StringRes val errorMessageResId: Int? = null,
    )

    private val _uiState = MutableStateFlow(UiState(title = item.titleName.orEmpty()))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Set only for a log with at least one point; the map steps and moves do nothing while it is
     * null.
     */
    private var detail: BiographyDorveRenDetail? = null
    /**
     * Stops a second request while one is in flight, e.g. a restart before the first result
     * arrives.
     */
    private var isFetching = false
    /**
     * Set by onMapViewReady; the route is fitted into view only once the map has its layout.
     */
    private var isViewLayoutReady = false
    /**
     * Whether each move recentres the map on the marker; a hand touch clears it, and play or the
     * location button sets it again.
     */
    private var isFollowing = true
    /**
     * Non-null exactly while playback runs, so it also decides whether a play/pause tap plays or
     * pauses.
     */
    private var playJob: Job? = null
    /**
     * Kept so that only the route layer this screen added is removed.
     */
    private var addedRoute: LocationsRouteLayer? = null

    /** The index of the point the rider's marker stands at. */
    var currentIndex = 0
        private set

    fun onScreenStarted() {
        // After the view is recreated the route and marker are drawn again from the kept detail.
        detail?.let {
            drawRoute(it)
            moveToElapsed(_uiState.value.sliderValue)
            return
        }
        if (isFetching) return
        val logId = item.logId.orEmpty()
        // A log without an id cannot be requested, so the error shows at once.
        if (logId.isBlank()) {
            _uiState.value = _uiState.value.copy(errorMessageResId = R.string.loading_error)
            return
        }
        isFetching = true
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessageResId = null)
        viewModelScope.launch {
            biographyDorveRenDetailUseCase.getDorveRenDetail(logId)
                .onSuccess { loaded ->
                    isFetching = false
                    // An empty log shows as a load error; detail stays null and isFetching is
                    // false, so a later start requests it again.
                    if (loaded.data.isEmpty()) {
                        _uiState.value = _uiState.value.copy(isLoading = false, errorMessageResId = R.string.loading_error)
                        return@onSuccess
                    }
                    detail = loaded
                    val points = loaded.data
                    // E.g. points passed at 1000 and 4600 give a slider of 0..3600.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isShowSpeed = mapSettingUseCase.isDorveRenPlayShowSpeed,
                        headerDate = formatPlayDate(points.first().passTimeStamp),
                        headerTime = "${formatPlayTime(points.first().passTimeStamp)} ー ${formatPlayTime(points.last().passTimeStamp)}",
                        sliderRange = 0f..elapsedSeconds(points, points.lastIndex),
                    )
                    drawRoute(loaded)
                    // With no seconds given, moveTo uses point 0's elapsed time, which is 0.
                    moveTo(0)
                }
                .onFailure {
                    isFetching = false
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessageResId = R.string.loading_error)
                }
        }
    }

    fun onMapViewReady() {
        isViewLayoutReady = true
        // Covers a log that loaded before the layout was ready; otherwise drawRoute does the
        // fitting.
        detail?.let { fitRoute(it) }
    }

    /** Back from the play settings: the speed may have been switched on or off there, the map mode changed. */
    fun onResumeScreen() {
        _uiState.value = _uiState.value.copy(isShowSpeed = mapSettingUseCase.isDorveRenPlayShowSpeed)
        mapSettingUseCase.applyMapModeWithoutSaving(mapSettingUseCase.dorveRenPlayMode)
    }

    fun onPlayPauseClick() {
        if (playJob != null) {
            pause()
            return
        }
        val points = detail?.data ?: return
        // A replay that reached the end starts again from the first point.
        if (currentIndex >= points.lastIndex) moveTo(0)
        isFollowing = true
        _uiState.value = _uiState.value.copy(isPlaying = true)
        playJob = viewModelScope.launch {
            while (true) {
                delay(PLAY_TICK_MILLIS)
                val end = _uiState.value.sliderRange.endInclusive
                // Each tick adds 6 s, clamped to the end; e.g. at 3597 of 3600 the next value is
                // 3600, the marker moves there and the loop stops.
                val next = (_uiState.value.sliderValue + PLAY_SECONDS_PER_TICK).coerceAtMost(end)
                moveToElapsed(next)
                if (next >= end) break
            }
            // Reached only when the end is reached; a cancel from pause stops at delay, and pause
            // resets these itself.
            playJob = null
            _uiState.value = _uiState.value.copy(isPlaying = false)
        }
    }

    fun onSliderChange(value: Float) {
        moveToElapsed(value)
    }

    /** The current-location button: the map follows the rider's marker again. */
    fun onCurrentLocationClick() {
        isFollowing = true
        centerOnCurrent()
    }

    /** The rider moved the map by hand: it stops following the marker. */
    fun onMapTouched() {
        isFollowing = false
    }

    fun onViewDestroyed() {
        pause()
        removeFromMap()
    }

    fun onScreenExit() {
        pause()
        removeFromMap()
    }

    override fun onCleared() {
        super.onCleared()
        removeFromMap()
        // The replay is left (back pops it without restoreMapCondition): the rider's own map mode again.
        mapSettingUseCase.applyMapModeWithoutSaving(mapSettingUseCase.mode)
    }

    private fun pause() {
        playJob?.cancel()
        playJob = null
        _uiState.value = _uiState.value.copy(isPlaying = false)
    }

    private fun moveToElapsed(seconds: Float) {
        val points = detail?.data ?: return
        // The last point passed at [seconds].
        val index = (points.indices.lastOrNull { elapsedSeconds(points, it) <= seconds } ?: 0)
        moveTo(index, seconds)
    }

    /**
     * The default snaps to the point's own time, but moveToElapsed passes the exact slider time so
     * the slider stays where it was dragged.
     */
    private fun moveTo(index: Int, seconds: Float = elapsedSeconds(detail?.data.orEmpty(), index)) {
        val detail = detail ?: return
        val points = detail.data
        currentIndex = index
        val point = points[index]
        // Distance is the sum of the distances of every point up to and including this one; e.g.
        // 1250 m reads "1.3 km".
        val meters = points.take(index + 1).sumOf { it.distance }
        // This point's distance over the time since the previous point, times 3.6: 100 m over 10 s
        // gives 36.0 km/h; the first point, or a span of zero or less, shows 0.0.
        val speed = if (index == 0) 0.0 else {
            val span = points[index].passTime - points[index - 1].passTime
            if (span > 0) point.distance * 3.6 / span else 0.0
        }
        _uiState.value = _uiState.value.copy(
            sliderValue = seconds,
            distance = String.format(Locale.JAPAN, "%.1f km", meters / 1000.0),
            speed = String.format(Locale.JAPAN, "%.1f km/h", speed),
            altitude = "${points.first().altitude} m ↗ ${point.altitude} m",
            drivingTime = formatDrivingTime(seconds.toInt()),
        )
        // Only one rider marker is kept, so the old one is cleared before the new one is added.
        mapStateController.removeDorveRenMarkers()
        // A log without altitude and direction gets the invalid direction value instead of the
        // point's direction.
        val direction = if (detail.hasAltitudeAndDirection()) point.direction.toFloat() else BiographyDorveRenPoint.INVALID_DIRECTION.toFloat()
        mapStateController.addDorveRenMarker(
            GarageMarker(mapStateController.mapFragment.mapContext!!, direction, point.toGeoLocation(), mapSettingUseCase.dorveRenPlayGarage)
        )
        if (isFollowing) centerOnCurrent()
    }

    private fun centerOnCurrent() {
        val point = detail?.data?.getOrNull(currentIndex) ?: return
        mapStateController.setCenterLocation(point.toGeoLocation(), false)
    }

    private fun drawRoute(detail: BiographyDorveRenDetail) {
        // Clearing first keeps a redraw after view recreation from stacking route layers.
        removeFromMap()
        val points = detail.data.map { it.toGeoLocation() }
        // A single point draws no line, only the marker.
        if (points.size >= MinimumRoutePointCount) {
            val mapContext = mapStateController.mapFragment.mapContext!!
            val route = LocationsRouteLayer(mapContext, points, createDorveRenMainRoutePaint(mapContext))
            mapStateController.setRouteOverlay(route)
            addedRoute = route
        }
        if (isViewLayoutReady) fitRoute(detail)
    }

    private fun fitRoute(detail: BiographyDorveRenDetail) {
        if (detail.data.size < MinimumRoutePointCount) return
        // The margins are in dp and are scaled to pixels; e.g. at density 3 the 178 dp top margin
        // is 534 px.
        val density = mapStateController.mapFragment.mapContext!!.resources.displayMetrics.density
        mapStateController.setRegionLocations(
            detail.data.map { Coord(it.lat, it.lon) },
            CameraOptions(
                tilt = 0f,
                direction = 0f,
                margin = LetteringMargin(
                    ROUTE_HORIZONTAL_MARGIN_DP * density,
                    ROUTE_TOP_MARGIN_DP * density,
                    ROUTE_HORIZONTAL_MARGIN_DP * density,
                    ROUTE_BOTTOM_MARGIN_DP * density,
                ),
            ),
            true,
        )
    }

    private fun removeFromMap() {
        addedRoute?.let { mapStateController.removeRoute(it) }
        addedRoute = null
        mapStateController.removeDorveRenMarkers()
    }

    companion object {
        private const val MinimumRoutePointCount = 2

        /** The replay runs at 60 times the ride's speed: 6 s of the log each 100 ms. */
        private const val PLAY_TICK_MILLIS = 100L
        private const val PLAY_SECONDS_PER_TICK = 6f

        private const val ROUTE_TOP_MARGIN_DP = 178f
        private const val ROUTE_HORIZONTAL_MARGIN_DP = 16f
        private const val ROUTE_BOTTOM_MARGIN_DP = 180f

        private fun BiographyDorveRenPoint.toGeoLocation() = NTGeoLocation(lat, lon)

        /** Seconds from the first point to point [index] (the points' pass times). */
        private fun elapsedSeconds(points: List<BiographyDorveRenPoint>, index: Int): Float =
            if (points.isEmpty()) 0f else (points[index].passTime - points.first().passTime).toFloat()

        /** "1月20日" from a pass time stamp yyyyMMddHHmmss. */
        private fun formatPlayDate(stamp: String?): String {
            // Stamps shorter than 8 characters give an empty date; toInt drops leading zeros, so
            // month 03 reads 3月.
            if (stamp == null || stamp.length < 8) return ""
            return "${stamp.substring(4, 6).toInt()}月${stamp.substring(6, 8).toInt()}日"
        }

        /** "10:56" from a pass time stamp yyyyMMddHHmmss. */
        private fun formatPlayTime(stamp: String?): String {
            // Stamps shorter than 12 characters give an empty time; hours and minutes keep their
            // leading zeros.
            if (stamp == null || stamp.length < 12) return ""
            return "${stamp.substring(8, 10)}:${stamp.substring(10, 12)}"
        }

        /**
         * E.g. 3725 seconds formats as 1:02:05.
         */
        private fun formatDrivingTime(seconds: Int): String =
            String.format(Locale.JAPAN, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
