/*
 * Drives a route-editing map screen. It rebuilds a list of start, via, goal and guide-point
 * markers from the controller's current route session, and lets the user drag candidate guide
 * points or existing markers to add or move via spots, or delete spots. Each edit first snapshots
 * the marker list, then looks up the dropped location's address and rewrites the car section from
 * the edited spots. For Plus members with a non-empty offline pack, a failed lookup falls back to
 * offline data. A successful search replaces the current route and rebuilds the markers; a failure
 * restores the snapshot. The marker manager reports drags, deletes and detail requests through
 * callbacks wired at construction, and the drag state recorded at drag start decides what a drag
 * end does.
 */
package com.sysazo.local.bike.presentation.routearrange

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.mapicon.BaseMapIconItem
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.offline.OfflineDataRepository
import com.sysazo.local.bike.presentation.routesearch.offline.OfflineRouteSearchHelper
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import io.reactivex.internal.functions.Functions
import androidx.databinding.ObservableField
import app.map.control.MapController
import app.map.control.MapResult
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import app.util4.MapPosition
import route.paint.RouteType
import app.routesearch.RouteSearchSession
import app.util8.getDisplayName
import app.util8.destinationLocation
import app.util8.destinationName
import app.util8.originLocation
import app.util8.originName
import app.util8.isMatching
import app.util8.toCoord

import java.util.Date

/**
 * Implements MapDirectionListener so compass direction changes go straight to the map controller.
 */
class RouteArrangeViewModel(
    var navigator: RouteArrangeNavigator,
    private val mapStateController: MapController,
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val memberUseCase: MemberUseCase,
    private val addressUseCase: AddressUseCase,
    private val offlineDataRepository: OfflineDataRepository,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    val mapCompassViewModel: MapDirectionViewModel
) : ViewModel(), MapDirectionListener {

    /**
     * Shares the same map controller; onChangeMapPosition forwards every position change to it.
     */
    val zoomControllerViewModel = AppZoomControllerViewModel(mapStateController)

    // VICS
    val vicsTime = ObservableField<Date>(mapStateController.trafficResultDate)
    /**
     * Starts from the controller's marker visibility and is kept in step by updateVicsTimeDisplay
     * after each traffic filter toggle.
     */
    val vicsTimeEnabled = ObservableBoolean(mapStateController.isMarkerVisible())

    // ズーム
    val isZoomRequiredMessageVisible = ObservableBoolean(mapStateController.getMapZoom() < 9f)

    // ローディング
    val isLoading = ObservableBoolean(false)

    // メンバーインダクションシート
    val isMemberInductionSheetVisible = ObservableBoolean(false)

    // 元のルート検索結果と優先条件
    private var originalSearchResult: RouteSearchSession? = null
    /**
     * Captured once in initialize, before any re-search replaces the current route. Every later
     * search enables only this priority, so edits keep the priority of the route the screen opened
     * with.
     */
    private var originalPriority: NTCarRouteSearchPriority = NTCarRouteSearchPriority.DEFAULT

    // 直近のルート検索に使用した経由地タイプ順（レスポンスのviaSpotListと対応）
    private var currentViaTypes: List<RouteArrangeSpotType> = emptyList()

    // マーカー・ライン管理
    private val markerManager = RouteArrangeMarkerManager()

    // ドラッグ状態
    private var currentDragState: RouteArrangeDragState = RouteArrangeDragState.Idle

    // ルート追加で1回でも成功したか
    private var hasArrangedRoute = false

    // API通信
    private var addressDisposable: Disposable? = null
    /**
     * Kept apart from addressDisposable, so a pending move lookup is cancelled only by a newer
     * move and a pending add lookup only by a newer add.
     */
    private var moveAddressDisposable: Disposable? = null
    /**
     * Disposed before each new online search, and again after its first result or error, so each
     * search handles a single emission.
     */
    private var routeSearchDisposable: Disposable? = null

    /**
     * The init block comes after markerManager's declaration, so the manager already exists when
     * its callbacks are assigned.
     */
    init {
        setupCallbacks()
    }

    fun initMapCondition(isLandscape: Boolean) {
        // The route is looked up by the session's own search identifier; with no session or no
        // match, the map centre is left as it is.
        val route = mapStateController.currentRoute?.let { it.findRoute(it.searchIdentifier) }
        val originLocation = route?.originLocation

        if (originLocation != null) {
            mapStateController.setCenterLocation(originLocation.toCoord(), false)
        }
        // The scale is reset to LEVEL_MAP_SCALE_DEFAULT even when no origin was found.
        mapStateController.setMapScale(LEVEL_MAP_SCALE_DEFAULT, false)
        mapSettingUseCase.applyMapIconVisibilityFromSetting()
        val mapCondition = mapStateController.mCurrentState.mapFragment.overlayLayer()
        // The quadeTixCondition overlay, when present, is hidden on this screen.
        mapCondition.quadeTixCondition?.isVisible = false
    }

    fun initialize(context: Context, isLandscape: Boolean) {
        // 元のルート検索結果とユーザーが指定した優先条件を保持
        originalSearchResult = mapStateController.currentRoute
        // Must run while currentRoute is still the original session, because it reads that
        // session's search identifier.
        originalPriority = resolveOriginalPriority()

        // The manager is given its context and controller before setupInitialSpots hands it the
        // first spot list.
        markerManager.init(context, mapStateController)

        setupInitialSpots()
        // Drawing the line resets map state, so the centre and scale are applied afterwards in
        // initMapCondition.
        mapStateController.currentRoute?.let { redrawRouteLine(it) }
        initMapCondition(isLandscape)

        // 初回チュートリアル
        if (applicationInformationUseCase.isRouteArrangeTutorialVisible()) {
            // Shown on every open until markTutorialShown clears the stored flag.
            navigator.showTutorialDialog()
        }
    }

    fun markTutorialShown() {
        applicationInformationUseCase.saveRouteArrangeTutorialVisible(false)
    }

    // region MapDirectionListener

    override fun changeMapDirection(direction: MapDirection) {
        mapStateController.setMapDirection(direction)
    }

    // endregion

    // region VICS

    private fun updateVicsTimeDisplay() {
        // Traffic is visible, so only the enabled flag is set; the time itself arrives through
        // onUpdateTrafficTime.
        if (mapStateController.isMarkerVisible()) {
            vicsTimeEnabled.set(true)
        } else {
            vicsTime.set(null)
            vicsTimeEnabled.set(false)
        }
    }

    fun onClickVicsTime() {
        // Non-members are sent to the member induction screen and the filter is left unchanged.
        if (!memberUseCase.isMember) {
            navigator.navigateToVicsMemberInduction()
            return
        }
        // Toggles the traffic filter: if traffic is showing, it is hidden with NONE; otherwise
        // ALL shows it.
        val newFilter = if (mapStateController.isMarkerVisible()) {
            TrafficRoadTypeFilter.NONE
        } else {
            TrafficRoadTypeFilter.ALL
        }
        mapSettingUseCase.setTrafficRoadTypeFilter(newFilter)
        // Reads marker visibility again after the filter change to update the time display.
        updateVicsTimeDisplay()
    }

    fun onUpdateTrafficTime(date: Date) {
        vicsTime.set(date)
    }

    // endregion

    // region ズーム制御

    fun onZoomLevelChanged(zoomLevel: Float) {
        markerManager.onZoomLevelChanged(zoomLevel)
        // Uses the same threshold of 9 as the initial value of isZoomRequiredMessageVisible.
        isZoomRequiredMessageVisible.set(zoomLevel < 9f)
    }

    // endregion

    // region 画面アクション

    fun onHelp() = navigator.showTutorialDialog()

    fun onBack() {
        // Set after any successful search. Confirming the discard dialog puts back the session
        // captured in initialize before leaving; dismissing it keeps the arranged route.
        if (hasArrangedRoute) {
            navigator.showDiscardConfirmDialog {
                hasArrangedRoute = false
                mapStateController.currentRoute = originalSearchResult
                navigator.navigateBack()
            }
        } else {
            navigator.navigateBack()
        }
    }

    fun onDone() {
        // 破棄確認なし、既に反映済みの状態でそのまま戻る
        navigator.navigateBack()
    }

    // endregion

    // region ドラッグ操作

    /** 候補マーカーのドラッグ開始 */
    fun onCandidateLongPress(index: Int) {
        // Drags are refused with a toast whenever the manager reports markers as not draggable.
        if (!markerManager.isDraggable()) {
            navigator.showZoomRequiredToast()
            return
        }
        // currentDragState changes only through the onDragStartFromCandidate callback wired in
        // setupCallbacks.
        markerManager.onCandidateLongPress(index)
    }

    /** ドラッグ移動 */
    fun onDragMoving(x: Float, y: Float) {
        markerManager.onDragMove(x, y)
    }

    /** ドラッグ終了（候補/既存） → 経由地の追加または移動 */
    private fun onDragEnd(endLocation: NTGeoLocation, touchedGuide: RouteArrangeSpotData?) {
        val currentDrag = currentDragState
        // The state is consumed before dispatch, so a second drag end without a new drag start
        // falls into the Idle branch and does nothing.
        currentDragState = RouteArrangeDragState.Idle

        // toList takes a copy, so later in-place edits by the manager cannot change the list used
        // for reverting.
        val previousSpots = markerManager.spots.toList()
        // Dropping onto a touched guide point snaps the via to that guide's location.
        val dropLocation = touchedGuide?.location ?: endLocation

        when (currentDrag) {
            is RouteArrangeDragState.DraggingCandidate -> {
                // 候補マーカー → 経由地追加
                val name = touchedGuide?.name?.takeIf { it.isNotEmpty() }
                    ?: currentDrag.originalSpot.name.takeIf { it.isNotEmpty() }
                // The name is the touched guide's non-empty name, else the candidate's own
                // non-empty name, else null, which lets the address lookup supply it.
                // precedingViaCount keeps the new via between the same vias the candidate sat
                // between.
                addViaSpot(dropLocation, name, previousSpots, currentDrag.originalSpot.precedingViaCount)
            }
            is RouteArrangeDragState.DraggingExisting -> {
                // 既存ルート地点マーカー移動 → 経由地変更
                val name = touchedGuide?.name?.takeIf { it.isNotEmpty() }
                // Only a touched guide's name overrides; null lets moveViaSpot fall back to the
                // address or the spot's old name.
                moveViaSpot(currentDrag.originalIndex, currentDrag.originalSpot, dropLocation, name, previousSpots)
            }
            is RouteArrangeDragState.Idle -> {
                // ドラッグ開始がない場合は何もしない
            }
        }
    }

    /** ドラッグキャンセル → 状態リセット */
    private fun onDragCancelled() {
        currentDragState = RouteArrangeDragState.Idle
    }

    // endregion

    // region マーカーコールバック設定

    private fun setupCallbacks() {
        // Both drag-start callbacks only record the drag state; the other callbacks forward to
        // this view model's handlers.
        markerManager.onDragStartFromCandidate = { candidateIndex, candidateSpot ->
            currentDragState = RouteArrangeDragState.DraggingCandidate(candidateIndex, candidateSpot)
        }

        markerManager.onDragStartFromExisting = { spotIndex, spotData ->
            currentDragState = RouteArrangeDragState.DraggingExisting(spotIndex, spotData)
        }

        markerManager.onDragEnd = { location, touchedGuide ->
            onDragEnd(location, touchedGuide)
        }

        markerManager.onDragCancelled = {
            onDragCancelled()
        }

        markerManager.onDeleteSpot = { index, spot ->
            onDeleteSpotRequested(index, spot)
        }

        markerManager.onStreetView = { spot ->
            onStreetViewRequested(spot)
        }

        markerManager.onSpotDetail = { spot ->
            onSpotDetailRequested(spot)
        }
    }

    // endregion

    // region マーカーイベント処理

    /** 既存地点マーカーのドラッグ開始 */
    fun onExistingMarkerDragStart(index: Int) {
        // The same zoom gate as candidate drags.
        if (!markerManager.isDraggable()) {
            navigator.showZoomRequiredToast()
            return
        }
        markerManager.onExistingMarkerDragStart(index)
    }

    /** マーカータップ */
    fun onMarkerTapped(index: Int) {
        markerManager.onMarkerTapped(index)
    }

    /** タップされた先頭の地図アイコンの地点詳細を表示 */
    fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {
        // Only the first tapped icon is shown; an empty list is ignored.
        val topIcon = tappedIconList.firstOrNull() ?: return
        navigator.showSpotDetail(topIcon.convert())
    }

    /** 地点詳細表示 */
    fun onSpotDetailRequested(spot: RouteArrangeSpotData) {
        // toSpot turns an empty address into null for the detail screen.
        val detailSpot = spot.toSpot()
        navigator.showSpotDetail(detailSpot)
    }

    /** 経由地削除 */
    fun onDeleteSpotRequested(index: Int, spot: RouteArrangeSpotData) {
        // 削除不可地点は削除しない
        if (!markerManager.canDeleteSpot(spot)) {
            navigator.showCannotDeleteToast()
            return
        }

        // Counts spots whose type isRouteSpot. With two or fewer, the deletion is refused; with
        // three, for example start, one via and goal, it goes ahead.
        val routeSpotCount = markerManager.spots.count { it.spotType.isRouteSpot() }
        if (routeSpotCount <= 2) {
            navigator.showCannotDeleteToast()
            return
        }

        // The snapshot is taken before the dialog, so a failed search restores the list as it was
        // before the deletion.
        val previousSpots = markerManager.spots.toList()

        navigator.showDeleteSpotConfirmDialog {
            markerManager.deleteSpot(index)
            // Promotion must come before the search, because executeRouteSearch does nothing
            // without both a START and a GOAL.
            promoteAdjacentSpotIfNeeded(spot.spotType)
            executeRouteSearch(previousSpots)
        }
    }

    /** 削除されたマーカーの隣接地点をSTARTまたはGOALに昇格 */
    private fun promoteAdjacentSpotIfNeeded(deletedType: RouteArrangeSpotType) {
        // Reads the list as it is after the deletion.
        val spots = markerManager.spots
        // Deleting START promotes the first remaining route spot; deleting GOAL promotes the last
        // one. Any other type needs no promotion.
        val promotedIndex = when (deletedType) {
            RouteArrangeSpotType.START -> spots.indexOfFirst { it.spotType.isRouteSpot() }
            RouteArrangeSpotType.GOAL -> spots.indexOfLast { it.spotType.isRouteSpot() }
            else -> return
        }
        if (promotedIndex < 0) return
        val promotedSpot = spots[promotedIndex]
        // Nothing changes if the chosen spot already has the deleted type or none is found.
        if (promotedSpot.spotType == deletedType) return
        // The promoted spot takes the deleted type and loses its via index (-1), so it stops
        // counting as a via.
        markerManager.moveSpot(
            promotedIndex,
            promotedSpot.copy(spotType = deletedType, viaIndex = -1)
        )
    }

    /** ストリートビュー起動（確認ダイアログ制御付き） */
    fun onStreetViewRequested(spot: RouteArrangeSpotData) {
        // The confirm dialog appears while the stored flag is set. Ticking the option clears the
        // flag, and street view opens either way once the dialog calls back.
        if (applicationInformationUseCase.isRouteArrangeStreetViewConfirmVisible()) {
            navigator.showStreetViewConfirmDialog { dontShowAgain ->
                if (dontShowAgain) {
                    applicationInformationUseCase.saveRouteArrangeStreetViewConfirmVisible(false)
                }
                navigator.showStreetView(spot.location)
            }
        } else {
            navigator.showStreetView(spot.location)
        }
    }

    // endregion

    // region ライフサイクル

    fun onChangeMapPosition(mapPosition: MapPosition) {
        zoomControllerViewModel.onChangeMapPosition()
        mapCompassViewModel.onPositionChanged(mapPosition, mapStateController.stateListener)
    }

    /**
     * Markers are rebuilt on resume only when a route exists.
     */
    fun onResume() {
        // ルートがある場合、地点を再設定
        mapStateController.currentRoute ?: return
        setupInitialSpots()
    }

    fun onDestroyView() {
        // Releases the manager's map resources when the view goes away; the view model itself may
        // outlive it.
        markerManager.release()
    }

    public override fun onCleared() {
        super.onCleared()
        // All three pending subscriptions are disposed, so no lookup or search result reaches a
        // cleared view model.
        addressDisposable?.dispose()
        moveAddressDisposable?.dispose()
        routeSearchDisposable?.dispose()
    }

    // endregion

    // region メンバーインダクションシート

    fun onCloseMemberInductionSheet() {
        isMemberInductionSheetVisible.set(false)
    }

    fun onClickMemberInductionSheetDetail() {
        isMemberInductionSheetVisible.set(false)
        navigator.navigateToPlusMemberCourseIntroduction()
    }

    // endregion

    // region ルート検索

    /** 経由地上限到達時のメッセージ表示 */
    private fun showViaLimitGuidance() {
        // Plus members get a toast; everyone else gets the member induction sheet.
        if (memberUseCase.isPlusMember) {
            navigator.showPpMemberLimitToast()
        } else {
            isMemberInductionSheetVisible.set(true)
        }
    }

    /** 経由地上限チェック。上限に達していればメッセージ表示して false を返す */
    private fun checkViaSpotsLimit(): Boolean {
        // Counts only via spots, both existing and added.
        val currentViaCount = markerManager.spots.count {
            it.spotType == RouteArrangeSpotType.VIA_ADDED || it.spotType == RouteArrangeSpotType.VIA_EXISTING
        }
        // Adding is allowed while the count is strictly below maxViaCount; for example, with a
        // limit of 3, three vias already block a fourth.
        if (currentViaCount < memberUseCase.maxViaCount) return true
        showViaLimitGuidance()
        return false
    }

    /** 経由地を追加 */
    fun addViaSpot(
        location: NTGeoLocation,
        spotName: String?,
        previousSpots: List<RouteArrangeSpotData>,
        precedingViaCount: Int? = null
    ) {
        // Each rejection reverts to previousSpots, since the manager may already be showing the
        // dropped marker.
        if (!checkViaSpotsLimit()) {
            revertSpots(previousSpots)
            return
        }
        // A via whose coordinate matches, by isMatching, any route spot's coordinate is rejected
        // with a toast.
        if (isSameLocationAsRouteSpot(location)) {
            revertSpots(previousSpots)
            navigator.showSameSpotToast()
            return
        }
        isLoading.set(true)
        searchAddressAndUpdateRoute(location, spotName, previousSpots, precedingViaCount)
    }

    /** 既存地点を移動（上限チェック不要） */
    private fun moveViaSpot(
        index: Int,
        spot: RouteArrangeSpotData,
        location: NTGeoLocation,
        spotName: String?,
        previousSpots: List<RouteArrangeSpotData>
    ) {
        // There is no via-limit check here, because moving a spot leaves the via count unchanged.
        isLoading.set(true)
        moveAddressDisposable?.dispose()
        // The name is spotName, else the first address item's name, else the spot's old name; the
        // address is that item's name or empty.
        moveAddressDisposable = addressUseCase.getAddress(location).subscribe(
            { gpResponse ->
                gpResponse.items.firstOrNull()?.let { item ->
                    val resolvedName = spotName ?: item.name ?: spot.name
                    val newSpot = spot.copy(
                        location = location,
                        name = resolvedName,
                        address = item.name ?: ""
                    )
                    // The spot is replaced in place, then the route is searched with the snapshot
                    // kept for reverting.
                    markerManager.moveSpot(index, newSpot)
                    executeRouteSearch(previousSpots)
                } ?: run {
                    // An empty address response turns loading off; the old spots come back only
                    // when the failure dialog calls back.
                    isLoading.set(false)
                    navigator.showAddressSearchFailDialog {
                        markerManager.setSpots(previousSpots)
                    }
                }
            },
            { _ ->
                // Plus会員かつパック保有時はオフライン住所検索にfallback
                if (memberUseCase.isPlusMember && offlineDataRepository.isNotEmptyPack()) {
                    // The offline fallback resolves the name the same way as the online path and
                    // searches offline too.
                    val offlineAddress = offlineDataRepository.getAddressName(location.latitude, location.longitude)
                    val resolvedName = spotName ?: offlineAddress ?: spot.name
                    val newSpot = spot.copy(location = location, name = resolvedName, address = offlineAddress ?: "")
                    markerManager.moveSpot(index, newSpot)
                    executeRouteSearch(previousSpots, isOffline = true)
                } else {
                    isLoading.set(false)
                    navigator.showNetworkErrorScreen {
                        // Retrying repeats the whole move with the same arguments.
                        moveViaSpot(index, spot, location, spotName, previousSpots)
                    }
                }
            },
            Functions.EMPTY_ACTION
        )
    }

    /** 現在の地点でルート検索を実行 */
    private fun executeRouteSearch(previousSpots: List<RouteArrangeSpotData>, isOffline: Boolean = false) {
        // Built from the manager's current, already edited list.
        val updatedSpots = markerManager.spots
        // A copy of the edited list, so a retry can put it back after revertSpots has replaced it
        // with the snapshot.
        val requestedSpots = updatedSpots.toList()
        // Without both a START and a GOAL, no search is made.
        val start = updatedSpots.firstOrNull { it.spotType == RouteArrangeSpotType.START } ?: return
        val goal = updatedSpots.firstOrNull { it.spotType == RouteArrangeSpotType.GOAL } ?: return
        val currentViaSpots = viaSpotsOf(updatedSpots)

        // 既存ルートの区間条件を引き継ぎ、経由地のみ作り直す
        val currentCarSection = mapStateController.currentRoute
            ?.let { it.findRoute(it.searchIdentifier) }
            ?.getRouteSection() as? NTCarSection

        // The current section is copied to keep its conditions; its vias, per-via priorities and
        // unused-road set are cleared, so only the edited spots apply.
        val calcSection = if (currentCarSection != null) {
            NTCarSection(currentCarSection).apply {
                clearViaSpot()
                clearAllViaIndividualPriorities()
                setUnusedRoadIdSet(emptySet<Int>())
            }
        } else {
            NTCarSection()
        }

        val originSpot = NTRouteSpot(start.location)
        originSpot.spotName = start.name
        calcSection.originSpot = originSpot

        val destinationSpot = NTRouteSpot(goal.location)
        destinationSpot.spotName = goal.name
        calcSection.destinationSpot = destinationSpot

        // Vias are added in list order, which sets their order on the route.
        currentViaSpots.forEach { via ->
            val viaSpot = NTRouteSpot(via.location)
            viaSpot.spotName = via.name
            calcSection.addViaSpot(viaSpot)
        }

        calcSection.setPriorityList(emptyList())
        // The priority list is emptied so that only the original priority is enabled.
        calcSection.setEnabledPriority(originalPriority, true)

        // Records each requested via's type in order. setupInitialSpots matches these by index to
        // the response's viaSpotList: a request with [VIA_EXISTING, VIA_ADDED] marks the
        // response's second via as VIA_ADDED again.
        currentViaTypes = currentViaSpots.map { it.spotType }

        isLoading.set(true)

        if (isOffline) {
            OfflineRouteSearchHelper.startOfflineRouteSearch(
                calcSection,
                listOf(originalPriority),
                { route ->
                    isLoading.set(false)
                    mapStateController.currentRoute = route
                    hasArrangedRoute = true
                    setupInitialSpots()
                    redrawRouteLine(route)
                }
            ) { _, errorCode ->
                isLoading.set(false)
                // The snapshot is restored before any error UI.
                revertSpots(previousSpots)
                when {
                    OfflineRouteSearchHelper.isNetworkError(errorCode) ->
                        navigator.showNetworkErrorScreen {
                            markerManager.setSpots(requestedSpots)
                            // A retry restores the edited spots and searches offline again.
                            executeRouteSearch(previousSpots, isOffline = isOffline)
                        }
                    // Error code 2000 shows the via-limit guidance and code 1008 shows the
                    // unreachable-spot dialog; every other code shows the distance-limit dialog.
                    errorCode == 2000 -> showViaLimitGuidance()
                    errorCode == 1008 -> navigator.showRouteSearchFailDialog(RouteArrangeSearchError.UNREACHABLE_SPOT) {}
                    else -> navigator.showRouteSearchFailDialog(RouteArrangeSearchError.DISTANCE_LIMIT) {}
                }
            }
            // Returns here so that the online search below is not started too.
            return
        }

        routeSearchDisposable?.dispose()
        // The current time in milliseconds, as a string, identifies this search.
        val searchIdentifier = Date().time.toString()
        // The subscription is made before startNormalRouteSearch is called.
        routeSearchDisposable = mapStateController.headingSubject.subscribe(
            { result ->
                isLoading.set(false)
                when (result) {
                    is MapResult.MapResultSuccess -> {
                        val route = result.data
                        mapStateController.currentRoute = route
                        hasArrangedRoute = true
                        setupInitialSpots()
                        route?.let { redrawRouteLine(it) }
                    }
                    is MapResult.MapResultError -> {
                        // A missing error becomes -1, which ends in the distance-limit dialog.
                        val errorCode = result.error?.error ?: -1
                        if (OfflineRouteSearchHelper.isNetworkError(errorCode)) {
                            // Plus会員かつパック保有時はオフライン検索にfallback
                            if (memberUseCase.isPlusMember && offlineDataRepository.isNotEmptyPack()) {
                                executeRouteSearch(previousSpots, isOffline = true)
                            } else {
                                revertSpots(previousSpots)
                                navigator.showNetworkErrorScreen {
                                    markerManager.setSpots(requestedSpots)
                                    executeRouteSearch(previousSpots, isOffline = isOffline)
                                }
                            }
                        } else if (errorCode == 2000) {
                            revertSpots(previousSpots)
                            showViaLimitGuidance()
                        } else if (errorCode == 1008) {
                            revertSpots(previousSpots)
                            navigator.showRouteSearchFailDialog(RouteArrangeSearchError.UNREACHABLE_SPOT) {}
                        } else {
                            revertSpots(previousSpots)
                            navigator.showRouteSearchFailDialog(RouteArrangeSearchError.DISTANCE_LIMIT) {}
                        }
                    }
                }
                // One result per search; the subscription is dropped after handling it.
                routeSearchDisposable?.dispose()
            },
            { _ ->
                isLoading.set(false)
                // A stream error reverts silently, with no dialog.
                revertSpots(previousSpots)
                routeSearchDisposable?.dispose()
            },
            Functions.EMPTY_ACTION
        )
        mapStateController.startNormalRouteSearch(calcSection, searchIdentifier)
    }

    /** スポット位置が既存のルート地点と一致するか */
    private fun isSameLocationAsRouteSpot(location: NTGeoLocation): Boolean {
        // Only route spots are compared; guide-point markers never block an addition.
        return markerManager.spots
            .filter { it.spotType.isRouteSpot() }
            .any { location.toCoord().isMatching(it.location.toCoord()) }
    }

    private fun isSameLocation(loc1: NTGeoLocation, loc2: NTGeoLocation): Boolean {
        // Exact equality of latitude and longitude; setupInitialSpots uses it to drop guide points
        // that sit on the origin, destination or a via.
        return loc1.latitude == loc2.latitude && loc1.longitude == loc2.longitude
    }

    private fun startRouteSearch(
        location: NTGeoLocation,
        spotName: String,
        address: String,
        previousSpots: List<RouteArrangeSpotData>,
        precedingViaCount: Int?,
        isOffline: Boolean = false
    ) {
        val newSpot = RouteArrangeSpotData(
            location = location,
            name = spotName,
            address = address,
            spotType = RouteArrangeSpotType.VIA_ADDED
        )
        // The new spot is always VIA_ADDED and is inserted before the route search, which reads
        // the manager's list.
        markerManager.insertSpot(resolveViaInsertIndex(precedingViaCount), newSpot)
        executeRouteSearch(previousSpots, isOffline = isOffline)
    }

    /** 追加する経由地の挿入位置（先行する経由地の数から決定、なければGOALの手前） */
    private fun resolveViaInsertIndex(precedingViaCount: Int?): Int {
        val spots = markerManager.spots
        var viaCount = 0
        // Walks the list counting vias. The via whose zero-based order equals precedingViaCount
        // gives the insert index, so the new via goes before it. Reaching GOAL stops the walk, and
        // with no GOAL the new via goes at the end. Example: in [START, VIA, guide, VIA, GOAL], a
        // count of 1 gives index 3, a count of 2 gives 4 (GOAL), and null also gives 4.
        spots.forEachIndexed { index, spot ->
            when (spot.spotType) {
                RouteArrangeSpotType.VIA_EXISTING, RouteArrangeSpotType.VIA_ADDED -> {
                    if (precedingViaCount != null && viaCount == precedingViaCount) {
                        return index
                    }
                    viaCount++
                }
                RouteArrangeSpotType.GOAL -> return index
                else -> {}
            }
        }
        return spots.size
    }

    private fun searchAddressAndUpdateRoute(
        location: NTGeoLocation,
        spotName: String?,
        previousSpots: List<RouteArrangeSpotData>,
        precedingViaCount: Int?
    ) {
        // A newer add lookup cancels the previous one.
        addressDisposable?.dispose()
        addressDisposable = addressUseCase.getAddress(location).subscribe(
            { gpResponse ->
                gpResponse.items.firstOrNull()?.let { item ->
                    val resolvedName = spotName ?: item.name ?: ""
                    startRouteSearch(
                        location = location,
                        spotName = resolvedName,
                        address = item.name ?: "",
                        previousSpots = previousSpots,
                        precedingViaCount = precedingViaCount
                    )
                } ?: run {
                    isLoading.set(false)
                    // The spots revert only when the failure dialog calls back; loading is already
                    // off.
                    navigator.showAddressSearchFailDialog {
                        revertSpots(previousSpots)
                    }
                }
            },
            { _ ->
                // Plus会員かつパック保有時はオフライン住所検索にfallback
                if (memberUseCase.isPlusMember && offlineDataRepository.isNotEmptyPack()) {
                    // Plus members with a non-empty offline pack skip the error screen and resolve
                    // the address offline.
                    searchAddressOfflineAndUpdateRoute(location, spotName, previousSpots, precedingViaCount)
                } else {
                    isLoading.set(false)
                    navigator.showNetworkErrorScreen {
                        // Retrying repeats the online lookup with the same arguments.
                        searchAddressAndUpdateRoute(location, spotName, previousSpots, precedingViaCount)
                    }
                }
            },
            Functions.EMPTY_ACTION
        )
    }

    /** オフライン状態での住所検索（Plus会員かつパック保有時） */
    private fun searchAddressOfflineAndUpdateRoute(
        location: NTGeoLocation,
        spotName: String?,
        previousSpots: List<RouteArrangeSpotData>,
        precedingViaCount: Int?
    ) {
        val address = offlineDataRepository.getAddressName(location.latitude, location.longitude)
        // An unknown offline address leaves both the name (when none was given) and the address
        // empty.
        val resolvedName = spotName ?: address ?: ""
        startRouteSearch(
            location = location,
            spotName = resolvedName,
            address = address ?: "",
            previousSpots = previousSpots,
            precedingViaCount = precedingViaCount,
            isOffline = true
        )
    }

    /** 失敗時の既存地点復帰 */
    private fun revertSpots(previousSpots: List<RouteArrangeSpotData>) {
        markerManager.setSpots(previousSpots)
        // currentViaTypes is rebuilt from the snapshot, so the next rebuild labels vias by their
        // restored types.
        currentViaTypes = viaSpotsOf(previousSpots).map { it.spotType }
        isLoading.set(false)
    }

    /** 経由地（既存・追加）だけを並び順のまま取り出す */
    private fun viaSpotsOf(spots: List<RouteArrangeSpotData>) = spots.filter {
        it.spotType == RouteArrangeSpotType.VIA_EXISTING || it.spotType == RouteArrangeSpotType.VIA_ADDED
    }

    /** ルート線の再描画 */
    private fun redrawRouteLine(route: RouteSearchSession) {
        // Falls back to the first route identifier; with neither present, nothing is redrawn. The
        // map state is reset first so that only this route line is shown; the reset forgets the
        // current route, so it is set again after drawing.
        val identifier = route.searchIdentifier
            ?: route.routeIdentifiers?.firstOrNull()
            ?: return
        mapStateController.resetState()
        mapStateController.addRoute(
            route,
            identifier,
            RouteType.MAIN_ROUTE,
            memberUseCase.isMember
        )
        mapStateController.currentRoute = route
    }

    private fun resolveOriginalPriority(): NTCarRouteSearchPriority {
        val identifier = mapStateController.currentRoute?.searchIdentifier
            ?: return NTCarRouteSearchPriority.DEFAULT
        // The priority comes from RoutePriority.findById on the identifier's priority; with no
        // route or no identifier, DEFAULT is used.
        return RoutePriority.findById(identifier.priority).priority
    }

    /** 現在のルートから出発地・経由地・目的地・案内地点のマーカーを作り直す */
    private fun setupInitialSpots() {
        val currentRoute = mapStateController.currentRoute ?: return
        // With no session or no route for its identifier, the current markers are left unchanged.
        val route = currentRoute.findRoute(currentRoute.searchIdentifier) ?: return
        val spots = mutableListOf<RouteArrangeSpotData>()

        val originLocation = route.originLocation
        // An unnamed origin gets a fixed default name; an origin without a location gets no START
        // marker.
        val originName = route.originName ?: "\u51fa\u767a\u5730"
        if (originLocation != null) {
            spots.add(
                RouteArrangeSpotData(
                    location = originLocation,
                    name = originName,
                    spotType = RouteArrangeSpotType.START
                )
            )
        }

        val viaSpotList = route.getRouteSection()?.viaSpotList
        // 案内地点より手前にある経由地の数
        var passedViaCount = 0
        viaSpotList?.forEachIndexed { viaIndex, viaSpot ->
            val viaLocation = viaSpot.locationList?.firstOrNull()?.location
            // A via without a display name gets a default name numbered from 1, so the first via
            // uses viaIndex + 1 = 1.
            val viaName = viaSpot.getDisplayName() ?: "\u7d4c\u7531\u5730 ${viaIndex + 1}"
            // Vias without a location are skipped, but viaIndex still counts them, keeping the
            // match with currentViaTypes by position.
            if (viaLocation != null) {
                spots.add(
                    RouteArrangeSpotData(
                        location = viaLocation,
                        name = viaName,
                        spotType = currentViaTypes.getOrNull(viaIndex) ?: RouteArrangeSpotType.VIA_EXISTING,
                        viaIndex = viaIndex
                    )
                )
            }
        }

        val destinationLocation = route.destinationLocation
        val destinationName = route.destinationName ?: "\u76ee\u7684\u5730"
        if (destinationLocation != null) {
            spots.add(
                RouteArrangeSpotData(
                    location = destinationLocation,
                    name = destinationName,
                    spotType = RouteArrangeSpotType.GOAL
                )
            )
        }

        val isMoped = routeSettingUseCase.isMoped
        // The moped setting is passed to the manager and also used below to choose guide-point
        // types.
        markerManager.isTwoStageRightTurnEnabled = isMoped
        mapStateController.refreshMapLayers()

        // currentRoute is read again after the layer refresh.
        val latestRoute = mapStateController.currentRoute
        if (latestRoute != null) {
            val guidePoints = latestRoute.getGuidePointsFor(latestRoute.searchIdentifier) ?: emptyList()
            // Guide points are walked in route order. Each TRANSITPOINT raises passedViaCount
            // before any skip, so a kept guide point records how many vias come before it. For
            // guide points [turn A, transit, turn B], A gets 0 and B gets 1.
            for (guidePoint in guidePoints) {
                val guidePointTypes = guidePoint.guidePointTypes ?: emptyList<Any>()
                val guideLocation = guidePoint.location
                val isViaPoint = guidePointTypes.contains(NTGpInfo.GuidePointType.TRANSITPOINT)
                if (isViaPoint) {
                    passedViaCount++
                }
                // Via and destination guide points, and any sitting exactly on the origin or
                // destination, are not added as candidates.
                if (isViaPoint || guidePointTypes.contains(NTGpInfo.GuidePointType.DESTINATION)) continue
                if (originLocation != null && isSameLocation(guideLocation, originLocation)) continue
                if (destinationLocation != null && isSameLocation(guideLocation, destinationLocation)) continue
                // 経由地と同じ位置の案内地点は除外
                if (viaSpotList != null && viaSpotList.any { viaSpot ->
                        val viaLocation = viaSpot.locationList?.firstOrNull()?.location
                        viaLocation != null && isSameLocation(guideLocation, viaLocation)
                    }
                ) continue

                // An empty name lets onDragEnd fall back to the address lookup.
                val intersectionName = guidePoint.intersectionName?.name ?: ""
                spots.add(
                    RouteArrangeSpotData(
                        location = guideLocation,
                        name = intersectionName,
                        spotType = RouteArrangeSpotType.fromZalroLixType(guidePoint.zalroLixInfo?.type, isMoped),
                        precedingViaCount = passedViaCount
                    )
                )
            }
        }
        // Replaces the manager's whole list in one call.
        markerManager.setSpots(spots)
    }

    // endregion

    // region ヘルパー

    private fun RouteArrangeSpotData.toSpot(): Spot {
        // An empty address becomes null.
        return Spot(
            addressName = address.takeIf { it.isNotEmpty() },
            coord = location.toCoord(),
            name = name
        )
    }

    // endregion

    companion object {
        /**
         * The scale initMapCondition applies every time the screen opens.
         */
        private const val LEVEL_MAP_SCALE_DEFAULT = 10f
    }
}
