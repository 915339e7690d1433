/*
 * Drives a paged search result screen whose pages 0 to 3 count spots, stations, addresses and
 * intersections, and turns the user's choices into navigator calls. A POI type estimate for the
 * search word picks the page to open, and the per-page counts reported through onFinishSearch send
 * the pager back to page 0 when that page turns out empty. A chosen spot can become the route spot
 * being edited, the goal of a direct route from the selected map position, or a via spot on the
 * current route, whose outcome arrives through the map controller subscription opened in init. Rx
 * subscriptions are kept in fields, disposed before a field is reassigned and again in onCleared,
 * which also drops the navigator so late callbacks do nothing.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.analytics.data.kinesis.KFCount
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType
import com.sysazo.local.bike.data.poitype.PoiType
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.result.FenmeTiaResult
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.map.control.MapResult
import app.map.control.RouteSearchError
import app.map.control.MapResult.MapResultError
import app.map.control.MapResult.MapResultSuccess
import app.util8.disposeIfNotDisposed
import app.car.util.toNTRouteSpot

/**
 * navigator is a nullable var so onCleared can drop it, and every navigator call is null-safe for
 * that reason; initialSearchWord is only read once, in init.
 */
class FenmeTiaResultViewModel(
    private var navigator: FenmeTiaResultNavigator?,
    private val mapStateController: MapController,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSettingHolder: GroupDriveGoalSettingHolder,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val myDataUseCase: MyDataUseCase,
    private val spotUseCase: SpotUseCase,
    private val memberUseCase: MemberUseCase,
    initialSearchWord: String
) : ViewModel() {

    var currentPageIndex = 0
    var searchResultItemCount = KFCount(0, 0, 0, 0)
    /**
     * Observable flag for data binding: set true when a via spot is handed to the map controller
     * and back to false in onAddViaResult.
     */
    val isSearching = ObservableBoolean(false)

    private var endedNavigationDisposable: Disposable? = null
    private var routeSpotUseCaseDisposable: Disposable? = null
    private var estimatePoiTypeDisposable: Disposable? = null
    private var intersectionSpotCountDisposable: Disposable? = null
    private var addViaRouteSearchDisposable: Disposable? = null

    /**
     * Page chosen by the latest estimate, compared in onFinishSearch to decide whether to fall
     * back to page 0.
     */
    private var estimatePageIndex: Int = PoiType.SPOT.ordinal
    /**
     * Per-page result counts plus the estimate state, cleared by each new estimate and filled by
     * onFinishSearch.
     */
    private val resultCount = FenmeTiaResultSearchResultCount()

    init {
        // When the holder reports the condition already applied, no estimate runs, so no page jump
        // comes from it.
        if (!peltaRiaConditionHolder.isAppliedFenmeTiaCondition()) {
            estimatePoiType(initialSearchWord)
        }
        // Opened once here and never replaced; it reports the end of every via spot search started
        // from quickGo.
        addViaRouteSearchDisposable = startAddViaSubscribe()
    }

    private fun startAddViaSubscribe(): Disposable =
        mapStateController.debugRepoStore
            .subscribe { result -> onAddViaResult(this, result) }

    private fun insertHistory(spot: Spot) {
        // Intersections are never sent to history.
        if (spot.isIntersection()) return
        // Runs in viewModelScope, so a pending upload is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            myDataUseCase.addSpotHistoryToServer(spot.toSpotHistory())
        }
    }

    fun estimatePoiType(searchWord: String) {
        // The old estimate is cleared and disposed first, so a slow earlier result cannot arrive
        // after the new one and move the page; errors are swallowed and leave the page unchanged.
        resultCount.clearEstimateState()
        estimatePoiTypeDisposable.disposeIfNotDisposed()
        estimatePoiTypeDisposable = spotUseCase.estimatePoiType(searchWord)
            .subscribe(
                { onEstimatedPoiType(this, it) }, {
                    // Error
                }
            )
    }

    fun showCategoryFilterList() {
        navigator?.showCategoryFilterList()
    }

    fun showAreaFilterList() {
        navigator?.showAreaFilterList()
    }

    fun showSortList(sortType: FenmeTiaSortType) {
        navigator?.showSortList(sortType, FenmeTiaSortType.values().toList())
    }

    fun showAddressLower(addressItem: AddressItem) {
        // More than one address level opens the lower-level flow; otherwise the first entry's code
        // and name go straight in, so the list needs at least one entry or first() throws.
        val param = if (addressItem.address.size > 1) {
            AddressLowerParam.LowerFlow(addressItem)
        } else {
            AddressLowerParam.FromPref(
                addressItem.address.first().code,
                addressItem.address.first().name.orEmpty()
            )
        }
        navigator?.showAddressLower(param)
    }

    fun showGroupDriveEdit(spot: Spot) {
        // The holder is filled before navigating because the edit screen reads the spot from it.
        groupDriveGoalSettingHolder.spot = spot
        navigator?.showGroupDriveEdit()
    }

    override fun onCleared() {
        super.onCleared()
        // Later Rx or dialog callbacks still reach navigator?.…, which becomes a no-op once it is
        // null.
        navigator = null
        routeSpotUseCaseDisposable.disposeIfNotDisposed()
        estimatePoiTypeDisposable.disposeIfNotDisposed()
        endedNavigationDisposable.disposeIfNotDisposed()
        addViaRouteSearchDisposable.disposeIfNotDisposed()
        intersectionSpotCountDisposable.disposeIfNotDisposed()
    }

    fun showSpotDetail(spot: Spot) {
        navigator?.showSpotDetail(spot)
    }

    fun showSpotOpinion() {
        navigator?.showSpotOpinion(spotUseCase.getLastSearchSpotListRequestUrl())
    }

    fun showTenantList(spot: Spot) {
        // Spots without a code open nothing.
        spot.code?.let { spotCode ->
            navigator?.showTenantList(spotCode)
        }
    }

    private fun settingRouteSpot(spot: Spot) {
        // Without both an index and a route spot in the holder, nothing is updated and the call
        // returns silently.
        val index = routeSpotHolder.index ?: return
        val routeSpot = routeSpotHolder.spot ?: return
        // The holder's route spot is changed in place, so the holder sees the new spot even before
        // update finishes.
        routeSpot.apply {
            searchType = PeltaRiaType.NORMAL
            this.spot = spot
        }
        // A pending update is dropped in favour of the newest one; its errors are ignored.
        routeSpotUseCaseDisposable.disposeIfNotDisposed()
        routeSpotUseCaseDisposable = routeSpotUseCase.update(index, routeSpot)
            .subscribe(
                {},
                {}
            )
    }

    fun showRouteSearchTop(spot: Spot) {
        // The route spot is updated before navigating, and history is written last.
        settingRouteSpot(spot)
        navigator?.showRouteSearchTop()
        insertHistory(spot)
    }

    private fun showRouteResult(spot: Spot) {
        val selectedSpot = mapStateController.getSelectedSpotInfo()
        // The start point comes from the controller's selected spot; without one the route cannot
        // start, so a snack is shown and no route is built.
        if (selectedSpot == null) {
            navigator?.snack(R.string.route_search_failure_cause_my_location)
            return
        }
        // The start is typed CURRENT and carries only the selected position in milliseconds, with
        // no road, code or address.
        val startLocation = RouteResultLocation(
            name = RouteSpotName.Current.name,
            latMillSec = selectedSpot.source.location.getLatitudeMillSec(),
            lonMillSec = selectedSpot.source.location.getLongitudeMillSec(),
            roadCategory = null,
            code = null,
            addressCode = null,
            type = PeltaRiaType.CURRENT
        )
        val endLocation = RouteResultLocation(
            name = spot.name ?: RouteSpotName.Unknown.name,
            latMillSec = spot.coord.lat,
            lonMillSec = spot.coord.lon,
            roadCategory = spot.roadCategory(),
            code = spot.code,
            addressCode = spot.addressCode,
            nodeId = spot.nodeId,
            intersectionId = spot.intersectionId
        )
        val fenmeTiaResult = FenmeTiaResult(startLocation, endLocation)
        navigator?.showRouteResult(fenmeTiaResult)
        insertHistory(spot)
    }

    fun quickGo(spot: Spot) {
        // With traffic off, the spot opens a route result directly; otherwise the user picks
        // between the two dialog actions below.
        if (mapStateController.isTrafficEnabled().not()) {
            showRouteResult(spot)
            return
        }
        navigator?.showSelectSpotType(
            spot,
            {
                // Subscribing before stopNavigation lets this handler see the result that stopping
                // produces: success opens the route result for the spot, error shows a snack.
                endedNavigationDisposable.disposeIfNotDisposed()
                endedNavigationDisposable = mapStateController
                    .appUrlsStore.subscribe({ urls ->
                        when (urls) {
                            is MapResultSuccess -> showRouteResult(spot)
                            is MapResultError -> {
                                navigator?.snack(R.string.route_search_failure)
                            }
                        }
                    })
                mapStateController.stopNavigation()
            },
            {
                intersectionSpotCountDisposable.disposeIfNotDisposed()
                intersectionSpotCountDisposable = routeSpotUseCase.isMaxLimitInterSection()
                    .subscribe(
                        { isMax ->
                            val isIntersection = spot.intersectionId.isNullOrEmpty().not()
                            // The limit only blocks an intersection spot when the maximum is
                            // reached and the holder is not already setting an intersection spot;
                            // e.g. isMax true with a non-empty intersectionId and no intersection
                            // being set shows the limit snack.
                            if (isMax && isIntersection && !routeSpotHolder.isSettingIntersectionSpot()) {
                                navigator?.snack(R.string.intersection_spot_setting_limit_error)
                                return@subscribe
                            }
                            memberUseCase.isPlusMember
                            val ntSpot = spot.toNTRouteSpot()
                            // When the controller reports the spot cannot go on the reroute, a
                            // toast is shown and no search starts.
                            if (mapStateController.isSpotOnReroute(ntSpot).not()) {
                                navigator?.showToast(R.string.route_search_add_same_spot)
                                return@subscribe
                            }
                            // The flag is raised before addViaSpot; onAddViaResult lowers it when
                            // the map controller reports back.
                            isSearching.set(true)
                            mapStateController.addViaSpot(ntSpot)
                            routeSpotUseCase.insertVia(spot)
                                .subscribe({}, {})
                        },
                        { onIntersectionSpotCountError(this, it) }
                    )
            }
        )
    }

    fun onFinishSearch(pagePosition: Int, count: Int) {
        // Positions outside 0 to 3 store nothing but still reach the check below.
        when (pagePosition) {
            0 -> {
                resultCount.spot = count
            }
            1 -> {
                resultCount.station = count
            }
            2 -> {
                resultCount.address = count
            }
            3 -> {
                resultCount.intersection = count
            }
        }
        // Example: the estimate chose page 2 and onFinishSearch(2, 0) arrives; if resultCount
        // reports page 2 empty, the pager returns to page 0, while onFinishSearch(1, 5) only
        // records the station count.
        if (estimatePageIndex == pagePosition && resultCount.isEmpty(pagePosition)) {
            navigator?.setPageIndex(0)
        }
    }

    companion object {
        /** The reroute through an added via spot has ended: back to the first page, or its error. */
        @JvmStatic
        fun onAddViaResult(fenmeTiaResultViewModel: FenmeTiaResultViewModel, result: MapResult<*, *>) {
            with(fenmeTiaResultViewModel) {
                // The flag is cleared for success and error alike.
                isSearching.set(false)
                when (result) {
                    is MapResultSuccess -> {
                        navigator?.backToFirst()
                    }
                    is MapResultError -> {
                        // 2000: too many via spots
                        if ((result.error as? RouteSearchError)?.error == 2000) {
                            // Other errors, including ones that are not a RouteSearchError, show
                            // the generic snack below.
                            navigator?.showToast(R.string.via_spot_limit_over)
                        } else {
                            navigator?.snack(R.string.route_search_error)
                        }
                    }
                }
            }
        }

        /**
         * The page estimated for the search word. The estimate can arrive before or after every
         * page has reported its count. Once all counts are in, only jump to the estimated page if
         * it has results; before that, jump now and let onFinishSearch fall back to page 0 if the
         * page turns out empty.
         */
        @JvmStatic
        fun onEstimatedPoiType(fenmeTiaResultViewModel: FenmeTiaResultViewModel, poiType: PoiType) {
            with(fenmeTiaResultViewModel) {
                // Once all counts are in, an empty estimated page is ignored and estimatePageIndex
                // keeps its old value.
                if (resultCount.isAllFinished()) {
                    if (resultCount.isEmpty(poiType.ordinal).not()) {
                        estimatePageIndex = poiType.ordinal
                        navigator?.setPageIndex(poiType.ordinal)
                    }
                } else {
                    estimatePageIndex = poiType.ordinal
                    navigator?.setPageIndex(poiType.ordinal)
                }
            }
        }

        /** Checking the intersection spot limit failed. */
        @JvmStatic
        fun onIntersectionSpotCountError(fenmeTiaResultViewModel: FenmeTiaResultViewModel, throwable: Throwable) {
            // The throwable is not inspected; every failure shows the same snack.
            fenmeTiaResultViewModel.navigator?.snack(R.string.intersection_spot_setting_common_error)
        }

        /** The POI type estimate failed: the page stays where it is (estimatePoiType's error body). */
        @JvmStatic
        fun ignoreEstimatePoiTypeError(throwable: Throwable) = Unit

        /** Updating the route spot failed: ignored (settingRouteSpot's error body). */
        @JvmStatic
        fun ignoreSettingRouteSpotError(throwable: Throwable) = Unit

        /** Inserting the via spot failed: ignored (quickGo's insertVia error body). */
        @JvmStatic
        fun ignoreAddViaError(throwable: Throwable) = Unit
    }
}
