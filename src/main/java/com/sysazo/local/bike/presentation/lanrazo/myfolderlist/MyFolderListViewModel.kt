/*
 * Backs a screen that lists the spots saved in one folder, as a scrollable list and as cards
 * paired with map markers, and routes the user's choices to route search, via insertion or
 * group-drive goal setting. setUpAdapter loads the folder and its spots into both adapters.
 * initSetUpItemAndMap runs that load before fitMap places markers and frames the map. Map results
 * arrive through Rx streams on the map controller, and list refreshes run in viewModelScope. The
 * navigator is nulled in onCleared, so every later call through it does nothing.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.result.MyFolderList
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.map.manager.marker.BaseMarker
import com.sysazo.map.manager.marker.MarkerType
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import map.traffic.CalloutPosition2
import app.map.control.MapController
import app.map.control.MapResult
import androidx.databinding.ObservableField
import io.reactivex.rxkotlin.subscribeBy
import com.sysazo.components.routesearch.route.NTRouteSpot
import app.util8.NTRouteSpot
import app.util8.disposeIfNotDisposed
import app.util8.toCoord
import app.util8.toGeoLocation

class MyFolderListViewModel(
    val folderId: String,
    private var navigator: MyFolderListNavigator?,
    private val mapStateController: MapController,
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val myDataUseCase: MyDataUseCase,
    private val memberUseCase: MemberUseCase
) : ToolbarViewModel(
    navigator,
    R.menu.menu_my_folder_list
), OnMapEventHandler, MyFolderListItemAdapter.MyFolderListItemAdapterCallback {

    /**
     * These are held so onCleared can dispose them; the route-spot update and the navigation-end
     * subscriptions are also disposed before they are replaced.
     */
    private var routeSpotUseCaseDisposable: Disposable? = null
    private var endedNavigationDisposable: Disposable? = null
    private var addRouteSearchObservable: Disposable? = null
    private var historyDisposable: Disposable? = null
    private var syncDisposable: Disposable? = null

    var viaSpot: Spot? = null
    var selectedPosition = 0
    val isCardMode = ObservableBoolean(false)       // カードモードかどうか（地図表示モードかどうかとも言える）
    val isLandscape = ObservableBoolean(false)      // 横画面かどうか
    val isSheetExpanded = ObservableBoolean(false)

    private var folder: MyFolder? = null

    /**
     * Both adapters get the selected spot's coordinate once, at construction; it is null when the
     * controller has no selected spot info.
     */
    val adapter = MyFolderListItemAdapter(
        routeSpotHolder,
        groupDriveGoalSpotHolder,
        this,
        mapStateController.getSelectedSpotInfo()?.location?.toCoord()
    )

    val cardAdapter = MyFolderListCardAdapter(
        routeSpotHolder,
        groupDriveGoalSpotHolder,
        this,
        mapStateController.getSelectedSpotInfo()?.location?.toCoord()
    )

    val errorType = ObservableField<SearchErrorType>(SearchErrorType.COMMON_ERROR)
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)
    val areaName = ObservableField("")
    val isSearching = ObservableBoolean(false)

    val showAnim = R.anim.show_from_bottom_medium
    val hideAnim = R.anim.hide_to_bottom_medium

    /**
     * The suffix test ignores case, so an id such as "12EX" or "12ex" selects the EX lookups in
     * setUpAdapter, and any other id selects NORMAL.
     */
    private val myFolderType: MyFolderType = folderId.lowercase().let {
        if (it.endsWith("ex")) {
            MyFolderType.EX
        } else {
            MyFolderType.NORMAL
        }
    }

    val isEmptyLanraZo: ObservableBoolean = ObservableBoolean(false)

    /**
     * A pin marker is made by adding an empty Spot and taking the last SPOT_PIN marker, which is
     * assumed to be the one just added. It is then taken off the map and kept for moveMapPosition.
     * last() throws if no SPOT_PIN marker exists.
     */
    val selectMarker: BaseMarker = run {
        mapStateController.addSpotMarker(Spot())
        val marker = mapStateController.getMarkersByType(MarkerType.SPOT_PIN).last() as BaseMarker
        mapStateController.removeMarker(marker)
        marker
    }

    init {
        addRouteSearchObservable = startAddViaSubscribe()
    }

    /**
     * Adds one folder-coloured marker per listed spot, then frames the map. Each marker captures
     * its list index, so a tap on it or its callout collapses the sheet and shows that same item.
     */
    private fun fitMap() {
        val list = adapter.spotList
        list.forEachIndexed { index, spot ->
            val coord = spot.coord()
            val name = spot.name ?: ""
            // With no folder loaded, or no icon on it, the orange icon is used.
            val iconName = folder?.dispIcon ?: MyFolderColor.ORANGE.dispIconName
            val color = MyFolderColor.findByDispIconName(iconName)
            val marker = mapStateController.mCurrentState.mapFragment.mapManager.markerManager
                .addLanraZoMarker(coord, name, color)

            marker.setOnMarkerClickListener(object : Marker.OnMarkerClickListener {

                override fun onMarkerDrag(marker: Marker, x: Float, y: Float) {
                }

                override fun onMarkerDragCancel(marker: Marker) {
                }

                override fun onMarkerDragStart(marker: Marker) {
                }

                override fun onMarkerDragEnd(marker: Marker) {
                }

                override fun onMarkerClick(marker: Marker) {
                    onStartTouchScroll()
                    navigator?.setCurrentItem(index)
                }
            })
            marker.setOnMarkerCalloutListener(object : Marker.OnMarkerCalloutListener {
                override fun onCalloutShow(marker: Marker) {
                }

                override fun onChangeCalloutPosition(marker: Marker, position: CalloutPosition2) {
                }

                override fun onCalloutClick(marker: Marker) {
                    onStartTouchScroll()
                    navigator?.setCurrentItem(index)
                }
            })
        }
        // With no spots, the map is only centred on the selected spot, if there is one, and no
        // region is set.
        if (list.isEmpty()) {
            mapStateController.getSelectedSpotInfo()?.location?.let { location ->
                mapStateController.setCenterLocation(location.toCoord(), false)
            }
            return
        }
        // The selected spot's coordinate is added to the region only for folder "0"; for other
        // folders only the saved spots frame the map.
        navigator?.setRegion(adapter.spotList.map { it.coord() }, if (folderId == "0") {
            mapStateController.getSelectedSpotInfo()?.location?.toCoord()
        } else {
            null
        })
    }

    /**
     * This only runs when the holder has both an index and a spot. It rewrites the held spot in
     * place and persists it at that index, and update errors are swallowed by the empty handlers.
     */
    private fun settingRouteSpot(spot: Spot) {
        routeSpotHolder.index?.let { index ->
            routeSpotHolder.spot?.apply {
                searchType = PeltaRiaType.NORMAL
                this.spot = spot
                disposeIfNotDisposed(routeSpotUseCaseDisposable)
                routeSpotUseCaseDisposable =
                    routeSpotUseCase.update(index, this)
                        .subscribe({}, {})
            }
        }
    }

    /**
     * The origin is the selected spot info's source location and the goal is the given spot;
     * without selected spot info a snackbar is shown and nothing is navigated.
     */
    private fun showRouteResult(spot: Spot) {

        val currentLocation = mapStateController.getSelectedSpotInfo()
        if (currentLocation == null) {
            navigator?.snack(R.string.route_search_failure_cause_my_location)
            return
        }

        val sourceSpot = currentLocation.source
        val sourceSpotName = RouteSpotName.Current.name
        navigator?.showRouteResult(
            MyFolderList(
                origin = RouteResultLocation(
                    sourceSpotName,
                    sourceSpot.location.latitudeMillSec,
                    sourceSpot.location.longitudeMillSec,
                    roadCategory = null,
                    code = null,
                    addressCode = null,
                    PeltaRiaType.CURRENT
                ),
                goal = RouteResultLocation(
                    spot.name ?: RouteSpotName.Unknown.name,
                    spot.coord.lat,
                    spot.coord.lon,
                    roadCategory = spot.roadCategory(),
                    code = spot.code,
                    addressCode = spot.addressCode,
                    PeltaRiaType.NORMAL,
                    nodeId = spot.nodeId
                )
            )
        )
    }

    /**
     * Started from init, so it lives for the whole view model. Every result clears the searching
     * flag set in addVia.
     */
    private fun startAddViaSubscribe(): Disposable {
        return mapStateController.debugRepoStore.subscribe { result ->
            isSearching.set(false)
            when (result) {
                is MapResult.MapResultSuccess -> {
                    navigator?.backToFirst()
                }
                is MapResult.MapResultError -> {
                    // An error whose code is 2000 gets a toast; any other error, including one
                    // with a null error, gets a snackbar.
                    if (result.error?.error == 2000) {
                        navigator?.showToast(R.string.via_spot_limit_over)
                    } else {
                        navigator?.snack(R.string.route_search_error)
                    }
                }
            }
        }
    }

    /**
     * The spot is refused, with a toast, when isSpotOnReroute returns false. Otherwise the
     * searching flag stays set until startAddViaSubscribe receives the map result. The database
     * insert's errors are ignored.
     */
    fun addVia(spot: Spot) {
        val ntSpot = NTRouteSpot(spot)
        if (!mapStateController.isSpotOnReroute(ntSpot)) {
            navigator?.showToast(R.string.route_search_add_same_spot)
            return
        }
        isSearching.set(true)
        viaSpot = spot
        mapStateController.addViaSpot(ntSpot)
        routeSpotUseCase.insertVia(spot).subscribe({}, {})
    }

    /**
     * Syncs from the server, then reloads the adapters. Success status is set before the reload.
     */
    fun fetchLanraZo(onSuccess: () -> Unit, onFailed: () -> Unit) {
        searchStatus.set(SearchStatus.Loading)
        viewModelScope.launch {
            myDataUseCase.syncMyDataFromServer().onSuccess { lanraZoFolderResult ->
                searchStatus.set(SearchStatus.Success)
                // setUpAdapter suspends, so it runs in a new coroutine, and onSuccess is called
                // only after it returns.
                viewModelScope.launch {
                    setUpAdapter()
                    onSuccess()
                }
            }.onFailure {
                searchStatus.set(SearchStatus.Failed)
                onFailed()
            }
        }
    }

    /**
     * When traffic is enabled, navigation is stopped first. The subscription is made before
     * stopNavigation so the next result from the store, taken once, decides between the route
     * result and a failure snackbar.
     */
    fun goSpot(spot: Spot) {
        if (mapStateController.isTrafficEnabled()) {
            disposeIfNotDisposed(endedNavigationDisposable)
            endedNavigationDisposable = mapStateController.appUrlsStore.take(1).subscribeBy { result ->
                when (result) {
                    is MapResult.MapResultSuccess -> {
                        showRouteResult(spot)
                    }
                    is MapResult.MapResultError -> {
                        navigator?.snack(R.string.route_search_failure)
                    }
                }
            }
            mapStateController.stopNavigation()
        } else {
            showRouteResult(spot)
        }
    }

    /**
     * Hides lettering, markers and scale so only this screen's markers show; restoreMapCondition
     * shows spot pins and saved-spot markers again.
     */
    fun initMapCondition() {
        mapStateController.refreshMap()
        mapStateController.setStateEnabled(true)
        mapStateController.setLetteringVisible(false)
        mapStateController.setMarkerVisible(false)
        mapStateController.setScaleVisible(false)
    }

    fun initSetUpItemAndMap() {
        viewModelScope.launch {
            setUpAdapter()
            fitMap()
        }
    }

    /**
     * Folder "0" and the id of the EX undefined folder built by the use case both count as
     * undefined.
     */
    fun isUndefinedFolder(): Boolean {
        return folderId == "0" || folderId == myDataUseCase.createExUndefinedFolder().folderId
    }

    /**
     * The kept pin is removed and added again so its new location is drawn. An out-of-range index
     * moves nothing on the map, but selectedPosition is still updated.
     */
    fun moveMapPosition(targetSpotPosition: Int) {
        adapter.spotList.getOrNull(targetSpotPosition)?.let {
            mapStateController.setCenterLocation(it.coord(), true)
            mapStateController.removeMarker(selectMarker)
            selectMarker.location = it.coord().toGeoLocation()
            mapStateController.addMarker(selectMarker)
        }
        selectedPosition = targetSpotPosition
    }

    /**
     * The pin is removed here because it may still be on the map after moveMapPosition.
     */
    override fun onCleared() {
        super.onCleared()
        mapStateController.removeMarker(selectMarker)
        disposeIfNotDisposed(endedNavigationDisposable)
        disposeIfNotDisposed(addRouteSearchObservable)
        disposeIfNotDisposed(historyDisposable)
        disposeIfNotDisposed(routeSpotUseCaseDisposable)
        disposeIfNotDisposed(syncDisposable)
        navigator = null
    }

    fun onClickAdd() {
        navigator?.showFenmeTiaTop()
    }

    fun onClickFenmeTiaBox() {
        navigator?.showLanraZoSearch()
    }

    /**
     * The branches are checked in order. A route-spot setting in progress wins over group-drive
     * goal setting. Then, with traffic enabled, a non-member must confirm the route deletion
     * before goSpot runs. With traffic disabled, goSpot runs at once. Only a member with traffic
     * enabled reaches the spot-type choice.
     */
    override fun onClickGo(spot: Spot) {
        when {
            routeSpotHolder.isSettingSpot() -> {
                settingRouteSpot(spot)
                navigator?.showRouteSearchTop()
            }
            groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> {
                groupDriveGoalSpotHolder.spot = spot
                navigator?.showGroupDriveEdit()
            }
            mapStateController.isTrafficEnabled() && !memberUseCase.isMember -> {
                navigator?.showDeleteRouteConfirmDialog {
                    goSpot(spot)
                }
            }
            !mapStateController.isTrafficEnabled() -> {
                goSpot(spot)
            }
            else -> {
                navigator?.showSelectSpotType(spot)
            }
        }
    }

    override fun onClickLanraZo(lanraZo: LanraZo) {
        navigator?.showSpotDetail(lanraZo.convertToSpot())
    }

    /**
     * Offers every sort type with the stored one preselected and saves the choice; the list is not
     * reloaded here.
     */
    fun onClickOrder() {
        navigator?.showLanraZoSortTypeDialog(
            list = LanraZoSortType.values().toList(),
            current = myDataUseCase.lanraZoSortType
        ) { myDataUseCase.saveLanraZoSortType(it) }
    }

    fun onClickShowCard() {
        onStartTouchScroll()
    }

    /**
     * Landscape shows the toolbar again; portrait half-expands the bottom sheet. Card mode is
     * cleared in both cases.
     */
    fun onClickShowList() {
        isCardMode.set(false)
        if (isLandscape.get()) {
            toolbarVisible.set(true)
        } else {
            navigator?.setBottomSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        }
    }

    override fun onClickSpotPinMarker(spot: Spot) {
        navigator?.showSpotDetail(spot)
    }

    override fun onLongPressMap(coord: Coord) {
        navigator?.showSpotDetail(Spot(coord = coord))
    }

    override fun onSingleTapMap() {
        onStartTouchScroll()
    }

    /**
     * Shared by map taps, marker taps and the show-card button. Landscape switches to card mode
     * and hides the toolbar, while portrait collapses the bottom sheet.
     */
    override fun onStartTouchScroll() {
        if (isLandscape.get()) {
            isCardMode.set(true)
            toolbarVisible.set(false)
        } else {
            navigator?.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    fun restoreMapCondition() {
        mapStateController.showSpotPin()
        mapStateController.showMarkerType(MarkerType.My_SPOT_MARKER)
        mapStateController.restoreMapCondition()
    }

    /**
     * The folder and its spot list are looked up through NORMAL or EX calls to match myFolderType.
     * A failed folder lookup leaves folder null, which keeps the existing title and passes a null
     * colour to the list adapter.
     */
    suspend fun setUpAdapter() {
        this.folder = when (myFolderType) {
            MyFolderType.NORMAL -> myDataUseCase.findMyFolderById(folderId).getOrNull()
            MyFolderType.EX -> myDataUseCase.selectExMyFolder(folderId).getOrNull()
        }

        folder?.folderName?.let {
            title.set(it)
        }

        when (myFolderType) {
            MyFolderType.NORMAL -> myDataUseCase.getLanraZoList(folderId)
            MyFolderType.EX -> myDataUseCase.getExLanraZoList(folderId)
        }.onSuccess { list ->
            isEmptyLanraZo.set(list.isEmpty())
            val color = folder?.dispIcon?.let { iconName ->
                MyFolderColor.findByDispIconName(iconName)
            }
            adapter.setLanraZoListAndColor(list, color)
            cardAdapter.setLanraZoList(list)
        }.onFailure {
            isEmptyLanraZo.set(true)
            navigator?.snack(R.string.my_data_select_failed)
        }
    }

    companion object {
        /** The via insert's error is ignored: the map result arrives through startAddViaSubscribe. */
        @JvmStatic
        fun onAddViaFailed(throwable: Throwable) = Unit

        /** A failed route-spot setting is ignored, as the insert's error is. */
        @JvmStatic
        fun onSettingRouteSpotFailed(throwable: Throwable) = Unit
    }
}
