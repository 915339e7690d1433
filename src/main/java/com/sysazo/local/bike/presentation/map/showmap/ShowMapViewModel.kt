/*
 * Drives the map screen. In init it subscribes to the map controller's event streams and turns
 * each event into a call on the nullable navigator, a change to one of the ObservableBoolean flags
 * the layout binds to, or an update sent back through the controller. Registering a spot as a My
 * point chooses normal or extended data from membership, server-side room checks and folder
 * counts, then reports the outcome by snackbar and through updateLanraZoRegisterState. Before a
 * route action, the spot's road type is settled and any running navigation is stopped, and the
 * route result screen opens only once navigation has ended. Gas stations found inside a drawn
 * polygon are kept with their search parameters so their markers can be redrawn, and
 * selectedGasStand tracks the one marker drawn as selected.
 */
package com.sysazo.local.bike.presentation.map.showmap

import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util4.MapMargin as Padding
import app.util4.CameraOptions as RegionOptions
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam
import com.sysazo.local.bike.data.gasstation.GasStationSearchOption
import com.sysazo.local.bike.data.mapicon.BaseMapIconItem
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.soldavo.toSoldaVoData
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.result.RouteResultFromType
import com.sysazo.value.enums.elnorix.ElnoRixGasStation
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.data.travel.coupon.CouponList
import com.sysazo.local.bike.data.travel.popularspot.TravelPopularSpotType
import com.sysazo.local.bike.data.travel.rally.CheckInRallySpotData
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.exception.LanraZoLimitException
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.DriveCommonUrl
import com.sysazo.local.bike.infra.net.url.TravelUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnChangePositionHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.prohibit.MonitorInDrivingHelper
import com.sysazo.local.bike.presentation.prohibit.MonitorInDrivingListener
import com.sysazo.local.bike.presentation.routesearch.result.GoHere
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.widget.dialog.routespot.SelectRouteSpotType
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import com.sysazo.naviparts.NaviPartsType
import app.util8.disposeQuietly as disposeAll
import app.util8.disposeIfNotDisposed as disposeSafely
import app.util8.toCoord
import app.car.util.toNTRouteSpot
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import mainmenu.MainMenu
import app.map.control.MapController
import app.map.control.MapResult
import app.map.control.RouteSearchError
import mapstate.SearchBarAction
import app.util4.MapPosition
import service.NavigationController

/**
 * navigator is a var only so onCleared can null it. Every call goes through ?., so dialog
 * callbacks, coroutines or Rx results that arrive after clearing do nothing. The three interfaces
 * bring in marker taps (OnMapEventHandler), driving and stopping notices
 * (MonitorInDrivingListener) and camera or position changes (OnChangePositionHandler).
 */
class ShowMapViewModel(
    private val memberUseCase: MemberUseCase,
    val myDataUseCase: MyDataUseCase,
    val mapSettingUseCase: MapSettingUseCase,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    var navigator: ShowMapNavigator?,
    val mapStateController: MapController,
    private val appUrls: AppUrls,
    val gasPriceUseCase: GasPriceUseCase,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    private val addressUseCase: AddressUseCase,
    private val spotUseCase: SpotUseCase,
    private val roadTypeUseCase: RoadTypeUseCase,
    private val touringRoadUseCase: TouringRoadUseCase,
) : ViewModel(),
    OnMapEventHandler,
    MonitorInDrivingListener,
    OnChangePositionHandler {

    /**
     * Holds the insertVia save started by addViaSpot. Each new via disposes the previous save
     * before storing its own.
     */
    private var addViaDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Holds at most the latest polygon gas search. onGasStationSearchRequested clears it, which
     * disposes the running search, before adding the new one, so an older search cannot deliver
     * its results after a newer one has started.
     */
    private val gasStationSearches = io.reactivex.disposables.CompositeDisposable()
    /**
     * Listens for the reroute result after a via is requested. The subscriber disposes this field
     * itself once its first result arrives.
     */
    private var addViaRerouteDisposable: Disposable? = null
    /**
     * Listens for the end of a running navigation when a new start or goal replaces the route. A
     * later request disposes it first, so only the latest request opens the route result.
     */
    private var endedNavigationDisposable: Disposable? = null
    /**
     * Set by notifyInDriving and cleared by notifyInStopping. While it is true, onClickMyLocation
     * returns at once.
     */
    var isInDriving: Boolean = false
        private set

    /**
     * The gas station marker currently drawn as selected. Every new selection first draws this one
     * unselected, and a polygon search sets it to the first station found.
     */
    private var selectedGasStand: Spot? = null
    private val disposables = CompositeDisposable()
    /**
     * Last zoom and tilt written to settings. Starting at -1 means the first map position is saved
     * unless the map reports exactly -1.
     */
    private var savedZoom = -1.0f
    private var savedTilt = -1.0f

    // スクロール状態
    val isScroll = ObservableBoolean(false)

    //全アプリへの誘導枠が表示されるのか
    val isShowTotalPromote = ObservableBoolean(false)

    //マップ上のView含めすべてを表示するのか
    val isShowTotalPromoteMapState = ObservableBoolean(true)

    /**
     * Set true when a My point registration starts, and set false again by the success and failure
     * handlers and by the early returns in registerLanraZo(Spot).
     */
    val isLoading = ObservableBoolean(false)

    /**
     * ポリゴン内で検索したガソリンスタンドと検索条件
     */
    private val gasSpotListInPolygon =
        mutableListOf<Pair<Spot, GasStationInPolygonSearchParam>>()

    /**
     * 走行中の振る舞い実現機能.
     */
    private val helper: MonitorInDrivingHelper = MonitorInDrivingHelper(this)

    /**
     * Restore requests are forwarded only after map initialization succeeds. flatMap switches from
     * a success on initializeResult to restoreNavigationRequest, so an init that never succeeds
     * never shows the restore dialog.
     */
    init {
        disposables.add(
            mapStateController.initializeResult
                .filter { it is MapResult.MapResultSuccess }
                .flatMap { mapStateController.restoreNavigationRequest.hide() }
                .subscribe { onRestoreNavigationChanged(it) }
        )

        // ガソリン価格レイヤーの読み込み中に届いた非表示要求は読み込み後に反映する
        var isGasPriceLayerLoading = false
        // These two locals are captured by the coveredMapVisibility subscriber below and live as
        // long as it does. Only that subscriber and the coroutine it starts read or write them.
        var isGasPriceLayerHidePending = false

        // Every subscription here goes into disposables and is released in onCleared. Each one
        // forwards a single controller stream to a handler further down this class.
        disposables.addAll(
            mapStateController.searchBarAction.subscribe { result ->
                if (result is MapResult.MapResultSuccess) {
                    // This relies on the SearchBarAction declaration order matching the ordinals
                    // handled in onPeltaRiaCategoryRequested. Reordering that enum changes which
                    // screen opens.
                    onPeltaRiaCategoryRequested((result.data as SearchBarAction).ordinal)
                }
            },
            mapStateController.categoryTopRequest.subscribe { onCategoryTopRequested() },
            mapStateController.registerLanraZoRequest.subscribe { spot ->
                if (!memberUseCase.isMember) {
                    // A non-member is sent to the member page, and the map is told the
                    // registration did not happen so it does not show the spot as registered.
                    navigator?.showMemberPage(MemberPageInductionType.LANRAZO)
                    mapStateController.updateLanraZoRegisterState(false)
                } else {
                    // The spot is asserted non-null. registerLanraZo(Spot) then chooses between
                    // normal and extended data and decides whether to ask for a folder.
                    registerLanraZo(spot!!)
                }
            },
            mapStateController.streetViewRequest.subscribe { onStreetViewRequested(it) },
            mapStateController.scrollMenuSpotSelect.subscribe { onScrollMenuSpotSelected(it) },
            mapStateController.coveredMapVisibility.subscribe { triple ->
                val (type, isCovered, mainMenuVisible) = triple
                // A main menu visibility carried by the event takes priority. Without one, the
                // menu hides while the map is covered and, once uncovered, shows only when no
                // route is active.
                mainMenuVisible?.let { navigator?.changeMainMenuVisible(it) }
                    ?: if (isCovered) {
                        navigator?.changeMainMenuVisible(false)
                    } else {
                        navigator?.changeMainMenuVisible(!mapStateController.isInRoute())
                    }
                navigator?.onShowedCoveredMap(isCovered)
                // For the gas price layer, covering starts a coroutine that marks the layer as
                // loading, yields once so already queued main-thread work can run, then clears the
                // flag. An uncover that arrives during that yield only sets the pending flag, and
                // the coroutine hides the covered map afterwards. An uncover at any other time
                // hides the covered map at once.
                if (type == NaviPartsType.GAS_PRICE) {
                    if (isCovered) {
                        viewModelScope.launch {
                            isGasPriceLayerLoading = true
                            yield()
                            isGasPriceLayerLoading = false
                            if (isGasPriceLayerHidePending) {
                                mapStateController.mCurrentState.gasPriceMap.hideCoveredMap()
                                isGasPriceLayerHidePending = false
                            }
                        }
                    } else if (isGasPriceLayerLoading) {
                        isGasPriceLayerHidePending = true
                    } else {
                        mapStateController.mCurrentState.gasPriceMap.hideCoveredMap()
                        isGasPriceLayerHidePending = false
                    }
                }
            },
            mapStateController.mainMenuSelect.subscribe { result ->
                if (result !is MapResult.MapResultSuccess) {
                    return@subscribe
                }
                // Menu items are matched by ordinal, so each branch depends on the declaration
                // order of MainMenu.Item. Any ordinal above 7 throws.
                val item = result.data as MainMenu.Item
                when (item.ordinal) {
                    0 -> {
                        // My home: a non-member sees the member page. A member gets a route to the
                        // saved home spot through goSpot, and a missing home spot does nothing.
                        if (!memberUseCase.isMember) {
                            navigator?.showMemberPage(MemberPageInductionType.MYHOME)
                            return@subscribe
                        }
                        viewModelScope.launch {
                            myDataUseCase.getMyHomeSpot()?.let { goSpot(it) }
                        }
                    }
                    // My folder is open only to members. Non-members are shown the member page for
                    // the LANRAZO induction type instead.
                    1 -> {
                        if (!memberUseCase.isMember) {
                            navigator?.showMemberPage(MemberPageInductionType.LANRAZO)
                            return@subscribe
                        }
                        navigator?.showMyFolder()
                    }
                    // Ordinals 2 to 5 open a category search around either the current position or
                    // the map center, for parking, gas, convenience stores and toilets.
                    2, 3, 4, 5 -> {
                        // スクロール中は地図の位置、そうでなければ現在地を検索位置にする
                        val isScrolled = mapStateController.getScrollState().get()
                        var coord: Coord? = null
                        val isCurrentLocation: Boolean
                        // When the map is not scrolled, the search centers on the selected spot's
                        // location, which is treated as the current position. If there is no
                        // location, the snackbar appears but the category screen still opens, with
                        // a null coord.
                        if (!isScrolled) {
                            val location = mapStateController.getSelectedSpotInfo()?.location
                            if (location != null) {
                                coord = Coord(location.latitudeMillSec, location.longitudeMillSec)
                                isCurrentLocation = true
                            } else {
                                navigator?.snackNoCurrentLocation()
                                isCurrentLocation = false
                            }
                        } else {
                            val location = mapStateController.getMapCenterLocation()
                            coord = Coord(location.latitudeMillSec, location.longitudeMillSec)
                            isCurrentLocation = false
                        }
                        // The shared holder is cleared and refilled before showCategory, so the
                        // category screen reads only this search's conditions. searchAreaType is 0
                        // around the current position and 1 around the map center. Example: item
                        // 3, not scrolled, location present gives coord from that location,
                        // isCurrentLocation true, searchAreaType 0 and category GAS.
                        val holder = peltaRiaConditionHolder
                        holder.clearCondition()
                        holder.coord = coord
                        holder.isCurrentLocation = isCurrentLocation
                        holder.searchAreaType = if (isCurrentLocation) 0 else 1
                        val categoryType = when (item.ordinal) {
                            2 -> CategoryTopType.PARKING
                            3 -> CategoryTopType.GAS
                            4 -> CategoryTopType.CONVENIENCE
                            5 -> CategoryTopType.TOILET
                            else -> null
                        }
                        // For ordinals 2 to 5 the else branch cannot be reached, so the category
                        // title and code are always set here.
                        categoryType?.let {
                            holder.categoryNameResId = it.titleId
                            holder.categoryCode = it.categoryCode
                        }
                        navigator?.showCategory()
                    }
                    // Ordinal 6 opens the category top at the controller's category search
                    // location, the same place onCategoryTopRequested uses.
                    6 -> navigator?.showCategoryTop(mapStateController.getCategorySearchLocation().toCoord())
                    // Ordinal 7 opens the saved group's detail when a group code is stored. An
                    // empty code counts as no group and opens the group drive top.
                    7 -> {
                        groupDriveUseCase.getSavedGroupCode().takeIf { it.isNotEmpty() }
                            ?.let { navigator?.showGroupDriveDetail(it) }
                            ?: navigator?.showGroupDriveTop()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            },
            mapStateController.walkModeEnd.subscribe { result ->
                if (result is MapResult.MapResultSuccess) {
                    // Only a successful result is passed on, and its data is cast to Boolean for
                    // endWalkMode.
                    navigator?.endWalkMode(result.data as Boolean)
                }
            },
            mapStateController.trafficFilterToggle.subscribe { onTrafficFilterRequested() },
            mapStateController.spotDetailRequest.subscribe { onSpotDetailRequested(it) },
            mapStateController.mapMenuRequest.subscribe { onMapMenuRequested() },
            mapStateController.wholeRouteMapRequest.subscribe { onWholeRouteMapRequested() },
            mapStateController.deleteViaRequest.subscribe { onDeleteViaRequested(it) },
            mapStateController.mapDebugRequest.subscribe { onDebugMapRequested() },
            mapStateController.gasPriceWebRequest.subscribe { onGasPriceWebRequested() },
            mapStateController.totalPromoteCloseRequest.subscribe { changeVisibleTotalAppPromote(false) },
            mapStateController.totalPromoteVisibility.subscribe { onTotalPromoteStateChanged(it!!) },
            mapStateController.scrollState.subscribe { onScrollStateChanged(it!!) },
            mapStateController.gasStationPolygonSearch.subscribe { onGasStationSearchRequested(it) },
            mapStateController.gasStationRouteRequest.subscribe { onGasSpotDetailRequested(it) },
            mapStateController.gasStationMarkerRestore.subscribe { restoreGasStationMarkers() },
            mapStateController.gasStationFilterChange.subscribe { onGasListChanged(it) },
            mapStateController.gasStationMarkerShow.subscribe { onGasSpotsRefreshRequested() },
            mapStateController.gasStationSelect.subscribe { onSelectedGasStandChanged(it) },
            mapStateController.soldaVoRequest.subscribe { onRoadRegulationsChanged(it) }
        )
    }

    /**
     * 走行中判定.
     */
    override fun notifyInDriving() {
        // Only the first driving notice after a stop dismisses the my-location dialog. Repeated
        // notices while already driving change nothing.
        if (!isInDriving) {
            isInDriving = true
            // メニュー関係閉じる
            navigator?.dismissMyLocationDialog()
        }
    }

    /**
     * 停止判定.
     */
    override fun notifyInStopping() {
        // Stopping only clears the flag. Nothing that was dismissed while driving is reopened.
        if (isInDriving.not()) {
            return
        }
        isInDriving = false
    }

    /**
     * Releases the init subscriptions, the via save, the polygon search, the reroute listener and
     * the navigation-end listener. Nulling navigator turns any late callback into a no-op.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.disposeAll()
        addViaDisposable.disposeSafely()
        gasStationSearches.dispose()
        addViaRerouteDisposable.disposeSafely()
        endedNavigationDisposable.disposeSafely()
        navigator = null
    }

    /**
     * Zoom and tilt are each written only when they differ from the last value saved. Example:
     * zoom 15.0 reported twice in a row is saved once, and a change to 15.5 is saved again.
     */
    override fun onChangeMapPosition(mapPosition: MapPosition) {
        mapPosition.zoom.toFloat().let { zoom ->
            if (zoom != savedZoom) {
                mapSettingUseCase.saveLastMapZoomLevel(zoom)
                savedZoom = zoom
            }
        }
        mapPosition.tilt.toFloat().let { tilt ->
            if (tilt != savedTilt) {
                mapSettingUseCase.saveTilt(tilt)
                savedTilt = tilt
            }
        }
    }

    /**
     * Only velocity is used. It goes to helper, which was built with this view model as its
     * listener.
     */
    override fun onChangePosition(
        coord: Coord,
        velocity: Long,
        isStableLocation: Int,
        isHighway: Boolean
    ) {
        helper.updateVelocity(velocity)
    }

    /**
     * My地点登録
     */
    fun registerLanraZo(registerSpot: Spot) {

        // Every membership flag, folder list and capacity check is fetched before any branching. A
        // failed query is read through getOrNull as an empty list or as false, so errors look like
        // no folders or no room.
        viewModelScope.launch {
            isLoading.set(true)

            val isPlusMember = memberUseCase.isPlusMember // プラス会員か
            val isMember = memberUseCase.isMember // 会員か
            val normalMyFolderList =
                myDataUseCase.getMyFolderList().getOrNull() ?: emptyList()

            val exMyFolderList = if (isPlusMember) {
                myDataUseCase.getExMyFolderList(false).getOrNull() ?: emptyList()
            } else {
                emptyList()
            }
            val isRegisterNormalLanraZo = if (isMember) {
                // canAddLanraZo(1) and canAddExLanraZo(1) ask whether there is room for one more
                // spot. The extended check is made only for plus members.
                myDataUseCase.canAddLanraZo(1).getOrNull() ?: false
            } else {
                false
            }
            val isRegisterExLanraZo = if (isPlusMember) {
                myDataUseCase.canAddExLanraZo(1).getOrNull() ?: false
            } else {
                false
            }

            // A non-member is stopped here with the state reset. The menu and request handlers
            // already check membership before calling this.
            if (!isMember) {
                // 未ログイン時
                mapStateController.updateLanraZoRegisterState(false)
                isLoading.set(false)
                return@launch
            }

            // Non-plus member. With no room in normal data, the extended-data promotion dialog is
            // shown and the request ends.
            if (isPlusMember.not()) {
                // 非プラス会員時
                if (!isRegisterNormalLanraZo) {
                    // プラン的に通常MyデータのMy地点登録不可
                    navigator?.showExLanraZoPromoteDialog(500, myDataUseCase.getExLanraZoMaxCount(), 200)
                    mapStateController.updateLanraZoRegisterState(false)
                    isLoading.set(false)
                    return@launch
                }
                // プラン的に通常MyデータのMy地点登録可能
                if (normalMyFolderList.size <= 1) {
                    val lanraZo = registerSpot.convertToLanraZo(null)
                    registerLanraZo(lanraZo, MyFolderType.NORMAL)
                } else {
                    showSelectMyFolderDialog(registerSpot)
                }
                isLoading.set(false)
                return@launch
            }

            // プラス会員時
            if (!isRegisterNormalLanraZo && !isRegisterExLanraZo) {
                // 通常MyデータにもExMyデータにも登録不可
                navigator?.snack(R.string.my_spot_max_count_message)
                mapStateController.updateLanraZoRegisterState(false)
                isLoading.set(false)
                return@launch
            }

            // Plus member with extended room or more than one normal folder. If normal data is
            // full and there is at most one extended folder, the spot goes to extended data:
            // directly into an undefined extended folder when extended data is enabled, otherwise
            // after the start-using dialog.
            if (isRegisterExLanraZo || normalMyFolderList.size > 1) {
                if (!isRegisterNormalLanraZo && exMyFolderList.size <= 1) {
                    if (myDataUseCase.isEnableExMyData) {
                        // 追加モード有効時
                        registerExLanraZoOutsideFolder(registerSpot)
                    } else {
                        // 追加モード無効時
                        navigator?.showExLanraZoStartUsingDialog(registerSpot)
                    }
                    return@launch
                }
                // With room in normal data and no more than one folder of either kind, there is
                // nothing to choose, and the spot goes to normal data without a folder.
                if (isRegisterNormalLanraZo && normalMyFolderList.size <= 1
                    && exMyFolderList.size <= 1
                ) {
                    val lanraZo = registerSpot.convertToLanraZo(null)
                    registerLanraZo(lanraZo, MyFolderType.NORMAL)
                    return@launch
                }
                // Any other mix, such as several normal folders or several extended folders, lets
                // the user pick the folder.
                showSelectMyFolderDialog(registerSpot)
                isLoading.set(false)
                return@launch
            }

            // Reached only by a plus member with room in normal data, no extended room and at most
            // one normal folder.
            val lanraZo = registerSpot.convertToLanraZo(null)
            registerLanraZo(lanraZo, MyFolderType.NORMAL)
        }
    }

    /**
     * ExMyFolderデータ有効化に伴ってMy地点登録する.
     */
    fun onClickStartUsingExData(registerSpot: Spot) {
        // The enabled flag is saved first, so later registrations through registerLanraZo(Spot) go
        // straight to the undefined extended folder instead of showing the start-using dialog.
        myDataUseCase.saveEnableExMyData(true)
        viewModelScope.launch { registerExLanraZoOutsideFolder(registerSpot) }
    }

    /**
     * MYフォルダを指定してMY地点登録
     */
    private suspend fun registerSpotToFolder(spot: Spot, item: MyFolderFolderItem) {
        // The chosen folder's id is passed to convertToLanraZo, and the spot is saved as normal
        // data.
        val lanraZo = spot.convertToLanraZo(item.folderId, null)
        registerLanraZo(lanraZo, MyFolderType.NORMAL)
    }

    /**
     * 外部フォルダに対してMY地点の登録を行う.
     */
    private suspend fun registerExLanraZoOutsideFolder(registerSpot: Spot) {
        // The target folder comes from createExUndefinedFolder. The spot is converted with that
        // folder's id and saved as extended data.
        val exMyFolder = myDataUseCase.createExUndefinedFolder()
        val lanraZo = registerSpot.convertToLanraZo(exMyFolder.folderId)
        registerLanraZo(lanraZo, MyFolderType.EX)
    }

    /**
     * MYデータまたは拡張MYデータのMY地点登録処理
     * - typeフォルダタイプ
     */
    internal suspend fun registerLanraZo(lanraZo: LanraZo, type: MyFolderType?) {
        // A null type is handled like NORMAL. A success whose result has no first entry still
        // counts as a failure, with a plain Exception, so the generic failure snackbar appears.
        isLoading.set(true)

        when (type) {
            MyFolderType.NORMAL, null -> {
                // MYデータのMY地点登録処理
                val result = myDataUseCase.registerLanraZoToServer(listOf(lanraZo))
                if (result.isSuccess) {
                    result.getOrNull()?.editLanraZoResultList?.firstOrNull()?.let {
                        showSuccessRegisterLanraZo(it)
                    } ?: showFailureRegisterLanraZo(Exception())
                }
                // This runs after the success branch. On success exceptionOrNull is null, so
                // exactly one of the success and failure handlers fires per call.
                result.exceptionOrNull()?.let { showFailureRegisterLanraZo(it) }
            }
            MyFolderType.EX -> {
                // 拡張MYデータのMY地点登録処理
                val result = myDataUseCase.registerExLanraZoToServer(listOf(lanraZo))
                if (result.isSuccess) {
                    result.getOrNull()?.firstOrNull()?.let {
                        showSuccessRegisterLanraZo(it)
                        // The analytics event is sent only for extended registrations that
                        // returned a registered spot.
                        sendFirebaseAnalytics("My地点プラス_地点追加")
                    } ?: showFailureRegisterLanraZo(Exception())
                }
                result.exceptionOrNull()?.let { showFailureRegisterLanraZo(it) }
            }
        }
    }

    /**
     * my地点登録完了時
     */
    private fun showSuccessRegisterLanraZo(registeredSpot: LanraZo) {
        // A name longer than 40 characters adds a snackbar whose message takes 40 as its argument.
        // The success snackbar then offers an edit action that opens the registered spot for
        // editing.
        isLoading.set(false)
        val spotName = registeredSpot.name
        if ((spotName?.length ?: 0) > 40) {
            navigator?.snack(
                R.string.register_my_spot_string_length_message,
                40
            )
        }

        navigator?.snack(
            R.string.register_my_spot,
            R.string.do_edit
        ) {
            navigator?.showLanraZoEdit(registeredSpot)
        }

        // The map is told the spot is now registered. The failure path reports false in the same
        // way.
        mapStateController.updateLanraZoRegisterState(true)
    }

    /**
     * my地点登録失敗時
     */
    private fun showFailureRegisterLanraZo(exception: Throwable) {
        // A LanraZoLimitException shows the same max-count message that registerLanraZo(Spot)
        // shows when its own room check fails.
        isLoading.set(false)
        mapStateController.updateLanraZoRegisterState(false)
        // Only LanraZoLimitException gets the max-count message. Every other error gets the generic
        // failure message.
        if (exception is LanraZoLimitException) {
            navigator?.snack(R.string.my_spot_max_count_message)
        } else {
            navigator?.snack(R.string.failed_register)
        }
    }

    /**
     * My地点 フォルダ選択ダイアログ表示
     */
    private fun showSelectMyFolderDialog(spot: Spot) {
        // Picking a folder registers the spot there in a new coroutine. The second callback
        // reports to the map that nothing was registered.
        navigator?.showSelectMyFolderDialog(
            { item ->
                viewModelScope.launch { registerSpotToFolder(spot, item) }
            },
            { mapStateController.updateLanraZoRegisterState(false) }
        )
    }

    /**
     * Analyticsのログ送信
     */
    private fun sendFirebaseAnalytics(event: String) {
        // Every event from this screen is logged under the same content type, 地図TOP.
        AnalyticsLogger.logSelectContent("地図TOP", event)
    }

    // region showRouteResult
    /**
     * 出発地・目的地・経由地を設定してルート結果画面へ遷移する.
     */
    private fun showRouteResult(
        start: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>? = null,
        fromType: RouteResultFromType = RouteResultFromType.UNDEFINED
    ) {
        // Only callers from the gas price map trigger exitGasPriceMap before the route result
        // opens. Other from types leave the map state as it is.
        if (fromType == RouteResultFromType.GAS_PRICE_MAP) {
            mapStateController.exitGasPriceMap()
        }
        navigator?.showRouteResult(GoHere(start, goal, viaList), fromType)
    }

    /**
     * 目的地を設定してルート結果画面へ遷移する.
     *
     * @param destination 目的地となるSpot
     * @param fromType    目的地を呼び出した機能
     */
    private fun showRouteResult(destination: RouteResultLocation, fromType: RouteResultFromType = RouteResultFromType.UNDEFINED) {
        // The start is the selected spot's location, treated as the current position. Without it,
        // the route result is not opened and a snackbar shows the current-location failure. The
        // start entry carries no codes and has type CURRENT.
        val currentLocation = mapStateController.getSelectedSpotInfo()
        if (currentLocation == null) {
            navigator?.snack(R.string.route_search_failure_cause_my_location)
            return
        }
        val startLocation = currentLocation.location
        if (fromType == RouteResultFromType.GAS_PRICE_MAP) {
            mapStateController.exitGasPriceMap()
        }
        navigator?.showRouteResult(GoHere(RouteResultLocation(
            RouteSpotName.Current.name,
            startLocation.latitudeMillSec,
            startLocation.longitudeMillSec,
            null,
            null,
            null,
            PeltaRiaType.CURRENT),
            destination
        ), fromType)
    }

    /**
     * 目的地を設定してルート結果画面へ遷移する.
     *
     * @param spot     目的地となるSpot
     */
    private fun showRouteResult(spot: Spot, fromType: RouteResultFromType) {
        // A spot without an address name is labelled with RouteSpotName.Unknown's name. Its code
        // and address code are carried over and its type is NORMAL.
        showRouteResult(RouteResultLocation(
            spot.addressName ?: RouteSpotName.Unknown.name,
            spot.coord.lat,
            spot.coord.lon,
            null,
            spot.code,
            spot.addressCode,
            PeltaRiaType.NORMAL
        ), fromType)
    }
    // endregion

    /**
     * 経由設定
     */
    private fun addVia(spot: Spot) {
        // Adding a via waits for the road type to be settled, then hands the spot to addViaSpot.
        applyRoadTypeIfNeed(spot) { selected ->
            addViaSpot(spot, this, selected)
        }
    }

    /**
     * 目的地設定
     */
    private fun goSpot(spot: Spot) {
        // Setting a goal waits for the road type to be settled, then hands the spot to
        // goSpotSelected.
        applyRoadTypeIfNeed(spot) { selected ->
            goSpotSelected(spot, this, selected)
        }
    }

    /**
     * 起点設定
     */
    private fun changeStart(spot: Spot) {
        // A new start needs the current route's section and its destination, because the new route
        // keeps that destination and its vias. Without either one, nothing happens.
        val lastRouteSection = mapStateController.getRouteResult()?.section
        if (lastRouteSection == null) {
            return
        }
        val destinationSpot = lastRouteSection.destinationSpot
        if (destinationSpot == null) {
            return
        }

        applyRoadTypeIfNeed(spot) { selected ->
            changeStartSpot(spot, destinationSpot, this, selected)
        }
    }

    /**
     * 道路種別が未設定なら問い合わせ、必要に応じて高速道路・トンネル除外を選ばせてから通知する.
     */
    private fun applyRoadTypeIfNeed(
        spot: Spot,
        onSelected: (Spot) -> Unit,
    ) {
        // If isHighway is already set, the lookup is skipped. Otherwise the road type at the
        // coordinate is fetched, and a thrown exception counts as no road type, which gives
        // isHighway false and no tunnel question. On a highway road the user picks a road
        // category, and isHighway becomes true only for EXPRESS. On a tunnel the user decides
        // whether to exclude tunnels. onSelected runs only after the user answers.
        if (spot.isHighway != null) {
            onSelected(spot)
            return
        }
        viewModelScope.launch {
            val roadType = try {
                roadTypeUseCase.getRoadType(spot.coord)
            } catch (e: Exception) {
                null
            }
            if (roadType?.isHighway() == true) {
                navigator?.showSelectRoadCategory { type ->
                    spot.isHighway = type == RoadCategory.EXPRESS
                    onSelected(spot)
                }
            } else {
                spot.isHighway = false
                if (roadType?.isTunnel() == true) {
                    navigator?.showSelectExcludeTunnel { excludeTunnel ->
                        spot.isExcludeTunnel = excludeTunnel
                        onSelected(spot)
                    }
                } else {
                    onSelected(spot)
                }
            }
        }
    }

    /**
     * The new start is paired with the old destination, and the current vias are kept. If a route
     * is running, the end listener is attached (replacing any earlier one) before stopNavigation
     * is called, and the route result opens only on a successful end result. An error shows
     * route_search_failure instead.
     */
    private fun changeStartSpot(start: Spot, destination: NTRouteSpot, model: ShowMapViewModel, selected: Spot) {
        val startLocation = RouteResultLocation(start)
        val destinationLocation = RouteResultLocation(destination)
        // Each via in the current section is asserted non-null while it is converted.
        val viaList = model.mapStateController.getRouteResult()?.section?.viaSpotList?.map { RouteResultLocation(it!!) }
        if (model.mapStateController.isInRoute()) {
            model.endedNavigationDisposable.disposeSafely()
            model.endedNavigationDisposable = model.mapStateController.navigationEndResult.subscribeBy(
                onNext = { result ->
                    when (result) {
                        is MapResult.MapResultSuccess -> model.showRouteResult(startLocation, destinationLocation, viaList)
                        is MapResult.MapResultError -> model.navigator?.snack(R.string.route_search_failure)
                    }
                }
            )
            model.mapStateController.stopNavigation()
        } else {
            model.showRouteResult(startLocation, destinationLocation, viaList)
        }
    }

    /**
     * If canAddVia rejects the spot, a same-spot toast is shown and nothing else happens.
     * Otherwise the reroute listener is attached before the reroute is requested and disposes
     * itself after its first result. Only errors are reported: error code 2000 as the
     * via_spot_limit_over toast, any other as the route_search_error snackbar.
     */
    private fun addViaSpot(target: Spot, model: ShowMapViewModel, selected: Spot) {
        model.memberUseCase.isPlusMember // プラス会員か
        val routeSpot = target.toNTRouteSpot()
        if (model.mapStateController.canAddVia(routeSpot)) {
            model.addViaRerouteDisposable.disposeSafely()
            model.addViaRerouteDisposable = model.mapStateController.addViaRerouteResult.subscribe { result ->
                if (result is MapResult.MapResultError) {
                    if ((result.error as RouteSearchError).error == 2000) {
                        model.navigator?.showToast(R.string.via_spot_limit_over)
                    } else {
                        model.navigator?.snack(R.string.route_search_error)
                    }
                }
                model.addViaRerouteDisposable.disposeSafely()
            }

            // After the reroute request, the via is saved through insertVia with both outcomes
            // ignored. A previous save still pending is disposed first.
            model.mapStateController.requestAddViaReroute(routeSpot)
            model.addViaDisposable.disposeSafely()
            model.addViaDisposable = model.routeSpotUseCase.insertVia(target).subscribe(
                { },
                { }
            )
        } else {
            model.navigator?.showToast(R.string.route_search_add_same_spot)
        }
    }

    /**
     * The goal replaces the whole route, and the start comes from the current position inside
     * showRouteResult. A running navigation is stopped first, and the result screen opens only
     * after it has ended successfully.
     */
    private fun goSpotSelected(target: Spot, model: ShowMapViewModel, selected: Spot) {
        val destinationLocation = RouteResultLocation(target)
        if (model.mapStateController.isInRoute()) {
            model.endedNavigationDisposable.disposeSafely()
            model.endedNavigationDisposable = model.mapStateController.navigationEndResult.subscribeBy(
                onNext = { result ->
                    when (result) {
                        is MapResult.MapResultSuccess -> model.showRouteResult(destinationLocation, RouteResultFromType.UNDEFINED)
                        is MapResult.MapResultError -> model.navigator?.snack(R.string.route_search_failure)
                    }
                }
            )
            model.mapStateController.stopNavigation()
        } else {
            model.showRouteResult(destinationLocation, RouteResultFromType.UNDEFINED)
        }
    }

    /**
     * The map's via is deleted first, and the stored via at the same index is removed only when
     * that succeeded. A failed map deletion shows a snackbar and leaves the stored list unchanged.
     */
    private fun deleteVia(index: Int) {
        val result = mapStateController.deleteViaSpot(index)
        if (result) {
            routeSpotUseCase.removeVia(index).subscribe({ }, { })
        } else {
            navigator?.snack(R.string.via_spot_delete_failed)
        }
    }

    /**
     * 経由地削除をおこなう.
     *
     * @param index 削除する経由地のIndex. 指定がなければユーザ選択をあおぐ
     */
    private fun onClickDeleteVia(index: Int?) {
        // An absent or empty via list ends the request. A valid index asks the user to confirm
        // that via. A null or out-of-range index falls through to the choice by list size.
        val viaList = mapStateController.getViaSpotList()?.takeIf { it.isNotEmpty() } ?: return

        // ここで指定があれば削除実行
        if (index != null && index in viaList.indices) {
            navigator?.selectSkipViaSpot(viaList[index], index) {
                deleteVia(index)
            }
            return
        }

        // 指定がない場合は1つならその経由地、2つ以上あればユーザ選択を挟む
        when (viaList.size) {
            1 -> {
                navigator?.selectSkipViaSpot(viaList.first(), 0) {
                    deleteVia(0)
                }
            }
            else -> {
                navigator?.showSelectViaDialog(
                    viaList.map { it.guidanceSpotName },
                    { listIndex ->
                        navigator?.selectSkipViaSpot(viaList[listIndex], listIndex) {
                            deleteVia(listIndex)
                        }
                    },
                    { }
                )
            }
        }
    }

    /**
     * 選択された地点種別に応じて起点・経由地・目的地を設定する
     *
     * @param type 地点種別
     * @param spot 選択されたスポット
     */
    fun selectedRouteSpotType(type: SelectRouteSpotType, spot: Spot) {
        // Called with the user's answer after showSelectRouteSpotType, so every route action
        // passes through the road-type check.
        when (type) {
            SelectRouteSpotType.START -> changeStart(spot)
            SelectRouteSpotType.VIA -> addVia(spot)
            SelectRouteSpotType.GOAL -> goSpot(spot)
        }
    }

    /**
     * 地図上に表示する全アプリ導線枠を制御
     */
    private fun changeVisibleTotalAppPromote(isShow: Boolean) {
        isShowTotalPromote.set(isShow)
    }

    /**
     * 全アプリへの導線枠を閉じるボタン.
     */
    fun onClickTotalAppPromoteClose() {
        // The promotion frame is hidden only after the user confirms the close dialog.
        navigator?.showConfirmTotalAppCloseDialog {
            changeVisibleTotalAppPromote(false)
        }
    }

    /**
     * 走行へ復帰する.
     */
    fun restoreNavigation() {
        // Resuming only happens when no route is active. The navigation is restored from its saved
        // snapshot first, and the controller is resumed only if that restored a route.
        if (!mapStateController.isInRoute()) {
            // NavigationController.instance can throw LibraServiceInvalidException, which is
            // treated as having no controller, so nothing is restored. resumeNavigation runs only
            // when restoreNavigation returned true.
            val controller = try {
                NavigationController.instance
            } catch (e: LibraServiceInvalidException) {
                null
            }
            if (controller?.restoreNavigation() == true) {
                controller.resumeNavigation()
            }
        }
    }

    // region gas price map.
    /**
     * ポリゴン内のガソリンスタンド検索.
     */
    private fun onGasStationSearchRequested(param: GasStationInPolygonSearchParam) {
        // Before a new search, the group icon is hidden, markers of every ElnoRixGasStation kind
        // are cleared and the kept results are dropped. Nothing from the previous polygon stays on
        // screen while the new one loads.
        mapStateController.hideGasStationGroupIcon() // ガソリンスタンドGroupIcon非表示
        ElnoRixGasStation.values().forEach { mapStateController.clearGasStationMarker(it) }
        gasSpotListInPolygon.clear() // ガソリンスタンドListクリア

        gasStationSearches.clear()
        // The current coordinate may be null when there is no selected spot. Sort and filter types
        // both come from the fuel type combined with the member price type. Stations without a
        // price are excluded, and the 24-hour option is sent only when requested.
        val currentCoord = mapStateController.getSelectedSpotInfo()?.location?.toCoord()
        // The RxJava 2 subscription is held in gasStationSearches, so a search still running when
        // the screen is cleared is disposed.
        gasStationSearches.add(
            spotUseCase.searchGasStationListAtShapeCoord(
                param.polygon,
                currentCoord,
                null,
                if (param.isGasStationOpen24Hour) listOf(GasStationSearchOption.OPEN_24_HOUR) else null,
                fuelPriceSortType = param.fuelPriceType.getSortTypeFromMemberPriceType(param.memberPriceType),
                fuelPriceFilterType = param.fuelPriceType.getFilterTypeFromMemberPriceType(param.memberPriceType),
                fuelPriceUpdateDateFilterType = param.priceUpdateDateType,
                gasPriceExcludeNoValue = true,
            ).subscribe(
                { gasStationList -> onGasStationsInPolygonLoaded(param, gasStationList!!) },
                { th -> onGasStationSearchFailed(param, th) }
            )
        )
    }

    /**
     * ガソリンスタンドリスト取得成功
     */
    private fun onGasStationsInPolygonLoaded(param: GasStationInPolygonSearchParam, gasStationList: List<Spot>) {
        // The polygon list is set even when it is empty. An empty result resets the gas price
        // map's search state and shows the empty dialog without moving the camera.
        mapStateController.setPolygonGasStationList(gasStationList) // ポリゴン表示
        if (gasStationList.isEmpty()) {
            mapStateController.mCurrentState.gasPriceMap.resetSearchState()
            navigator?.showNoGasStandInPolygonDialog()
            return
        }
        ElnoRixGasStation.values().forEach { mapStateController.showGasStationMarker(it) }

        // Each station is kept with its search parameters for restoreGasStationMarkers and drawn
        // with that search's fuel type and member price flag. Only the first station, index 0, is
        // drawn selected, and it becomes selectedGasStand.
        gasStationList.forEachIndexed { index: Int, spot: Spot ->
            gasSpotListInPolygon.add(Pair(spot, param))
            mapStateController.addGasStationMarker(spot,
                param.fuelPriceType.type.type,
                param.memberPriceType.isMemberPrice()
            )
            mapStateController.setGasStationSelected(spot, index == 0)
        }
        selectedGasStand = gasStationList.firstOrNull()

        // The camera fits the searched polygon with MAP_POLYGON_REGION_MARGIN on all four sides,
        // the same framing the failure path uses.
        mapStateController.showRegion(
            param.polygon,
            RegionOptions(padding = Padding(MAP_POLYGON_REGION_MARGIN, MAP_POLYGON_REGION_MARGIN, MAP_POLYGON_REGION_MARGIN, MAP_POLYGON_REGION_MARGIN)),
            true
        )
    }

    /**
     * ガソリンスタンドリスト取得失敗
     */
    private fun onGasStationSearchFailed(
        param: GasStationInPolygonSearchParam,
        throwable: Throwable
    ) {
        // Unlike an empty result, a failure still moves the camera to the polygon before it resets
        // the search state and shows the error dialog.
        mapStateController.setPolygonGasStationList(emptyList())

        mapStateController.showRegion(
            param.polygon,
            RegionOptions(padding = Padding(MAP_POLYGON_REGION_MARGIN, MAP_POLYGON_REGION_MARGIN, MAP_POLYGON_REGION_MARGIN, MAP_POLYGON_REGION_MARGIN)),
            true
        )

        mapStateController.mCurrentState.gasPriceMap.resetSearchState()

        navigator?.showGasStandInPolygonErrorDialog()
    }

    /**
     * 検索済みのガソリンスタンドを地図に再表示する
     */
    private fun restoreGasStationMarkers() {
        // Markers are redrawn from the kept pairs, so each one keeps the fuel type and member
        // price of the search that found it, and the first pair is drawn selected. The marker
        // kinds are shown only when something was kept.
        gasSpotListInPolygon.forEachIndexed { index, (spot, param) ->
            mapStateController.addGasStationMarker(spot,
                param.fuelPriceType.type.type,
                param.memberPriceType.isMemberPrice()
            )
            mapStateController.setGasStationSelected(spot, index == 0)
        }
        if (gasSpotListInPolygon.isNotEmpty()) {
            ElnoRixGasStation.values().forEach { mapStateController.showGasStationMarker(it) }
        }
    }

    /**
     * Markers are always cleared. The kept results are dropped only when gasSpotDisplayed is true;
     * otherwise they stay for a later restoreGasStationMarkers.
     */
    private fun onGasListChanged(gasSpotDisplayed: Boolean) {
        mapStateController.hideGasStationGroupIcon() // ガソリンスタンドGroupIcon非表示
        ElnoRixGasStation.values().forEach { mapStateController.clearGasStationMarker(it) }
        if (gasSpotDisplayed) {
            gasSpotListInPolygon.clear()
        }
    }

    /**
     * Shows the marker kinds again without re-adding stations, so only the markers still held by
     * the controller appear.
     */
    private fun onGasSpotsRefreshRequested() {
        mapStateController.hideGasStationGroupIcon() // ガソリンスタンドGroupIcon非表示
        ElnoRixGasStation.values().forEach { mapStateController.showGasStationMarker(it) }
    }

    /**
     * The event must carry a station, because it is asserted non-null. The previous selection is
     * drawn unselected first, so one marker at a time looks selected.
     */
    private fun onSelectedGasStandChanged(gasStand: Spot?) {
        // 古いモデルを非選択状態に戻す
        if (selectedGasStand != null) {
            mapStateController.setGasStationSelected(selectedGasStand!!, false)
        }
        selectedGasStand = gasStand
        // 更新した選択中モデルを選択状態に変更
        mapStateController.setGasStationSelected(gasStand!!, true)
    }


    /**
     * The markers are cleared first. Outside a route, the gas price map prepares for a route
     * search and the route result opens with GAS_PRICE_MAP, which also exits the gas price map.
     * Inside a route, the user chooses start, via or goal under the gas map key.
     */
    private fun onGasSpotDetailRequested(spot: Spot?) {
        mapStateController.hideGasStationGroupIcon() // ガソリンスタンドGroupIcon非表示
        ElnoRixGasStation.values().forEach { mapStateController.clearGasStationMarker(it) }
        if (!mapStateController.isInRoute()) {
            mapStateController.mCurrentState.gasPriceMap.prepareRouteSearch()
            showRouteResult(spot!!, RouteResultFromType.GAS_PRICE_MAP)
        } else {
            navigator?.showSelectRouteSpotType(spot!!, SELECT_ROUTE_SPOT_KEY_GAS_MAP)
        }
    }

    // endregion

    // region scroll menu.
    /**
     * スクロールメニューから選択されたスポットへのルート設定
     */
    private fun onScrollMenuSpotSelected(spot: Spot?) {
        // In a route, a non-member must confirm deleting the current route before the spot becomes
        // the goal, while a member chooses start, via or goal. Outside a route, the spot becomes
        // the goal directly.
        if (mapStateController.isInRoute() && !memberUseCase.isMember) {
            navigator?.showConfirmDeleteRouteDialog { goSpot(spot!!) }
        } else if (mapStateController.isInRoute()) {
            navigator?.showSelectRouteSpotType(spot!!, SELECT_ROUTE_SPOT_KEY_SCROLL_MENU)
        } else {
            goSpot(spot!!)
        }
    }
    // endregion

    override fun onClickMemberFilterGasIconCallOut(spot: Spot) {
        /**
         * フィルタリングスタンドCallOut選択時の動作定義
         * 1. 前回選択中のマーカーを非選択状態に戻す
         * 2. 該当マーカーを地図中央に寄せる
         * 3. 該当マーカーを選択時の表示に変更
         */

        // 古いモデルを非選択状態に戻す
        if (selectedGasStand != null) {
            mapStateController.setGasStationSelected(selectedGasStand!!, false)
        }
        selectedGasStand = spot

        // The map centers on the station and draws it selected, and the same station is passed to
        // the gas price map's selectGasStation.
        mapStateController.setCenterLocation(spot.coord, true)
        mapStateController.setGasStationSelected(spot, true)
        mapStateController.mCurrentState.gasPriceMap.selectGasStation(spot)
    }

    override fun onClickMyLocation() {
        // Ignored while driving, the state in which notifyInDriving dismisses this dialog.
        if (isInDriving) return

        // Without a selected location, a no-location snackbar is shown and the method returns.
        val location = mapStateController.getSelectedSpotInfo()?.location ?: return run {
            navigator?.snack(R.string.no_current_location)
        }

        // The first address item opens the my-location menu and logs the tap. An empty response or
        // an error shows nothing.
        addressUseCase.getAddress(location).subscribe(
            { response ->
                (response.items.firstOrNull() as AddressItem?)?.let {
                    AnalyticsLogger.logSelectContent("自車アイコンメニュー", "自車アイコン押下")
                    navigator?.showMyLocationMenuDialog(it)
                }
            },
            { }
        )
    }

    override fun onClickCarSizeRegulationMarker(data: SoldaVoData) {
        navigator?.showSoldaVo(listOf(data))
    }

    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        navigator?.showDefinedRegulation(item)
    }

    override fun onClickFloodMapMarker(name: String) {
        navigator?.showFloodDialog(name)
    }

    override fun onClickOrbisIcon(event: OrbisIconItem) {
        navigator?.showOrbis(event)
    }

    override fun onClickPoliceTrapIcon(event: PoliceTrapIconItem) {
        navigator?.showPoliceTrap(event)
    }

    override fun onClickTouringRoad(id: String) {
        viewModelScope.launch {
            // Only a successful detail lookup opens the touring road screen. A failure is dropped
            // without a message.
            touringRoadUseCase.getDetail(id).onSuccess { item ->
                navigator?.showTouringRoadDetail(item)
            }
        }
    }

    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        navigator?.showTrafficRegulation(event)
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        navigator?.showTrafficCongestion(event)
    }

    override fun onClickTravelCheckInSpotMarker(checkInSpot: CheckInRallySpotData) {
        // A check-in spot without a position is ignored. Otherwise a spot built from just its name
        // and coordinate opens the detail.
        val position = checkInSpot.position ?: return
        navigator?.showSpotDetail(
            Spot(name = checkInSpot.name, coord = Coord(position.lat, position.lon))
        )
    }

    override fun onClickTravelCouponMarker(couponList: CouponList) {
        // The coupon URL is built from the app's base URL with couponId as its only parameter.
        navigator?.showCouponDetailWebView(
            TravelUrls.COUPON_DETAIL.createUrl(
                appUrls.baseUrl,
                mapOf(Pair("couponId", couponList.couponId))
            )
        )
    }

    override fun onClickTravelPopularSpotMarker(popularSpot: TravelPopularSpotType) {
        // A popular spot always has coordinates, so no position check is needed before the detail
        // opens.
        navigator?.showSpotDetail(
            Spot(name = popularSpot.spotName, coord = Coord(popularSpot.lat, popularSpot.lon))
        )
    }

    override fun onClickTravelPresentSpotMarker(presentSpot: CheckInRallySpotData) {
        // Handled the same way as check-in spots: no position means no detail screen.
        val position = presentSpot.position ?: return
        navigator?.showSpotDetail(
            Spot(name = presentSpot.name, coord = Coord(position.lat, position.lon))
        )
    }

    override fun onLongPressMap(coord: Coord) {
        // A long press opens the detail of a spot that has only the pressed coordinate.
        navigator?.showSpotDetail(Spot(coord = coord))
    }

    override fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {
        // When the tap hits several icons, only the first in the list is converted and shown.
        tappedIconList.firstOrNull()?.let { icon ->
            val spot = icon.convert()
            navigator?.showSpotDetail(spot)
        }
    }

    private fun onRoadRegulationsChanged(regulations: List<NTSoldaVoData>?) {
        // The list must be non-null. Each entry is converted to SoldaVoData before all of them are
        // shown together.
        navigator?.showSoldaVo(regulations!!.map { it.toSoldaVoData() })
    }

    fun onStreetViewRequested(info: Triple<String, String, Number>) {
        // The third value may be any Number and is converted to Float for showStreetView.
        navigator?.showStreetView(
            info.first,
            info.second,
            info.third.toFloat()
        )
    }

    fun onWholeRouteMapRequested() {
        navigator?.showWholeRouteMap()
    }

    private fun onScrollStateChanged(scrolling: Boolean) {
        // Mirrors the controller's scroll state into the bound flag.
        isScroll.set(scrolling)
    }

    private fun onTotalPromoteStateChanged(isShow: Boolean) {
        // Mirrors the controller's promotion visibility into isShowTotalPromoteMapState, which is
        // separate from isShowTotalPromote.
        isShowTotalPromoteMapState.set(isShow)
    }

    private fun onDeleteViaRequested(index: Int) {
        // A negative index means no index was given, so the user is asked which via to delete.
        onClickDeleteVia(index.takeUnless { it < 0 })
    }

    private fun onCategoryTopRequested() {
        // Opens the category top at the controller's category search location, converted to a
        // Coord.
        val coord = mapStateController.getCategorySearchLocation().toCoord()
        navigator?.showCategoryTop(coord)
    }

    private fun onMapMenuRequested() = navigator?.showMapMenu()

    fun onTrafficFilterRequested() {
        // A member toggles the traffic filter: NONE while traffic is shown, ALL while it is
        // hidden. A non-member sees the member page for VICS.
        if (memberUseCase.isMember) {
            mapSettingUseCase.setTrafficRoadTypeFilter(
                if (mapStateController.isTrafficShown()) TrafficRoadTypeFilter.NONE
                else TrafficRoadTypeFilter.ALL
            )
        } else {
            navigator?.showMemberPage(MemberPageInductionType.VICS)
        }
    }

    /**
     * The spot is asserted non-null before the detail opens.
     */
    private fun onSpotDetailRequested(spot: Spot?) = navigator?.showSpotDetail(spot!!)

    private fun onDebugMapRequested() = navigator?.showMapDebug()

    private fun onGasPriceWebRequested() {
        // The gas price page URL is built from the app's base URL with no parameters.
        val url = DriveCommonUrl.GAS_PRICE.createUrl(appUrls.baseUrl)
        navigator?.showWebView(url)
    }

    private fun onPeltaRiaCategoryRequested(category: Int) {
        // Values 0 and 1 both open the top screen, 1 passing true. Value 2 opens My page, and any
        // other value throws.
        when (category) {
            0 -> navigator?.showFenmeTiaTop()
            1 -> navigator?.showFenmeTiaTop(true)
            2 -> navigator?.showMyPage()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun onRestoreNavigationChanged(showRestore: Boolean) {
        // Declining to show the restore dialog discards the saved navigation instead.
        if (showRestore) {
            navigator?.showConfirmRestoreNavigationDialog()
        } else {
            mapStateController.discardNavigation()
        }
    }

    companion object {
        /**
         * Used for all four sides of the camera padding when a polygon region is shown after a gas
         * search.
         */
        private const val MAP_POLYGON_REGION_MARGIN = 120.0f
        /**
         * Passed to showSelectRouteSpotType to mark whether the request came from the gas price
         * map or from the scroll menu.
         */
        const val SELECT_ROUTE_SPOT_KEY_GAS_MAP = "SELECT_ROUTE_SPOT_KEY_GAS_MAP"
        const val SELECT_ROUTE_SPOT_KEY_SCROLL_MENU = "SELECT_ROUTE_SPOT_KEY_SCROLL_MENU"

        /** The gas station filter changed (the shared result handlers call this). */
        @JvmStatic
        fun onGasListChanged(viewModel: ShowMapViewModel, gasSpotDisplayed: Boolean) = viewModel.onGasListChanged(gasSpotDisplayed)

        /** The map asked for the category top (the shared result handlers call this). */
        @JvmStatic
        fun onCategoryTopRequested(viewModel: ShowMapViewModel, unit: Unit) = viewModel.onCategoryTopRequested()

        /** A failed save of an added via is dropped: the map's own reroute already shows the via. */
        @JvmStatic
        fun ignoreAddViaError(throwable: Throwable) = Unit

        /** A failed address lookup for the my-location menu shows nothing. */
        @JvmStatic
        fun ignoreMyLocationError(throwable: Throwable) = Unit

        /** The map asked to close the total app promotion (the shared result handlers call this). */
        /**
         * A spot to add as a via, once its road type is settled (the shared listener's first
         * case; the same hand-over as addVia's own).
         */
        @JvmStatic
        fun onSpotDetailLoaded(target: Spot, viewModel: ShowMapViewModel, selected: Spot) =
            viewModel.addViaSpot(target, viewModel, selected)

        /**
         * Hides the promotion frame directly, without the confirmation dialog that
         * onClickTotalAppPromoteClose shows.
         */
        @JvmStatic
        fun onTotalAppPromoteCloseRequested(viewModel: ShowMapViewModel, unit: Unit) =
            viewModel.changeVisibleTotalAppPromote(false)
    }
}
