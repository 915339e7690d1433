/*
 * Runs a category search (parking, gas station or any other category) from the conditions held in
 * peltaRiaConditionHolder, then fills a list adapter, a card adapter and the map markers with the
 * result. search() is the single entry point: the constructor, filter taps, retry and "search
 * here" all call it, and it picks a branch from categoryType, which is fixed when the view model
 * is built. Each search fills both adapters from the same spot list, and the map controller adds
 * one marker per spot; updateMarkerScale then uses selectedPosition as one index into the card
 * list and into the cached marker lists. Taps on rows, cards and markers either focus a card or
 * route the spot to route setting, group drive or a quick route through setSpot. Every Rx
 * subscription is kept in its own Disposable field, replaced before each new subscription and
 * released in onCleared.
 */
package com.sysazo.local.bike.presentation.category.result

import android.content.Context
import android.net.ConnectivityManager
import android.os.RemoteException
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util8.disposeIfNotDisposed
import app.util8.toCoord
import app.car.util.toNTRouteSpot
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import app.map.overlay.MarkerClickListener
import app.map.overlay.MarkerCalloutListener
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.gasstation.GasStationCategory
import com.sysazo.local.bike.data.gasstation.GasStationSearchOption
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchServiceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchSortType
import com.sysazo.local.bike.data.parking.BikeParkingFilterHelper
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.result.CategoryResult
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.widget.card.PeltaRiaResultCardAdapter
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.map.manager.marker.GasPriceMarker
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.map.manager.marker.ParkingMarker
import com.sysazo.map.manager.marker.SpotPinMarker
import app.map.control.MapController
import app.map.control.MapResult.MapResultError
import app.map.control.MapResult.MapResultSuccess
import app.map.control.RouteSearchError
import androidx.databinding.ObservableField
import app.analytics.AnalyticsLogger
import java.util.Date

/**
 * Builds the result screen from its use cases and holders. navigator is a var so onCleared can
 * drop it; every later call goes through navigator?. and does nothing once it is null. When
 * applicationContext is null, search() skips its connectivity check and goes straight to the
 * request.
 */
class CategoryResultViewModel(
    private val useCase: SpotUseCase,
    private var navigator: CategoryResultNavigator?,
    private val mapStateController: MapController,
    private val routeSpotHolder: RouteSpotHolder,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val myDataUseCase: MyDataUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    appUrls: AppUrls,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    val isFixedCenterPosition: Boolean,
    private val applicationContext: Context? = null,
) : ToolbarViewModel(navigator), OnMapEventHandler, LoadingRetryCallback {

    /**
     * The membership flag is read once, when the adapter is built. The button is GOAL while a
     * group drive goal is being set, and otherwise the route holder's current button type.
     * cardAdapter uses the same rule, so rows and cards always show the same button.
     */
    val listAdapter = PeltaRiaResultAdapter(
        isMember = memberUseCase.isMember,
        userCarRegulationDivision = null,
        callback = object : PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback {

            // Retrying a failed "load more" is not handled on this screen.
            override fun onClickLoadMoreRetryButton() {
                // do nothing.
            }

            // Only Spot items open the detail screen and send the analytics label. Any other item
            // kind is ignored and nothing is logged.
            override fun onClick(selected: Any) {
                (selected as? Spot?)?.let { spot ->
                    this@CategoryResultViewModel.navigator?.showSpotDetail(spot)
                    sendFirebaseAnalytics("リスト選択")
                }
            }

            // setSpot ignores any item that is not a Spot.
            override fun onClickSpotSetting(selected: Any) {
                setSpot(selected)
            }

            override fun onClickTenantList(selected: Any) {
                // A non-Spot item, or a spot with a null code, returns here without navigating.
                val tenantCode = (selected as? Spot?)?.code ?: return
                this@CategoryResultViewModel.navigator?.showTenantList(tenantCode)
            }

            // Parking reservation taps have no effect on this screen.
            override fun onClickReserveParking(spot: Spot) {
                // do nothing.
            }
        },
        buttonType = when {
            groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> PeltaRiaButtonType.GOAL
            else -> routeSpotHolder.getButtonType()
        }
    )
    /**
     * currentLocation is taken once, at construction, from the controller's selected spot info. It
     * stays null when no spot info is available then.
     */
    val cardAdapter = PeltaRiaResultCardAdapter(
        callback = object : PeltaRiaResultCardAdapter.PeltaRiaResultCardAdapterCallback {
            // Same handling as a list row tap, but it logs a different label so card selections
            // can be counted apart from list selections.
            override fun onClick(selected: Any) {
                (selected as? Spot?)?.let { spot ->
                    this@CategoryResultViewModel.navigator?.showSpotDetail(spot)
                    sendFirebaseAnalytics("カード選択")
                }
            }
            override fun onClickSpotSetting(selected: Any) {
                setSpot(selected)
            }
        },
        buttonType = when {
            groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> PeltaRiaButtonType.GOAL
            else -> routeSpotHolder.getButtonType()
        },
        currentLocation = mapStateController.selectedSpotInfo?.location?.toCoord()
    )

    /**
     * Starts as COMMON_ERROR. The offline check and showSearchSpotError set NETWORK_ERROR, and
     * empty results set NO_RESULT. The parking and gas failure handlers set only searchStatus, so
     * errorType keeps whatever value it held before.
     */
    val errorType: ObservableField<SearchErrorType> = ObservableField(SearchErrorType.COMMON_ERROR)
    /**
     * Starts as Loading because init calls search() straight away.
     */
    val searchStatus: ObservableField<SearchStatus> = ObservableField(SearchStatus.Loading)
    /**
     * Seeded from the controller's last traffic result date. onUpdateTrafficTime replaces it, and
     * updateVicsTimeDisplay clears it.
     */
    val vicsTime: ObservableField<Date?> = ObservableField(mapStateController.trafficResultDate)
    /**
     * Mirrors mapStateController.isMarkerVisible() at construction. Only updateVicsTimeDisplay
     * refreshes it later.
     */
    val vicsTimeEnabled: ObservableBoolean = ObservableBoolean(mapStateController.isMarkerVisible())
    val isVisibleShowListBtn = ObservableBoolean(false)
    val isScroll = ObservableBoolean(false)
    val isLandscape = ObservableBoolean(false)
    val isSheetExpanded = ObservableBoolean(false)
    val showAnim = R.anim.show_from_bottom_medium
    val hideAnim = R.anim.hide_to_bottom_medium

    /**
     * Each search() that gets past the connectivity check sets exactly one of these three flags to
     * true, so only the matching filter bar is shown.
     */
    val isParkingFilterVisible = ObservableBoolean(false)
    val isGasFilterVisible = ObservableBoolean(false)
    val isOthersFilterVisible = ObservableBoolean(false)
    /**
     * Written by search() from the address name or from searchAreaType. It keeps its old text when
     * neither case applies.
     */
    val areaName: ObservableField<String> = ObservableField("")
    /**
     * Set to true while a via spot is being added. It is reset only when startAddViaSubscribe
     * receives a route result.
     */
    val isSearching: ObservableBoolean = ObservableBoolean(false)
    val isCardMode: ObservableBoolean = ObservableBoolean(false)

    /**
     * Resolved once, from the category code held at construction. Later changes to the holder's
     * categoryCode do not switch the search branch, although searchParking and searchSpot still
     * read the current code on every call.
     */
    private val categoryType = CategoryTopType.findByCode(peltaRiaConditionHolder.categoryCode)

    /**
     * Cached by updateMarkerList from the controller's markers, so updateMarkerScale can restyle
     * them without querying the map. Only the list that matches categoryType is ever filled.
     */
    private var parkingMarkerList: List<ParkingMarker> = emptyList()
    private var gasStationMarkerList: List<GasPriceMarker> = emptyList()
    private var spotPinMarkerList: List<SpotPinMarker> = emptyList()

    /**
     * The parking filter bar starts from the holder's address and area type and writes its choices
     * back into the same holder.
     */
    val parkingFilterViewModel = CategoryParkingFilterViewModel(
        peltaRiaConditionHolder.address,
        peltaRiaConditionHolder.searchAreaType,
        object : CategoryParkingFilterViewModel.FilterClickListener {
            // Every area filter on this screen, and the gas brand filter, sets searchFrom to 2
            // before opening its selection screen.
            override fun onClickAreaFilter() {
                peltaRiaConditionHolder.searchFrom = 2
                // Current location while the map follows the rider, read at click time.
                peltaRiaConditionHolder.isCurrentLocation = mapStateController.isLocationLocked()
                this@CategoryResultViewModel.navigator?.showAreaFilterList()
            }

            // search() reads the 24-hour flag from parkingFilterViewModel.isOpen24Hours when the
            // results arrive, not when this callback runs.
            override fun onClickOpen24HoursFilter() {
                search()
            }

            override fun onClickDetailConditionsFilter() {
                this@CategoryResultViewModel.navigator?.showCategoryResultFilter()
            }
        },
        peltaRiaConditionHolder,
        isFixedCenterPosition = isFixedCenterPosition
    )
    /**
     * The gas filter bar starts with the sort order derived from considerDistanceScore and with
     * the price type saved in the map settings.
     */
    val gasStationFilterViewModel = CategoryGasStationFilterViewModel(
        peltaRiaConditionHolder.address,
        peltaRiaConditionHolder.searchAreaType,
        peltaRiaConditionHolder.categoryNameResId,
        GasStationSearchSortType.getSortTypeFromConsiderDistanceScore(
            peltaRiaConditionHolder.considerDistanceScore
        ),
        GasStationSearchPriceType.findByType(
            mapSettingUseCase.gasPriceType
        ),
        object : CategoryGasStationFilterViewModel.FilterClickListener {
            override fun onClickAreaFilter() {
                peltaRiaConditionHolder.searchFrom = 2
                peltaRiaConditionHolder.isCurrentLocation = mapStateController.isLocationLocked()
                this@CategoryResultViewModel.navigator?.showAreaFilterList()
            }

            // The holder's price type is reloaded from the saved setting before the list opens, so
            // the list preselects the stored type. REGULAR is used when findByType returns null.
            override fun onClickSearchPriceFilter() {
                peltaRiaConditionHolder.gasStationPriceType = GasStationSearchPriceType
                    .findByType(mapSettingUseCase.gasPriceType)
                this@CategoryResultViewModel.navigator?.showGasPriceTypeSortList(
                    peltaRiaConditionHolder.gasStationPriceType
                        ?: GasStationSearchPriceType.REGULAR
                )
            }

            // Sorting is refused with a snackbar while the price type is NONE. Otherwise the sort
            // list opens on the current sort, and a null sort shows as SORT_DISTANCE, matching how
            // updateGasSortCondition stores distance as null.
            override fun onClickSearchSortFilter() {
                if (peltaRiaConditionHolder.gasStationPriceType ==
                    GasStationSearchPriceType.NONE
                ) {
                    this@CategoryResultViewModel.navigator?.snack(R.string.category_result_can_not_use_gas_sort_filter)
                    return
                }
                this@CategoryResultViewModel.navigator?.showGasSortList(
                    peltaRiaConditionHolder.gasStationSortType
                        ?: GasStationSearchSortType.SORT_DISTANCE
                )
            }

            // Toggles FULL in the service type list and searches again. For example, [SELF]
            // becomes [SELF, FULL], and a second tap turns it back into [SELF].
            override fun onClickFullServiceFilter() {
                val item = GasStationSearchServiceType.FULL
                if (peltaRiaConditionHolder.gasStationServiceTypeList.contains(item))
                    peltaRiaConditionHolder.gasStationServiceTypeList.remove(item)
                else peltaRiaConditionHolder.gasStationServiceTypeList.add(item)
                search()
            }

            // Same toggle as the full-service filter, applied to SELF.
            override fun onClickSelfServiceFilter() {
                val item = GasStationSearchServiceType.SELF
                if (peltaRiaConditionHolder.gasStationServiceTypeList.contains(item))
                    peltaRiaConditionHolder.gasStationServiceTypeList.remove(item)
                else peltaRiaConditionHolder.gasStationServiceTypeList.add(item)
                search()
            }

            // Same toggle, applied to OPEN_24_HOUR in the option list rather than the service type
            // list.
            override fun onClickOpen24Filter() {
                val item = GasStationSearchOption.OPEN_24_HOUR
                if (peltaRiaConditionHolder.gasStationOptionList.contains(item))
                    peltaRiaConditionHolder.gasStationOptionList.remove(item)
                else peltaRiaConditionHolder.gasStationOptionList.add(item)
                search()
            }

            // Opens category selection for GAS (the brands) instead of the area list. Unlike the
            // area filters, it leaves isCurrentLocation unchanged.
            override fun onClickBrandFilter() {
                peltaRiaConditionHolder.searchFrom = 2
                this@CategoryResultViewModel.navigator?.showSelectCategory(CategoryTopType.GAS)
            }

            override fun onClickDetailConditionsFilter() {
                this@CategoryResultViewModel.navigator?.showCategoryResultFilter()
            }
        },
        peltaRiaConditionHolder
    )
    /**
     * The bar for other categories offers only the area filter.
     */
    val othersFilterViewModel = CategoryOthersFilterViewModel(
        peltaRiaConditionHolder.address,
        peltaRiaConditionHolder.searchAreaType,
        object : CategoryOthersFilterViewModel.FilterClickListener {
            override fun onClickAreaFilter() {
                peltaRiaConditionHolder.searchFrom = 2
                peltaRiaConditionHolder.isCurrentLocation = mapStateController.isLocationLocked()
                this@CategoryResultViewModel.navigator?.showAreaFilterList()
            }
        }
    )

    /**
     * Index of the focused card. Card scrolling, map centering and marker scaling all share it.
     */
    private var selectedPosition: Int = 0
    /**
     * The gas card last marked as selected on the map, kept so updateMarkerScale can unmark it
     * when the focus moves.
     */
    private var beforeSelectedPosition: Int = 0
    /**
     * The current search subscription. Each search disposes the previous one before subscribing,
     * so results from an older request can no longer reach the adapters.
     */
    private var disposable: Disposable? = null
    /**
     * Result stream subscription made when the start point is replaced after navigation is
     * stopped.
     */
    private var endedNavigationDisposable: Disposable? = null
    private var routeSpotUseCaseDisposable: Disposable? = null
    private var syncDisposable: Disposable? = null
    private var mapSettingDisposable: Disposable? = null
    private var addViaRouteSearchDisposable: Disposable? = null

    /**
     * The first search starts before the via-add result stream is subscribed. That stream stays
     * subscribed until onCleared.
     */
    init {
        search()
        addViaRouteSearchDisposable = startAddViaSubscribe()
    }

    /**
     * Shows the parking, gas and spot pin markers again. clearResult makes the same three calls.
     */
    fun restoreMapCondition() {
        mapStateController.showMarkerType(MarkerType.PARKING)
        mapStateController.showMarkerType(MarkerType.GAS)
        mapStateController.showMarkerType(MarkerType.SPOT_PIN)
    }

    /**
     * Empties both adapters. Every search branch calls it before starting its new request, so old
     * rows and cards never mix with new ones.
     */
    private fun clearResult() {
        listAdapter.clear()
        cardAdapter.clear()
        mapStateController.showMarkerType(MarkerType.PARKING)
        mapStateController.showMarkerType(MarkerType.GAS)
        mapStateController.showMarkerType(MarkerType.SPOT_PIN)
    }

    /**
     * Returns the Spot of each DefaultSpot row, in list order. Other row kinds are dropped, so the
     * result can be shorter than the adapter's item list.
     */
    private fun getSpotList(): List<Spot> =
        listAdapter.getItems().mapNotNull {
            (it as? PeltaRiaResultAdapter.SpotItem.DefaultSpot)?.spot
        }

    /**
     * Intersections are never recorded in history. The server write runs in viewModelScope, so it
     * is cancelled if the view model is cleared first.
     */
    private fun insertHistory(spot: Spot) {
        if (spot.isIntersection()) return
        viewModelScope.launch {
            myDataUseCase.addSpotHistoryToServer(spot.toSpotHistory())
        }
    }

    /**
     * Finds the tapped spot among the cards using Spot equality. indexOf gives -1 when no card
     * matches; moveMapPosition then finds no card to center on but still stores -1, and the
     * navigator is asked for position -1. The order is card mode first, then map centering, then
     * scrolling the card list.
     */
    private fun onClickMarker(spot: Spot) {
        val cardSpotList = cardAdapter.getSpotCard().map {
            (it as PeltaRiaResultCardAdapter.SpotItem.DefaultSpot).spot
        }
        selectedPosition = cardSpotList.indexOf(spot)
        changeCardMode(true)
        moveMapPosition(selectedPosition)
        navigator?.setCardPosition(selectedPosition)
    }

    /**
     * The connectivity check runs only when a context was supplied. A RemoteException while
     * reading the active network counts as offline, which sets Failed with NETWORK_ERROR and
     * starts no request.
     */
    private fun search() {
        applicationContext?.let { context ->
            // 通信状態を取得
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = try {
                connectivityManager.activeNetworkInfo
            } catch (e: RemoteException) {
                null
            }
            // オフライン状態の場合はエラー処理
            if (networkInfo == null || !networkInfo.isConnected) {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
                return
            }
        }

        // Chooses the filter bar and the request from the category fixed at construction: parking,
        // gas, or any other category through searchSpot.
        when (categoryType) {
            CategoryTopType.PARKING -> {
                isOthersFilterVisible.set(false)
                isGasFilterVisible.set(false)
                isParkingFilterVisible.set(true)
                searchParking()
            }

            CategoryTopType.GAS -> {
                isParkingFilterVisible.set(false)
                isOthersFilterVisible.set(false)
                isGasFilterVisible.set(true)
                searchGasStation()
            }

            else -> {
                isParkingFilterVisible.set(false)
                isGasFilterVisible.set(false)
                isOthersFilterVisible.set(true)
                searchSpot()
            }
        }

        // The area name is updated after the request has been started. If an address is set but
        // has a null name, the inner let yields null, so the coord branch below runs instead. With
        // a coord, searchAreaType 0 gives the current-location name and 1 gives the unknown name;
        // any other value leaves areaName unchanged.
        peltaRiaConditionHolder.address?.let { address ->
            address.name?.let {
                areaName.set(address.name)
            }
        } ?: run {
            peltaRiaConditionHolder.coord?.let { _ ->
                if (peltaRiaConditionHolder.searchAreaType == 0) {
                    areaName.set(RouteSpotName.Current.name)
                } else if (peltaRiaConditionHolder.searchAreaType == 1) {
                    areaName.set(RouteSpotName.Unknown.name)
                }
            }
        }
    }

    private fun searchGasStation() {
        val category = GasStationCategory.findByCode(peltaRiaConditionHolder.categoryCode ?: "")
        clearResult()

        // 価格タイプ保存
        peltaRiaConditionHolder.gasStationPriceType?.let {
            mapSettingDisposable.disposeIfNotDisposed()
            mapSettingDisposable =
                mapSettingUseCase.setGasPriceType(it.type).subscribe()
        }

        // Cancels any search still in flight before the new one starts.
        disposable.disposeIfNotDisposed()
        searchStatus.set(SearchStatus.Loading)
        // Searches by address code when an address is set, and otherwise by the holder's coord,
        // falling back to a default Coord() when the coord is null.
        val observable =
            if (peltaRiaConditionHolder.address != null) {
                val address = peltaRiaConditionHolder.address!!
                useCase.searchGasStationListAtAddress(
                    address.code,
                    category,
                    peltaRiaConditionHolder.gasStationOptionList,
                    peltaRiaConditionHolder.gasStationServiceTypeList,
                    peltaRiaConditionHolder.gasStationSortType,
                    GasStationSearchPriceType.findByType(mapSettingUseCase.gasPriceType)
                )
            } else {
                val location = peltaRiaConditionHolder.coord ?: Coord()
                useCase.searchGasStationListAtCoord(
                    location,
                    category,
                    peltaRiaConditionHolder.gasStationOptionList,
                    peltaRiaConditionHolder.gasStationServiceTypeList,
                    peltaRiaConditionHolder.gasStationSortType,
                    GasStationSearchPriceType.findByType(mapSettingUseCase.gasPriceType)
                )
            }

        // Success goes through the companion onSearchGasStationResult into showSearchResult.
        // Failure sets only the status.
        disposable = observable.subscribe(
            { list -> onSearchGasStationResult(this, list) },
            {
                // 検索エラー
                searchStatus.set(SearchStatus.Failed)
            }
        )
    }

    /**
     * Coordinate and address searches are both capped at MAX_PARKING_LIST_SIZE results. If
     * categoryCode is null, the ?: return leaves the function after the status was set to Loading
     * and before any subscription, so the status stays Loading.
     */
    private fun searchParking() {
        clearResult()

        disposable.disposeIfNotDisposed()
        searchStatus.set(SearchStatus.Loading)
        val observable =
            if (peltaRiaConditionHolder.address != null) {
                val address = peltaRiaConditionHolder.address!!
                useCase.searchSpotListByCategoryAtAddress(
                    SearchSpotAddParams.createSpotListDefaultAddParams(
                        memberUseCase.isMember,
                        memberUseCase.isPlusMember
                    ),
                    peltaRiaConditionHolder.categoryCode ?: return,
                    address.code,
                    limit = MAX_PARKING_LIST_SIZE
                )
            } else {
                val location = peltaRiaConditionHolder.coord ?: Coord()
                useCase.searchSpotListByCategoryAtCoord(
                    SearchSpotAddParams.createSpotListDefaultAddParams(
                        memberUseCase.isMember,
                        memberUseCase.isPlusMember
                    ),
                    peltaRiaConditionHolder.categoryCode ?: return,
                    location,
                    PARKING_SEARCH_RADIUS,
                    limit = MAX_PARKING_LIST_SIZE
                )
            }

        // The 24-hour filter runs first and the holder's bike parking conditions second. For
        // example, 5 spots of which 2 are open 24 hours pass 2 spots on to
        // BikeParkingFilterHelper.filter when the toggle is on.
        disposable = observable.subscribe({ spotList ->
            val isOpen24h = parkingFilterViewModel.isOpen24Hours.get()
            val list = spotList.filter {
                if (isOpen24h) {
                    BikeParkingFilterHelper.isOpen24h(it)
                } else {
                    true
                }
            }
            val listWithFilterCondition = BikeParkingFilterHelper.filter(
                list,
                peltaRiaConditionHolder.bikeParkingFilterCondition
            )

            // NoData is reported whenever the filters leave nothing, even when the server returned
            // spots.
            if (listWithFilterCondition.isEmpty()) {
                errorType.set(SearchErrorType.NO_RESULT)
                searchStatus.set(SearchStatus.NoData)
                return@subscribe
            }

            // The same steps as showSearchResult, applied to the filtered list. The adapters must
            // be filled before updateMap, because updateMap reads its spots back from listAdapter.
            listAdapter.addAllSpotList(listWithFilterCondition)
            cardAdapter.addAllSpotCard(listWithFilterCondition)
            updateMap()
            updateMarkerList()
            updateMarkerScale()
            searchStatus.set(SearchStatus.Success)
        }, {
            searchStatus.set(SearchStatus.Failed)
        })
    }

    /**
     * Unlike searchParking, a null categoryCode returns here before the status is set to Loading,
     * so searchStatus keeps its previous value while both adapters are already empty. No result
     * limit is passed for other categories.
     */
    private fun searchSpot() {
        clearResult()

        if (peltaRiaConditionHolder.categoryCode == null) return
        disposable.disposeIfNotDisposed()
        searchStatus.set(SearchStatus.Loading)
        val observable =
            if (peltaRiaConditionHolder.address != null) {
                val address = peltaRiaConditionHolder.address!!
                useCase.searchSpotListByCategoryAtAddress(
                    SearchSpotAddParams.createSpotListDefaultAddParams(
                        memberUseCase.isMember,
                        memberUseCase.isPlusMember
                    ),
                    peltaRiaConditionHolder.categoryCode ?: return,
                    address.code
                )
            } else {
                val location = peltaRiaConditionHolder.coord ?: Coord()
                // Coordinate searches for other categories use the same radius constant as parking
                // searches.
                useCase.searchSpotListByCategoryAtCoord(
                    SearchSpotAddParams.createSpotListDefaultAddParams(
                        memberUseCase.isMember,
                        memberUseCase.isPlusMember
                    ),
                    peltaRiaConditionHolder.categoryCode ?: return,
                    location,
                    PARKING_SEARCH_RADIUS
                )
            }

        disposable = observable.subscribe(
            { list -> onSearchSpotResult(this, list) },
            { error -> onSearchSpotError(this, error) }
        )
    }

    /** Shows a spot or gas station search result: the list, the cards and the markers. */
    private fun showSearchResult(list: List<Any>) {
        // データあり
        if (list.isNotEmpty()) {
            // The order is required: updateMap reads spots from listAdapter, updateMarkerList
            // reads back the markers that updateMap added, and updateMarkerScale styles those
            // cached markers.
            listAdapter.addAllSpotList(list)
            cardAdapter.addAllSpotCard(list)
            updateMap()
            updateMarkerList()
            updateMarkerScale()
            searchStatus.set(SearchStatus.Success)
        } else {
            // データなし
            errorType.set(SearchErrorType.NO_RESULT)
            searchStatus.set(SearchStatus.NoData)
        }
    }

    /** A failed spot search shows the network error. */
    private fun showSearchSpotError() {
        // 検索エラー
        searchStatus.set(SearchStatus.Failed)
        errorType.set(SearchErrorType.NETWORK_ERROR)
    }

    /**
     * Labels are logged under one fixed screen name. A null label, which setSpot produces for
     * unknown button types, sends nothing.
     */
    private fun sendFirebaseAnalytics(itemId: String?) {
        if (itemId == null) return
        AnalyticsLogger.logSelectContent("カテゴリ検索結果v7", itemId)
    }

    /**
     * Only Spot items are handled. Route spot setting takes precedence unless a group drive goal
     * is being set, then group drive, then the quick-route path. History is recorded for the first
     * and last cases, because the group drive case returns early.
     */
    private fun setSpot(selected: Any) {
        val spot = selected as? Spot ?: return

        when {
            routeSpotHolder.isSettingSpot() && !groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> {
                settingRouteSpot(spot)
                sendFirebaseAnalytics(
                    when (routeSpotHolder.getButtonType()) {
                        PeltaRiaButtonType.START -> "出発地にする"
                        PeltaRiaButtonType.VIA -> "経由地にする"
                        PeltaRiaButtonType.GOAL -> "目的地にする"
                        else -> null
                    }
                )
                navigator?.showRouteSearchTop()
            }
            // The spot is handed to the group drive holder, and the return skips insertHistory.
            groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> {
                groupDriveGoalSpotHolder.spot = spot
                navigator?.showGroupDriveEdit()
                return
            }
            else -> {
                // With traffic enabled, the user chooses between two actions. Replacing the start
                // subscribes to the controller's result stream before stopNavigation, so a result
                // emitted by stopping is not missed; success opens the route result from the
                // current location to this spot. Without traffic, the route result opens directly.
                if (mapStateController.isTrafficEnabled()) {
                    // 経由地を追加するかを選択する
                    val replaceStartSpot: () -> Unit = {
                        endedNavigationDisposable.disposeIfNotDisposed()
                        endedNavigationDisposable = mapStateController.appUrlsStore.subscribeBy(
                            onNext = { result ->
                                when (result) {
                                    is MapResultSuccess<*, *> -> showRouteResult(spot)
                                    is MapResultError<*, *> -> navigator?.snack(R.string.route_search_failure)
                                }
                            }
                        )
                        mapStateController.stopNavigation()
                    }
                    // Adds the spot as a via point on the map and stores it through
                    // routeSpotUseCase. The route outcome arrives through the subscription made in
                    // startAddViaSubscribe.
                    val addViaSpot: () -> Unit = {
                        memberUseCase.isPlusMember
                        val routeSpot = spot.toNTRouteSpot()
                        // 同じ場所に経由地追加をしないようにチェック
                        if (!mapStateController.isSpotOnReroute(routeSpot)) {
                            navigator?.showToast(R.string.route_search_add_same_spot)
                        } else {
                            // Stays true until startAddViaSubscribe receives the route result.
                            isSearching.set(true)
                            mapStateController.addViaSpot(routeSpot)
                            routeSpotUseCase.insertVia(spot).subscribe(
                                {
                                },
                                {
                                }
                            )
                        }
                    }
                    // Neither action runs until the user picks one in the sheet the navigator
                    // shows.
                    navigator?.showSelectSpotType(spot, replaceStartSpot, addViaSpot)
                } else {
                    showRouteResult(spot)
                }

                // Logged when the choice sheet or the route result is shown, before the user picks
                // an action.
                sendFirebaseAnalytics("クイックゴー")
            }
        }

        insertHistory(spot)
    }

    /**
     * Does nothing unless the holder has both an index and a spot. It changes the holder's spot
     * object in place, marks it as NORMAL and then persists it at that index, replacing any
     * earlier pending update.
     */
    private fun settingRouteSpot(routeSpot: Spot) {
        val index = routeSpotHolder.index ?: return
        routeSpotHolder.spot?.let { spotLocation ->
            spotLocation.searchType = PeltaRiaType.NORMAL
            spotLocation.spot = routeSpot
            routeSpotUseCaseDisposable.disposeIfNotDisposed()
            routeSpotUseCaseDisposable =
                routeSpotUseCase.update(index, spotLocation).subscribe(
                    {
                    },
                    {
                    }
                )
        }
    }

    /**
     * The start point comes from the controller's selected spot info; without it, a snackbar
     * explains that the current location is missing and nothing opens. The goal takes the spot's
     * name, or the unknown name when the name is null.
     */
    private fun showRouteResult(spot: Spot) {
        val selectedSpot = mapStateController.selectedSpotInfo
        if (selectedSpot == null) {
            navigator?.showSnackbar(R.string.route_search_failure_cause_my_location)
            return
        }

        navigator?.showRouteResult(
            CategoryResult(
                RouteResultLocation(
                    RouteSpotName.Current.name,
                    selectedSpot.source.location.latitudeMillSec,
                    selectedSpot.source.location.longitudeMillSec,
                    null,
                    null,
                    null,
                    PeltaRiaType.CURRENT
                ),
                RouteResultLocation(
                    spot.name ?: RouteSpotName.Unknown.name,
                    spot.coord.lat,
                    spot.coord.lon,
                    spot.roadCategory(),
                    spot.code,
                    spot.addressCode,
                    nodeId = spot.nodeId,
                    intersectionId = spot.intersectionId
                )
            )
        )
    }

    /**
     * Subscribed once, in init, and disposed only in onCleared. Every result clears isSearching.
     * Success returns to the first screen, and error code 2000 gives a toast while any other code
     * gives a snackbar.
     */
    private fun startAddViaSubscribe(): Disposable {
        return mapStateController.debugRepoStore.subscribe(
            { result ->
                isSearching.set(false)
                when (result) {
                    is MapResultSuccess -> navigator?.backToFirst()
                    is MapResultError -> {
                        // 2000 は経由地数の上限超過
                        if ((result.error as RouteSearchError).error == 2000) {
                            navigator?.showToast(R.string.via_spot_limit_over)
                        } else {
                            navigator?.snack(R.string.route_search_error)
                        }
                    }
                }
            }
        )
    }

    /**
     * Adds one marker per listed spot for the current category, then fits the map region to every
     * spot's coordinate when shouldSetMapRegion is true, which is the default used by every call
     * here. With no spots, the map is centered on the holder's coord without animation, if a coord
     * is set.
     */
    private fun updateMap(shouldSetMapRegion: Boolean = true) {
        getSpotList().takeIf(List<Spot>::isNotEmpty)?.also { spotList ->
            spotList.forEach { spot ->
                when (categoryType) {
                    CategoryTopType.PARKING -> {
                        // Parking and gas markers are built here and need the map fragment's
                        // context, which is asserted non-null. Both use the controller's shared
                        // click listener, while other categories go through addSpotMarker.
                        val marker = ParkingMarker(mapStateController.mapFragment.mapContext!!, spot)
                        marker.setOnMarkerClickListener(mapStateController.markerClickListener)
                        mapStateController.addMarker(marker)
                    }
                    CategoryTopType.GAS -> {
                        // ガソリンスタンドの価格マーカーを追加
                        val gasPriceType = mapSettingUseCase.gasPriceType
                        // The map's marker manager adds the marker to its layer and its list.
                        val mapContext = mapStateController.mapFragment.mapContext!!
                        val marker = GasPriceMarker(mapContext, spot, gasPriceType)
                        marker.setOnMarkerClickListener(mapStateController.markerClickListener)
                        marker.setOnMarkerCalloutListener(MarkerCalloutListener(mapContext.getTrafficModule()))
                        mapStateController.addMarker(marker)
                    }
                    else -> {
                        mapStateController.addSpotMarker(spot)
                    }
                }
            }
            if (shouldSetMapRegion) {
                navigator?.setRegion(
                    arrayListOf<Coord>().also { coords ->
                        spotList.forEach { spot ->
                            coords.add(spot.coord)
                        }
                    }
                )
            }
        } ?: run {
            peltaRiaConditionHolder.coord?.let { coord ->
                mapStateController.setCenterLocation(coord, false)
            }
        }
    }

    /**
     * Reads back the controller's markers of the category's type, and filterIsInstance drops any
     * other classes. It must run after updateMap, or the cached list misses the new markers.
     */
    private fun updateMarkerList() {
        when (categoryType) {
            CategoryTopType.PARKING -> {
                parkingMarkerList = mapStateController.getMarkersByType(MarkerType.PARKING)
                    .filterIsInstance<ParkingMarker>()
            }
            CategoryTopType.GAS -> {
                gasStationMarkerList = mapStateController.getMarkersByType(MarkerType.GAS)
                    .filterIsInstance<GasPriceMarker>()
            }
            else -> {
                spotPinMarkerList = mapStateController.getMarkersByType(MarkerType.SPOT_PIN)
                    .filterIsInstance<SpotPinMarker>()
            }
        }
    }

    /**
     * In landscape, card mode hides the toolbar and list mode shows it again. In portrait, list
     * mode half-expands the bottom sheet, while card mode leaves the sheet as it is.
     */
    fun changeCardMode(isCard: Boolean) {
        if (isCard) {
            isCardMode.set(true)
            if (isLandscape.get()) {
                toolbarVisible.set(false)
            }
        } else {
            isCardMode.set(false)
            if (isLandscape.get()) {
                toolbarVisible.set(true)
            } else {
                navigator?.setBottomSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            }
        }
    }

    /**
     * Redraws the markers for the current list and refreshes the cache before changing the map's
     * display state. It does not restyle the focused marker.
     */
    fun initMapCondition() {
        updateMap()
        updateMarkerList()
        mapStateController.setStateEnabled(true)
        mapStateController.setLetteringVisible(false)
        mapStateController.setMarkerVisible(false)
    }

    /**
     * An index with no card skips centering but is still stored in selectedPosition. Marker
     * styling is not refreshed here; updateMarkerScale does that separately.
     */
    fun moveMapPosition(targetSpotPosition: Int) {
        cardAdapter.getSpotCard().getOrNull(targetSpotPosition)?.let { spotCard ->
            when (spotCard) {
                is PeltaRiaResultCardAdapter.SpotItem.DefaultSpot ->
                    mapStateController.setCenterLocation(spotCard.spot.coord, animate = true)
            }
        }
        selectedPosition = targetSpotPosition
    }

    /**
     * Releases every subscription and then drops the navigator, so any callback that arrives later
     * does nothing.
     */
    override fun onCleared() {
        super.onCleared()
        endedNavigationDisposable.disposeIfNotDisposed()
        disposable.disposeIfNotDisposed()
        routeSpotUseCaseDisposable.disposeIfNotDisposed()
        syncDisposable.disposeIfNotDisposed()
        mapSettingDisposable.disposeIfNotDisposed()
        addViaRouteSearchDisposable.disposeIfNotDisposed()
        navigator = null
    }

    /**
     * Retry runs the whole search again, including the connectivity check.
     */
    override fun onClickLoadingErrorButton() {
        search()
    }

    /**
     * Every marker and callout tap is routed through onClickMarker, whatever the category.
     */
    override fun onClickParkingMarker(spot: Spot) {
        onClickMarker(spot)
    }

    override fun onUpdateTrafficTime(date: Date) {
        vicsTime.set(date)
    }

    /**
     * Touch scrolling and single taps on the map both switch to card mode.
     */
    override fun onStartTouchScroll() {
        changeCardMode(true)
    }

    override fun onSingleTapMap() {
        changeCardMode(true)
    }

    /**
     * A long press collapses the sheet and does not start a search.
     */
    override fun onLongPressMap(coord: Coord) {
        navigator?.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onClickSpotPinMarker(spot: Spot) {
        onClickMarker(spot)
    }

    override fun onClickGasIconCallOut(spot: Spot) {
        onClickMarker(spot)
    }

    override fun onClickGasIconMarker(spot: Spot) {
        onClickMarker(spot)
    }

    fun onClickShowCard() {
        changeCardMode(true)
    }

    fun onClickShowList() {
        changeCardMode(false)
    }

    fun onClickVicsTime() {
        // Non-members are sent to the member page, and the traffic filter is left unchanged.
        if (memberUseCase.isMember == false) {
            navigator?.showMemberPage(MemberPageInductionType.VICS)
            return
        }
        // The filter is chosen from whether traffic is shown now. updateVicsTimeDisplay then
        // reads isMarkerVisible again to refresh the time display.
        mapSettingUseCase.setTrafficRoadTypeFilter(
            if (mapStateController.isMarkerVisible()) {
                TrafficRoadTypeFilter.NONE
            } else {
                TrafficRoadTypeFilter.ALL
            }
        )
        updateVicsTimeDisplay()
    }

    fun updateVicsTimeDisplay() {
        // When traffic is shown, only the enabled flag is set; the time itself comes from
        // onUpdateTrafficTime.
        if (mapStateController.isMarkerVisible()) {
            vicsTimeEnabled.set(true)
        } else {
            // The time is cleared whenever traffic is hidden, so it is never shown as stale.
            vicsTime.set(null)
            vicsTimeEnabled.set(false)
        }
    }

    /**
     * Every cached marker first gets NOT_FOCUSED_PIN_SCALE and priority 7, then the one at
     * selectedPosition gets FOCUSED_PIN_SCALE and priority 8. For example, with 5 markers and
     * selectedPosition 2, markers 0, 1, 3 and 4 end at 0.78 and 7, and marker 2 ends at 1.5 and 8.
     */
    @Suppress("MagicNumber")
    fun updateMarkerScale() {
        when (categoryType) {
            CategoryTopType.PARKING -> {
                parkingMarkerList.forEach {
                    // Parking markers are scaled by refreshing their callout, which also receives
                    // the focus flag, rather than through setScale.
                    it.refreshParkingCallout(NOT_FOCUSED_PIN_SCALE, false)
                    it.setPriority(7)
                }
                parkingMarkerList.getOrNull(selectedPosition)?.let { selectedMarker ->
                    selectedMarker.refreshParkingCallout(FOCUSED_PIN_SCALE, true)
                    selectedMarker.setPriority(8)
                }
            }
            CategoryTopType.GAS -> {
                gasStationMarkerList.forEach {
                    it.setScale(NOT_FOCUSED_PIN_SCALE)
                    it.setPriority(7)
                }
                gasStationMarkerList.getOrNull(selectedPosition)?.let { selectedMarker ->
                    selectedMarker.setScale(FOCUSED_PIN_SCALE)
                    selectedMarker.setPriority(8)
                }
                // Gas stations are also marked selected in the controller. The previous station is
                // unmarked only when the position changed, and an out-of-range previous index
                // falls back to the first card. For example, moving from 1 to 3 unmarks spot 1,
                // marks spot 3 and stores 3.
                val spotList = cardAdapter.getSpotCard().map {
                    (it as PeltaRiaResultCardAdapter.SpotItem.DefaultSpot).spot
                }
                if (spotList.isNotEmpty()) {
                    val beforeSpot = spotList.getOrNull(beforeSelectedPosition)
                        ?: spotList.first()
                    val selectedSpot = spotList[selectedPosition]
                    if (beforeSelectedPosition != selectedPosition) {
                        mapStateController.setGasStationSelected(
                            beforeSpot, false
                        )
                    }
                    mapStateController.setGasStationSelected(
                        selectedSpot, true
                    )
                    beforeSelectedPosition = selectedPosition
                }
            }
            else -> {
                spotPinMarkerList.forEach {
                    it.setScale(NOT_FOCUSED_PIN_SCALE)
                    it.setPriority(7)
                }
                spotPinMarkerList.getOrNull(selectedPosition)?.let { selectedMarker ->
                    selectedMarker.setScale(FOCUSED_PIN_SCALE)
                    selectedMarker.setPriority(8)
                }
            }
        }
    }

    /**
     * The map center becomes the search coord, and the address and prefecture are cleared, so
     * search() takes the coord path. Because searchAreaType is 1, the area name becomes the
     * unknown name.
     */
    fun onClickSearchHere() {
        sendFirebaseAnalytics("この付近を検索")

        peltaRiaConditionHolder.coord = mapStateController.getMapCenterLocation().toCoord()
        peltaRiaConditionHolder.isCurrentLocation = false
        peltaRiaConditionHolder.searchAreaType = 1
        peltaRiaConditionHolder.prefecture = null
        peltaRiaConditionHolder.address = null

        when (categoryType) {
            CategoryTopType.PARKING -> {
                // The filter bar text is rebuilt from the cleared address and the new area type,
                // before the search runs.
                parkingFilterViewModel.changeAreaNameText(
                    address = peltaRiaConditionHolder.address,
                    searchAreaType = peltaRiaConditionHolder.searchAreaType
                )
            }

            CategoryTopType.GAS -> {
                gasStationFilterViewModel.changeAreaNameText(
                    address = peltaRiaConditionHolder.address,
                    searchAreaType = peltaRiaConditionHolder.searchAreaType
                )
                // Reset because the rebuilt card list no longer matches the old previous index.
                beforeSelectedPosition = 0
            }

            else -> {
                othersFilterViewModel.changeAreaNameText(
                    address = peltaRiaConditionHolder.address,
                    searchAreaType = peltaRiaConditionHolder.searchAreaType
                )
            }
        }

        search()
    }

    /**
     * Choosing NONE also clears the sort and shows distance in the bar, matching
     * onClickSearchSortFilter, which refuses sorting for NONE. searchGasStation then saves the new
     * price type to the map settings.
     */
    fun updateGasPriceCondition(priceType: GasStationSearchPriceType) {
        peltaRiaConditionHolder.gasStationPriceType = priceType

        if (priceType == GasStationSearchPriceType.NONE) {
            peltaRiaConditionHolder.gasStationSortType = null
            gasStationFilterViewModel.applySearchSortTypeValue(GasStationSearchSortType.SORT_DISTANCE)
        }
        gasStationFilterViewModel.applySearchPriceTypeValue(priceType)
        search()
    }

    /**
     * A null sort stands for distance. SORT_DISTANCE is stored as null, and only SORT_PRICE is
     * stored as a value.
     */
    fun updateGasSortCondition(sort: GasStationSearchSortType) {
        when (sort) {
            GasStationSearchSortType.SORT_DISTANCE -> {
                peltaRiaConditionHolder.gasStationSortType = null
            }
            GasStationSearchSortType.SORT_PRICE -> {
                peltaRiaConditionHolder.gasStationSortType = GasStationSearchSortType.SORT_PRICE
            }
        }
        gasStationFilterViewModel.applySearchSortTypeValue(sort)
        search()
    }

    /**
     * The static handlers pass search outcomes back to the instance: gas and spot results both end
     * in showSearchResult, and spot failures end in showSearchSpotError.
     */
    companion object {
        /**
         * Cap passed as the limit for both parking searches.
         */
        private const val MAX_PARKING_LIST_SIZE = 20
        /**
         * Radius passed to the coordinate searches for parking and for other categories.
         */
        private const val PARKING_SEARCH_RADIUS = 100000
        const val SPOT_SEARCH_RADIUS = 100000
        private const val MARKER_PRIORITY_SELECTED = 8
        /**
         * Scale for markers that are not focused. The focused marker uses the scale below, which
         * is about twice as large.
         */
        private const val NOT_FOCUSED_PIN_SCALE = 0.78f
        private const val FOCUSED_PIN_SCALE = 1.5f

        /** A failed route spot update is ignored, as in settingRouteSpot. */
        @JvmStatic
        fun ignoreSettingRouteSpotError(error: Throwable) = Unit

        /** A gas station search result reached the view model. */
        @JvmStatic
        fun onSearchGasStationResult(viewModel: CategoryResultViewModel, list: List<Any>) = viewModel.showSearchResult(list)

        /** A spot search result reached the view model. */
        @JvmStatic
        fun onSearchSpotResult(viewModel: CategoryResultViewModel, list: List<Any>) = viewModel.showSearchResult(list)

        /** A spot search failed. */
        @JvmStatic
        fun onSearchSpotError(viewModel: CategoryResultViewModel, error: Throwable) = viewModel.showSearchSpotError()
    }
}
