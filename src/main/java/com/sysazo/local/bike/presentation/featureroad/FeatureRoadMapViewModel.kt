/*
 * Drives a bike map screen with two modes, a list and one road's detail. In list mode it fetches
 * the road list and landscape data, places overview markers, and loads GeoJSON mesh tiles around
 * the map centre as the map moves. In detail mode it draws one road's geometry, end dots and
 * landscape photos, then fits the camera to them. detailRoadIdState selects the mode, and
 * isScreenActive gates all drawing, so nothing appears until onScreenResumed runs. Async results
 * are dropped when the screen or selection changed meanwhile. Mesh, geometry and touring-road
 * progress together drive isLoadingRoads.
 */
package com.sysazo.local.bike.presentation.featureroad

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.overlay.FeatureRoadLayer
import app.map.control.MapController
import app.analytics.AnalyticsLogger
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixManager
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featureroad.FeatureRoadDataType
import com.sysazo.local.bike.data.featureroad.FeatureRoadListItem
import com.sysazo.local.bike.data.featureroad.FeatureRoadMeshCode
import com.sysazo.local.bike.data.featureroad.FeatureRoadMeshResult
import com.sysazo.local.bike.data.featureroad.FeatureRoadPrefecture
import com.sysazo.local.bike.data.featureroad.FeatureRoadTap
import com.sysazo.local.bike.data.featureroad.LegacyLandscapeRoad
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.touringroad.TouringRoadImage
import com.sysazo.local.bike.presentation.touringroad.TouringRoadRoutePainter
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.local.bike.usecase.FeatureRoadGeometry
import com.sysazo.local.bike.usecase.FeatureRoadUseCase
import com.sysazo.map.manager.marker.BaseMarker
import com.sysazo.map.manager.marker.MarkerType
import app.util8.toCoord
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.util4.LetteringMargin as RegionMargin
import app.util4.CameraOptions as RegionOptions
import app.util4.MapMargin as RegionPadding
import route.GeoJsonRouteLayer

/**
 * 特集道路の地図画面の ViewModel。
 *
 * 一覧表示では種別ごとのメッシュ線と概要マーカー（道路名・端点ドット・都道府県）を描画し、
 * 詳細表示では選択した道路の形状・端点ドット・写真マーカーを描画する。
 */
class FeatureRoadMapViewModel(
    private val useCase: FeatureRoadUseCase,
    private val markerFactory: FeatureRoadMarkerFactory,
    private val mapStateController: MapController,
) : ViewModel() {

    /**
     * The flow has no replay, so a road id emitted while nothing collects is lost.
     */
    private val _openDetailEvent = MutableSharedFlow<Int>()
    val openDetailEvent: SharedFlow<Int> = _openDetailEvent.asSharedFlow()

    /**
     * Carries the URL of the photo to enlarge; onClickPhoto never emits for photos without a URL.
     */
    private val _showPhotoEvent = MutableSharedFlow<String>()
    val showPhotoEvent: SharedFlow<String> = _showPhotoEvent.asSharedFlow()

    /**
     * Fires only when showRoad cannot find the requested id in the fetched road list.
     */
    private val _showErrorEvent = MutableSharedFlow<Unit>()
    val showErrorEvent: SharedFlow<Unit> = _showErrorEvent.asSharedFlow()

    /** 表示中の詳細道路 ID。null は一覧表示。 */
    private val detailRoadIdState: MutableState<Int?> = mutableStateOf(null)
    /**
     * Backed by Compose state, so UI that reads it recomposes when showDetail or exitDetail
     * changes the mode.
     */
    val detailRoadId: Int?
        get() = detailRoadIdState.value

    val isDetailShown: Boolean
        get() = detailRoadId != null

    /**
     * onMapPositionChanged notifies it on every map move, in both list and detail modes.
     */
    val zoomControllerViewModel = AppZoomControllerViewModel(mapStateController)

    /** メッシュ・形状・ツーリングロードのいずれかを読み込み中かどうか。 */
    val isLoadingRoads = ObservableBoolean(false)

    var hasOpenedMap = false

    /** 古い概要取得結果を無効化するための世代カウンター。 */
    private var overviewRequestCount = 0

    companion object {
        /** The body of [FeatureRoadTapHandler] id 0: a tapped feature road is selected. */
        @JvmStatic
        fun handleFeatureRoadTap(viewModel: FeatureRoadMapViewModel, tap: FeatureRoadTap): Any {
            viewModel.onClickFeatureRoad(tap)
            return Unit
        }

        /** 描画済みメッシュ数の上限。超えたら既存図形をすべて消して読み込み直す。 */
        private const val MAX_DRAWN_MESH_COUNT = 40

        /** ミリ秒・度の変換定数。 */
        private const val MILLISEC_PER_DEGREE = 3_600_000.0

        /** 地図移動後のメッシュ読み込みのデバウンス時間（ミリ秒）。 */
        private const val LOAD_DEBOUNCE_MILLIS = 300L

        /** これ未満のズームでは広域リングで読み込むズームインデックス。 */
        private const val WIDE_RING_MAX_ZOOM_INDEX = 5

        /** 広域読み込みのリング数。 */
        private const val WIDE_RING = 2

        /** 狭域読み込みのリング数。 */
        private const val NARROW_RING = 1

        /** 都道府県へ移動するときに設定するズームインデックス。 */
        private const val PREFECTURE_TAP_ZOOM_INDEX = 3f

        /** 領域フィットに必要な最小地点数。これ未満なら中心移動で代替する。 */
        private const val MIN_REGION_POINT_COUNT = 2

        /** ツーリングロード読み込み進捗のポーリング間隔（ミリ秒）。 */
        private const val TOURING_ROAD_PROGRESS_POLL_MILLIS = 200L

        /** 読み込み完了とみなす進捗値。 */
        private const val TOURING_ROAD_PROGRESS_COMPLETE = 1.0f

        /** 既定の表示種別。 */
        val DEFAULT_VISIBLE_TYPES: Set<FeatureRoadDataType> = setOf(FeatureRoadDataType.LANDSCAPE)
    }

    /**
     * Stays empty until the first getRoadList result arrives, which keeps
     * applyPendingPrefectureFocus waiting.
     */
    private var allRoads: List<FeatureRoadListItem> = emptyList()
    private var visibleTypes: Set<FeatureRoadDataType> = DEFAULT_VISIBLE_TYPES

    private var road: FeatureRoadListItem? = null
    private var geometry: FeatureRoadGeometry? = null
    private var photos: List<TouringRoadImage>? = null

    /**
     * Keyed by road id; for LANDSCAPE roads its start, end and prefecture name replace those on
     * the list item.
     */
    private var legacyLandscapes: Map<Int, LegacyLandscapeRoad> = emptyMap()
    /**
     * Set once the landscape fetch returns, even if it is empty, so a pending prefecture focus can
     * proceed without landscape data.
     */
    private var isLegacyLandscapesLoaded = false
    private val overviewMarkers = mutableListOf<BaseMarker>()
    private var drawnRoute: GeoJsonRouteLayer? = null
    private val edgeMarkers = mutableListOf<BaseMarker>()
    /**
     * While null, fitRegion does nothing; updateFitMargin supplies it and reruns the fit.
     */
    private var fitMargin: RegionMargin? = null
    private var isScreenActive = false
    private var focusedPrefecture: String? = null
    private var pendingFocusPrefecture: String? = null

    /**
     * A mesh code is in at most one of these three sets at a time, and loadVisibleMeshes skips
     * codes in any of them.
     */
    private val drawnMeshCodes = mutableSetOf<String>()
    /**
     * Never cleared, because getMesh takes only the code, so an empty mesh stays empty for every
     * type filter.
     */
    private val emptyMeshCodes = mutableSetOf<String>()
    private val loadingMeshCodes = mutableSetOf<String>()
    private var loadJob: Job? = null
    private var detailJob: Job? = null
    private var savedZoomIndex: Float? = null
    private var savedCenter: Coord? = null
    private var touringRoadProgressJob: Job? = null
    private var isTouringRoadLoading = false
    private var isGeometryLoading = false

    /** フィルターチップの表示種別を切り替え、地図を作り直す。 */
    fun setVisibleTypes(types: Set<FeatureRoadDataType>) {
        // Selecting the same set again returns here, so the map is not cleared and reloaded for
        // nothing.
        if (visibleTypes == types) return
        visibleTypes = types
        // Off screen or in detail, only the field changes; drawList applies it later.
        if (!isListActive) return
        geoJsonManager()?.let { manager ->
            manager.clearFigures()
            applyVisibleTypes(manager)
        }
        // Emptied after clearFigures so loadVisibleMeshes fetches the surrounding meshes again for
        // the new types.
        drawnMeshCodes.clear()
        updateTouringRoadVisibility()
        loadVisibleMeshes()
        // Markers are filtered by visibleTypes, so they are rebuilt too.
        placeOverviewMarkers()
    }

    /**
     * 一覧用レイヤーへ表示種別を反映する。
     *
     * 景観（[FeatureRoadDataType.LANDSCAPE]）はメッシュクラスタ側で表示するため除外する。
     */
    private fun applyVisibleTypes(manager: FeatureRoadLayer) {
        // For example, {LANDSCAPE, another type} enables only the other type, and LANDSCAPE alone
        // leaves the set empty.
        manager.enabledRoadTypes = visibleTypes - FeatureRoadDataType.LANDSCAPE
    }

    /** 道路の詳細を開く要求を通知する。 */
    private fun onRoadSelected(roadId: Int) {
        // emit suspends, so it runs in a coroutine.
        viewModelScope.launch { _openDetailEvent.emit(roadId) }
    }

    /** 写真マーカーのタップで拡大表示を要求する。 */
    private fun onClickPhoto(image: TouringRoadImage) {
        val url = image.url ?: return
        sendLog("道路詳細_写真拡大表示")
        viewModelScope.launch { _showPhotoEvent.emit(url) }
    }

    /** 都道府県マーカーをタップしたとき、紐づく道路の中心へズームする。 */
    private fun onClickPrefecture(starts: List<Coord>) {
        AnalyticsLogger.logSelectContent("ツーリングロード_地図", "都道府県のまとまり選択")
        // If no centre can be computed from the starts, only the zoom changes.
        FeatureRoadMarkerFactory.averageOf(starts)?.let { center ->
            mapStateController.setCenterLocation(center, false)
        }
        mapStateController.setMapScale(PREFECTURE_TAP_ZOOM_INDEX, true)
    }

    fun onScreenResumed() {
        isScreenActive = true
        // Runs in both modes, so overview markers are refreshed even when a detail is shown.
        showOverview()
        if (isDetailShown) {
            drawDetail()
        } else {
            drawList()
        }
    }

    /** 地図上の描画をすべて消す。 */
    fun clearMapObjects() {
        // Cleared first so coroutines that finish after this return without drawing.
        isScreenActive = false
        clearList()
        clearDetailObjects()
    }

    /** 一覧のメッシュ線とツーリングロードを描画する。 */
    private fun drawList() {
        geoJsonManager()?.let { manager ->
            manager.roadTapListener = FeatureRoadTapHandler(this, 0)
            applyVisibleTypes(manager)
        }
        updateTouringRoadVisibility()
        loadVisibleMeshes()
    }

    /** 選択中の道路の詳細を描画する。 */
    private fun drawDetail() {
        val roadId = detailRoadId ?: return
        // Hides the touring-road layer while a single road is shown.
        mapStateController.mCurrentState.mapFragment.overlayLayer().quadeTixCondition?.isVisible = false
        geoJsonManager()?.let { manager ->
            manager.enabledRoadTypes = FeatureRoadDataType.values().toSet()
        }
        // Cancels the previous showRoad, so a quick switch between roads cannot draw the old road.
        detailJob?.cancel()
        detailJob = viewModelScope.launch { showRoad(roadId) }
    }

    /** 地図移動に追従して一覧のメッシュ読み込みを再判定する。 */
    fun onMapPositionChanged() {
        zoomControllerViewModel.onChangeMapPosition()
        if (!isListActive) return
        // ズーム変化に追従して TouringRoad の visibility を更新する。
        updateTouringRoadVisibility()
        // Debounce: moves at 0, 100 and 250 ms cancel each other, so only one load runs, at 550
        // ms.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            delay(LOAD_DEBOUNCE_MILLIS)
            loadVisibleMeshes()
        }
    }

    private val isListActive: Boolean
        get() = isScreenActive && detailRoadId == null

    /** 取得したメッシュの GeoJSON を地図に追加する。 */
    private fun drawMesh(meshCode: String, geoJson: String) {
        val mapManager = geoJsonManager() ?: return
        // For example, with 40 meshes drawn, the 41st clears all figures and codes, draws itself,
        // then reloads around the centre.
        val isFull = drawnMeshCodes.size >= MAX_DRAWN_MESH_COUNT
        if (isFull) {
            mapManager.clearFigures()
            drawnMeshCodes.clear()
        }
        val figureConditions = mapManager.figureConditions
        // figureConditions is keyed by mesh code; an existing figure is only marked as drawn, not
        // added twice.
        if (meshCode !in figureConditions) {
            val conditionToAdd = mapManager.mapContext.getNTMap().addGeoJsonFigure2(geoJson)
            // A null result leaves the code out of drawnMeshCodes, so a later load can retry it.
            if (conditionToAdd != null) {
                // Shown from ZOOM_TABLE[4] up, the same threshold below which loadVisibleMeshes
                // loads nothing.
                conditionToAdd.setZoomRange(
                    NTZoomRange(
                        MapConfig.ZOOM_TABLE[4],
                        MapConfig.ZOOM_MAX_LEVEL,
                    )
                )
                conditionToAdd.isClickable = true
                conditionToAdd.isVisible = true
                figureConditions[meshCode] = conditionToAdd
                drawnMeshCodes.add(meshCode)
            }
        } else {
            drawnMeshCodes.add(meshCode)
        }
        // The reload skips this mesh because it is already in drawnMeshCodes.
        if (isFull) loadVisibleMeshes()
    }

    /** 地図中心の周辺で未取得のメッシュを読み込む。 */
    private fun loadVisibleMeshes() {
        if (!isListActive) return
        val activeTypes = visibleTypes - FeatureRoadDataType.LANDSCAPE
        // With only LANDSCAPE selected, no meshes load, because landscapes are shown by the
        // touring-road layer.
        if (activeTypes.isEmpty()) return

        val zoom = mapStateController.getMapZoom()
        if (zoom < MapConfig.ZOOM_TABLE[4]) return
        val centerLocation = mapStateController.getMapCenterLocation()
        // Below the ZOOM_TABLE[5] zoom, two rings are loaded around the centre; at or above it,
        // one ring.
        val ringCount = if (zoom < MapConfig.ZOOM_TABLE[WIDE_RING_MAX_ZOOM_INDEX]) {
            WIDE_RING
        } else {
            NARROW_RING
        }
        // Converts milliseconds to degrees; for example, 126,000,000 ms latitude gives 35.0°.
        val meshCodes = FeatureRoadMeshCode.around(
            centerLocation.latitudeMillSec / MILLISEC_PER_DEGREE,
            centerLocation.longitudeMillSec / MILLISEC_PER_DEGREE,
            ringCount,
        )
            .filterNot { meshCode ->
                meshCode in drawnMeshCodes || meshCode in emptyMeshCodes || meshCode in loadingMeshCodes
            }
        meshCodes.forEach(::loadMesh)
    }

    private fun loadMesh(meshCode: String) {
        // Marked before the launch so a second loadVisibleMeshes during the fetch does not request
        // it again.
        loadingMeshCodes.add(meshCode)
        updateLoadingState()
        viewModelScope.launch {
            val result = useCase.getMesh(meshCode)
            // Removed before the mode check so the loading flag clears even if the user has left
            // the list.
            loadingMeshCodes.remove(meshCode)
            updateLoadingState()
            if (!isListActive) return@launch
            // Empty is remembered permanently, while Failure leaves the code in no set so the next
            // load retries it.
            when (result) {
                is FeatureRoadMeshResult.Found -> drawMesh(meshCode, result.geoJson)
                is FeatureRoadMeshResult.Empty -> emptyMeshCodes.add(meshCode)
                is FeatureRoadMeshResult.Failure -> Unit
            }
        }
    }

    /** 一覧の概要マーカーを消し、取得中の処理を無効化する。 */
    private fun clearList() {
        // Incrementing the counter makes any pending showOverview coroutine discard its result.
        overviewRequestCount++
        removeOverviewMarkers()
        clearListLines()
    }

    /** 概要マーカーを残したまま、メッシュ線だけを消す。 */
    private fun clearListLines() {
        // Stops the pending debounced load so it cannot draw meshes after the clear.
        loadJob?.cancel()
        loadJob = null
        stopTouringRoadProgressPolling()
        geoJsonManager()?.let { manager ->
            manager.roadTapListener = null
            manager.clearFigures()
        }
        drawnMeshCodes.clear()
        loadingMeshCodes.clear()
        updateLoadingState()
    }

    /** 詳細の形状・端点・写真を消し、進行中の詳細取得をキャンセルする。 */
    private fun clearDetailObjects() {
        // Cancelling also stops any geometry load, and the flag is reset here because cancellation
        // may come before loadGeometry's finally runs.
        detailJob?.cancel(); detailJob = null
        isGeometryLoading = false; updateLoadingState()
        drawnRoute?.let(mapStateController::removeRoute); drawnRoute = null
        geoJsonManager()?.let { manager ->
            manager.featureCondition?.also(manager.mapContext.getNTMap()::removeGeoJsonFigure2)
            manager.featureCondition = null
        }
        removeEdgeMarkers()
        mapStateController.showMarkerType(MarkerType.TOURING_ROAD_IMAGE)
    }

    /** 表示種別に該当する道路の端点ドット・道路名・都道府県マーカーを配置する。 */
    private fun placeOverviewMarkers() {
        // Roads with a null dataType never get markers.
        if (!isScreenActive) return
        removeOverviewMarkers()
        val roads = allRoads.filter { road -> road.dataType?.let { it in visibleTypes } == true }
        val labels = roads.mapNotNull { road ->
            markerFactory.roadName(road, startOf(road)) { onRoadSelected(road.id) }
        }
        val edgeDots = roads.flatMap { road ->
            road.dataType?.let { type ->
                markerFactory.edgeDots(type, startOf(road), endOf(road), markerFactory.roadMinZoom())
            } ?: emptyList()
        }
        // 都道府県ごとに道路の始点をまとめる。
        val regionPoints = roads
            .mapNotNull { road -> prefectureNameOf(road)?.let { it to startOf(road) } }
            .groupBy({ it.first }, { it.second })
        // Roads are grouped by prefecture, so two roads in the same prefecture give one marker,
        // and tapping it centres on the average of both starts.
        val regionMarkers = regionPoints.mapNotNull { (displayName, starts) ->
            markerFactory.prefectureMarker(displayName, starts) { onClickPrefecture(starts) }
        }
        val markerApi = mapStateController
        (edgeDots + labels + regionMarkers).forEach { marker ->
            markerApi.addMarker(marker)
            overviewMarkers.add(marker)
        }
    }

    private fun removeOverviewMarkers() {
        if (overviewMarkers.isEmpty()) return
        val markerApi = mapStateController
        overviewMarkers.forEach(markerApi::removeMarker)
        overviewMarkers.clear()
    }

    private fun addEdgeDots(road: FeatureRoadListItem) {
        // Old dots are removed first, so a road without a dataType ends with no dots. The factory
        // gets no minimum zoom here, unlike in the overview.
        removeEdgeMarkers()
        val dataType = road.dataType ?: return
        val markerApi = mapStateController
        markerFactory.edgeDots(dataType, startOf(road), endOf(road)).forEach { marker ->
            markerApi.addMarker(marker)
            edgeMarkers.add(marker)
        }
    }

    private fun removeEdgeMarkers() {
        if (edgeMarkers.isEmpty()) return
        val markerApi = mapStateController
        edgeMarkers.forEach(markerApi::removeMarker)
        edgeMarkers.clear()
    }

    /**
     * 全道路の概要データと景観データを取得する。
     *
     * 世代カウンターで古いレスポンスを無効化する。
     */
    private fun showOverview() {
        removeOverviewMarkers()
        // After two quick resumes, the first coroutine holds 1 and the counter is 2, so the first
        // result is dropped.
        val requestCount = ++overviewRequestCount
        viewModelScope.launch {
            val roads = useCase.getRoadList()
            if (requestCount != overviewRequestCount || !isScreenActive) return@launch
            allRoads = roads
            // Markers are placed before the landscape fetch so they appear early. The second
            // placement swaps in landscape start, end and prefecture.
            placeOverviewMarkers()
            applyPendingPrefectureFocus()

            val landscapes = useCase.getLegacyLandscapes()
            if (requestCount != overviewRequestCount || !isScreenActive) return@launch
            isLegacyLandscapesLoaded = true
            // An empty result keeps the previous legacyLandscapes. The focus is still retried
            // because the loaded flag is now set.
            if (landscapes.isEmpty()) {
                applyPendingPrefectureFocus()
                return@launch
            }
            legacyLandscapes = landscapes
            placeOverviewMarkers()
            applyPendingPrefectureFocus()
        }
    }

    /** 都道府県見出しから対象地域へズームする。 */
    fun focusPrefecture(romaji: String?) {
        val prefecture = romaji?.let(FeatureRoadPrefecture::nameOfRomaji)
        // An unknown or null romaji clears both the current and the pending focus.
        if (prefecture == null) {
            focusedPrefecture = null
            pendingFocusPrefecture = null
            return
        }
        // Repeating the current prefecture does not zoom again, even if the user has panned away.
        if (prefecture == focusedPrefecture) return
        focusedPrefecture = prefecture
        pendingFocusPrefecture = prefecture
        applyPendingPrefectureFocus()
    }

    private fun applyPendingPrefectureFocus() {
        val prefecture = pendingFocusPrefecture ?: return
        // The focus stays pending until the list is active and roads are loaded; showOverview
        // retries it after each step.
        if (!isListActive || allRoads.isEmpty()) return
        // Waits for landscape data, because LANDSCAPE roads get their prefecture name only from
        // it.
        if (FeatureRoadDataType.LANDSCAPE in visibleTypes &&
            legacyLandscapes.isEmpty() &&
            !isLegacyLandscapesLoaded
        ) {
            return
        }
        pendingFocusPrefecture = null
        val starts = allRoads
            .filter { item ->
                val type = item.dataType
                type != null && type in visibleTypes && prefectureNameOf(item) == prefecture
            }
            .map(::startOf)
        // The pending focus is already cleared, so if no road matches, the map stays put and the
        // request is dropped.
        val center = FeatureRoadMarkerFactory.averageOf(starts) ?: return
        mapStateController.setCenterLocation(center, false)
        mapStateController.setMapScale(PREFECTURE_TAP_ZOOM_INDEX, true)
    }

    private suspend fun showRoad(roadId: Int) {
        // A road cached by an earlier run is reused; otherwise the full list is fetched and
        // searched.
        val selectedRoad = road ?: useCase.getRoadList().firstOrNull { it.id == roadId }
        if (selectedRoad == null) {
            _showErrorEvent.emit(Unit)
            return
        }
        // Stored before the mode check so a later drawDetail for the same id skips the fetch.
        road = selectedRoad
        if (!isDetailActive(roadId)) return
        // Fetched here because startOf and endOf for a LANDSCAPE road need landscape data.
        if (selectedRoad.dataType == FeatureRoadDataType.LANDSCAPE && legacyLandscapes.isEmpty()) {
            legacyLandscapes = useCase.getLegacyLandscapes()
            if (!isDetailActive(roadId)) return
        }
        addEdgeDots(selectedRoad)
        // The first fit uses the end dots so the camera moves before the geometry arrives.
        fitRegion()
        // For landscapes, the photo fetch finishes before the geometry load starts.
        if (selectedRoad.dataType == FeatureRoadDataType.LANDSCAPE) showPhotos(roadId, selectedRoad)
        // A null load result is stored as null, so the next drawDetail tries again.
        val selectedGeometry = geometry ?: loadGeometry(selectedRoad)
        geometry = selectedGeometry
        if (!isDetailActive(roadId)) return
        selectedGeometry?.let { drawGeometry(it) }
        // The second fit uses the geometry coordinates once they are set.
        fitRegion()
    }
    private fun isDetailActive(roadId: Int): Boolean = isScreenActive && detailRoadId == roadId
    private suspend fun loadGeometry(road: FeatureRoadListItem): FeatureRoadGeometry? {
        isGeometryLoading = true; updateLoadingState()
        // finally clears the flag on success, failure or cancellation.
        return try {
            useCase.getGeometry(road)
        } finally { isGeometryLoading = false; updateLoadingState() }
    }

    private suspend fun showPhotos(roadId: Int, road: FeatureRoadListItem) {
        // Cached photos are reused on resume; after showDetail resets them to null, they are
        // fetched again.
        val selectedPhotos = photos ?: useCase.getLandscapePhotos(road.id).also { photos = it }
        if (!isDetailActive(roadId)) return
        val markerApi = mapStateController
        markerApi.showMarkerType(MarkerType.TOURING_ROAD_IMAGE)
        selectedPhotos.forEach { photo ->
            markerApi.addMarker(markerFactory.photoMarker(
                photo,
                { sendLog("道路詳細_写真マーカータップ") },
                { onClickPhoto(photo) },
            ))
        }
    }

    /** 選択道路の形状（なければ端点）が収まるよう地図を合わせる。 */
    private fun fitRegion() {
        val margin = fitMargin ?: return
        val selectedRoad = road ?: return
        // With no geometry or empty coords, the camera falls back to the road's start and end.
        val coords = geometry?.coords?.takeIf { it.isNotEmpty() }
            ?: listOf(startOf(selectedRoad), endOf(selectedRoad))
        // Invalid points are dropped and duplicates merged; if start equals end, one point is left
        // and the map only centres on it.
        val points = coords
            .filter { it.isValid }
            .distinctBy { it.lat to it.lon }
        if (points.isEmpty()) return
        if (points.size < MIN_REGION_POINT_COUNT) {
            mapStateController.setCenterLocation(points.first(), true)
            return
        }
        // Keeps the current direction and tilt and applies fitMargin around the points.
        mapStateController.setRegionLocations(
            points,
            RegionOptions(
                null,
                mapStateController.getDirection(),
                mapStateController.getTilt(),
                margin,
                RegionPadding(0f, 0f, 0f, 0f),
                position = null,
            ),
            true,
        )
    }

    /** タップされた道路の詳細を開く。 */
    private fun onClickFeatureRoad(tap: FeatureRoadTap) {
        // Tap ids that are not integers are ignored.
        tap.roadId.toIntOrNull()?.let(::onRoadSelected)
    }

    private fun geoJsonManager(): FeatureRoadLayer? {
        // Null while the map has no context; every caller then skips its layer work.
        return mapStateController.mapFragment.mapContext?.let { mapContext ->
            mapContext.getModule(FeatureRoadLayer::class.java)!! as FeatureRoadLayer
        }
    }

    /**
     * 詳細開始時の地図位置を保存した上で一覧の図形を消す。
     *
     * 既に同じ詳細の表示中であれば状態を壊さないよう何もしない。
     */
    fun showDetail(roadId: Int) {
        // Opening the detail that is already shown does nothing.
        if (detailRoadId != null && detailRoadId == roadId) return
        // From the list, the map position is saved and list lines are cleared, while overview
        // markers stay. From another detail, only detail objects go and the saved list position is
        // kept.
        if (detailRoadId == null) {
            rememberMapPosition()
            clearListLines()
        } else clearDetailObjects()
        setDetailRoadId(roadId)
        // Per-road caches are reset so showRoad fetches the new road's data.
        road = null
        geometry = null
        photos = null
        fitMargin = null
        sendLog("道路選択")
        sendLog("道路詳細_画面表示")
        if (isScreenActive) drawDetail()
    }

    /** 詳細を閉じ、一覧表示に戻して地図位置を復元する。 */
    fun exitDetail() {
        if (detailRoadId == null) return
        clearDetailObjects()
        setDetailRoadId(null)
        road = null
        geometry = null
        photos = null
        fitMargin = null
        // Restored before drawList so meshes load around the restored centre.
        restoreMapPosition()
        if (isScreenActive) drawList()
    }

    private fun rememberMapPosition() {
        val center = mapStateController.getMapCenterLocation()
        // Copies the centre so later map moves do not affect the saved value.
        savedCenter = Coord(center.latitudeMillSec, center.longitudeMillSec)
        savedZoomIndex = mapStateController.getMapZoom()
    }

    private fun setDetailRoadId(value: Int?) {
        detailRoadIdState.value = value
    }

    fun sendScreenViewLog() {
        sendLog("画面表示")
    }

    fun sendCurrentLocationLog() {
        sendLog(if (isDetailShown) "道路詳細_現在地" else "現在地")
    }

    fun onClickTouringRoad(id: String) {
        // Touring-road taps count only in list mode with landscapes visible.
        if (!isListActive || FeatureRoadDataType.LANDSCAPE !in visibleTypes) return
        id.toIntOrNull()?.let(::onRoadSelected)
    }

    private fun sendLog(itemId: String) {
        AnalyticsLogger.logSelectContent("ツーリングロード_地図", itemId)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing on destruction removes this view model's layers, markers and jobs from the
        // shared controller.
        clearMapObjects()
    }

    fun restoreMapPosition() {
        // Both values are cleared afterwards, so a second call changes nothing.
        savedZoomIndex?.let { mapStateController.setMapScale(it, false) }
        savedCenter?.let { mapStateController.setCenterLocation(it, false) }
        savedZoomIndex = null
        savedCenter = null
    }

    val listUrl: String
        get() = useCase.listUrl()

    fun detailUrl(roadId: Int): String = useCase.detailUrl(roadId.toString())

    /** 詳細表示時の領域フィットの余白を更新する。 */
    fun updateFitMargin(margin: RegionMargin?) {
        fitMargin = margin
        // Refits right away only while a detail is shown on screen.
        if (isScreenActive && detailRoadId != null) fitRegion()
    }

    private fun startTouringRoadProgressPolling() {
        // Only one poller runs at a time.
        if (touringRoadProgressJob?.isActive == true) return
        touringRoadProgressJob = viewModelScope.launch {
            while (true) {
                delay(TOURING_ROAD_PROGRESS_POLL_MILLIS)
                val manager = mapStateController.mCurrentState.mapFragment.overlayLayer()
                    .mapContext.getNTMap().mapCore.mapEngine.glContext
                    .managers["NTQuadeTixManager"] as NTQuadeTixManager?
                // マネージャー未生成の間は読み込み中とみなす。
                val nextLoading =
                    (manager?.getProgress("touring-road") ?: 0f) < TOURING_ROAD_PROGRESS_COMPLETE
                // The shared flag is updated only when the state changes.
                if (nextLoading != isTouringRoadLoading) {
                    isTouringRoadLoading = nextLoading
                    updateLoadingState()
                }
                // Polling stops at the first complete reading; updateTouringRoadVisibility
                // restarts it on a later change.
                if (!nextLoading) break
            }
        }
    }

    /** 取得した形状を地図に描画する。 */
    private fun drawGeometry(geometry: FeatureRoadGeometry) {
        when (geometry) {
            is FeatureRoadGeometry.Shape -> {
                // A previous route overlay is removed so redraws do not stack.
                drawnRoute?.let(mapStateController::removeRoute)
                val painter = TouringRoadRoutePainter(mapStateController.mapFragment.mapContext!!)
                drawnRoute = GeoJsonRouteLayer(mapStateController.mapFragment.mapContext, geometry.bytes, painter.paint).also(mapStateController::setRouteOverlay)
            }
            is FeatureRoadGeometry.MeshLines -> {
                geoJsonManager()?.let { manager ->
                    val mapContext = manager.mapContext
                    // The old mesh-lines figure is replaced; the new one is not clickable, unlike
                    // list meshes.
                    manager.featureCondition?.let { mapContext.getNTMap().removeGeoJsonFigure2(it) }
                    manager.featureCondition = null
                    mapContext.getNTMap().addGeoJsonFigure2(geometry.geoJson)?.let { condition ->
                        condition.isClickable = false
                        condition.isVisible = true
                        manager.featureCondition = condition
                    }
                }
            }
        }
    }

    /**
     * True while any mesh request, geometry load or touring-road load is in progress.
     */
    private fun isLoadingState(): Boolean =
        loadingMeshCodes.isNotEmpty() || isGeometryLoading || isTouringRoadLoading

    private fun updateLoadingState() { isLoadingRoads.set(isLoadingState()) }

    private fun stopTouringRoadProgressPolling() {
        touringRoadProgressJob?.cancel()
        touringRoadProgressJob = null
        // The shared flag is reset only if the poller had marked loading.
        if (isTouringRoadLoading) { isTouringRoadLoading = false; updateLoadingState() }
    }

    private fun updateTouringRoadVisibility() {
        // Uses the same zoom threshold as mesh loading, and also requires LANDSCAPE to be
        // selected.
        val shouldShow = mapStateController.getMapZoom() >= MapConfig.ZOOM_TABLE[4] &&
            FeatureRoadDataType.LANDSCAPE in visibleTypes
        if (shouldShow) {
            currentStateQuadeTix()?.isVisible = true
            startTouringRoadProgressPolling()
        } else {
            currentStateQuadeTix()?.isVisible = false
            stopTouringRoadProgressPolling()
        }
    }

    private fun currentStateQuadeTix() =
        mapStateController.mCurrentState.mapFragment.overlayLayer().quadeTixCondition

    /**
     * Returns null for non-LANDSCAPE roads even if their id is in the map.
     */
    private fun legacyLandscapeOf(road: FeatureRoadListItem): LegacyLandscapeRoad? =
        legacyLandscapes[road.id].takeIf { road.dataType == FeatureRoadDataType.LANDSCAPE }

    private fun startOf(road: FeatureRoadListItem): Coord =
        legacyLandscapeOf(road)?.start ?: road.start.toCoord()

    private fun endOf(road: FeatureRoadListItem): Coord =
        legacyLandscapeOf(road)?.end ?: road.end.toCoord()

    /**
     * LANDSCAPE roads without landscape data have no prefecture and are left out of prefecture
     * grouping and focus.
     */
    private fun prefectureNameOf(road: FeatureRoadListItem): String? =
        if (road.dataType == FeatureRoadDataType.LANDSCAPE) {
            legacyLandscapes[road.id]?.prefectureName
        } else {
            road.prefectureNameInAddress
        }
}
