/*
 * Runs a paged spot search by phone number, exposes its state to data binding, and then acts on
 * the spot the user picks from the result list. `search` runs once from init and again on retry or
 * load-more. Each call disposes the previous subscription, then either fills the whole list or
 * appends a page below a loading row. A picked spot replaces the route spot being edited, becomes
 * the group drive goal, or starts a route. When traffic is enabled, the start goes through a
 * replace-or-add-via choice. Via results arrive on the map controller's `debugRepoStore` stream,
 * subscribed at construction, and `onCleared` disposes the subscriptions and drops the navigator.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableField
import app.map.control.MapController
import app.map.control.MapResult
import app.map.control.RouteSearchError
import app.util8.disposeIfNotDisposed
import app.car.util.toNTRouteSpot
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.result.PhoneNumberResult
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch

class PhoneNumberResultViewModel(
    navigator: PhoneNumberResultNavigator?,
    private val useCase: SpotUseCase,
    val memberUseCase: MemberUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val myDataUseCase: MyDataUseCase,
    @Suppress("UNUSED_PARAMETER") appUrls: AppUrls,
    private val number: String,
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    private val mapStateController: MapController
) : ToolbarViewModel(navigator), LoadingRetryCallback {

    /**
     * Kept as a mutable copy of the constructor parameter so `onCleared` can null it. The adapter
     * callbacks reach it through `this@PhoneNumberResultViewModel`, and every call is a safe call,
     * so nothing happens after clearing.
     */
    private var navigator: PhoneNumberResultNavigator? = navigator

    val errorType = ObservableField(SearchErrorType.COMMON_ERROR)

    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)

    val isSearching = ObservableBoolean(false)

    /**
     * Holds the current search; `search` disposes it before subscribing again, so at most one
     * search response is handled at a time.
     */
    private var searcher: io.reactivex.disposables.Disposable? = null

    private var routeSpotUseCaseDisposable: io.reactivex.disposables.Disposable? = null

    private val hitCountPublishSubject = PublishSubject.create<Int>()

    /**
     * The button type is fixed here at construction: GOAL while a group drive goal is being set,
     * otherwise whatever `routeSpotHolder` reports.
     */
    val adapter = PeltaRiaResultAdapter(
        isMember = memberUseCase.isMember,
        userCarRegulationDivision = null,
        callback = object : PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback {
            // Non-Spot items are ignored. Route spot setting is checked before group drive
            // setting, so it wins when both are active. Only the route-spot and go-here paths
            // reach `insertHistory`.
            override fun onClickSpotSetting(selected: Any) {
                if (selected !is Spot) return
                if (routeSpotHolder.isSettingSpot()) {
                    settingRouteSpot(selected)
                    this@PhoneNumberResultViewModel.navigator?.showRouteSearchTop()
                } else if (groupDriveGoalSpotHolder.isGroupDriveSpotSetting) {
                    groupDriveGoalSpotHolder.spot = selected
                    this@PhoneNumberResultViewModel.navigator?.showGroupDriveEdit()
                    // A group drive goal is not added to the history
                    return
                } else {
                    goToHere(selected)
                }
                insertHistory(selected)
            }

            override fun onClick(selected: Any) {
                if (selected is Spot) this@PhoneNumberResultViewModel.navigator?.showSpotDetail(selected)
            }

            override fun onClickLoadMoreRetryButton() {
                // `lastOffset` was recorded before the failed request, so with a page size of 20 a
                // failure at offset 40 retries offset 40.
                search(isAddLoading = true, offset = lastOffset)
            }

            override fun onClickReserveParking(spot: Spot) {
            }

            override fun onClickTenantList(selected: Any) {
                val spot = selected as? Spot ?: return
                // A spot without a code opens no tenant list.
                val parkingName = spot.code ?: return
                this@PhoneNumberResultViewModel.navigator?.showTenantList(parkingName)
            }
        },
        buttonType =
        if (groupDriveGoalSpotHolder.isGroupDriveSpotSetting) {
            PeltaRiaButtonType.GOAL
        } else {
            routeSpotHolder.getButtonType()
        }
    )

    val isMoreLoading = ObservableBoolean(false)

    private var lastOffset = 0

    init {
        // `search` reads `adapter`, `isMoreLoading` and `lastOffset`. Kotlin initializes
        // properties in declaration order, so these must stay above this block.
        search()
    }

    val searchLimit get() = SEARCH_LIMIT

    override fun onClickLoadingErrorButton() {
        // Resets to Loading first so the view leaves the error state before the new request.
        searchStatus.set(SearchStatus.Loading)
        search()
    }

    fun loadMore(offset: Int) {
        search(isAddLoading = false, offset = offset)
    }

    private fun search(
        isAddLoading: Boolean = false,
        offset: Int = 0,
        limit: Int = SEARCH_LIMIT
    ) {
        // A blank number sends no request, and `searchStatus` stays as it was.
        if (number.isBlank()) return
        // Blocks any new search while an appended page is pending, including a retry of the first
        // page.
        if (isMoreLoading.get()) return
        if (isAddLoading) {
            isMoreLoading.set(true)
            adapter.removeLoadingLayout()
            adapter.addLoadingLayout(isError = false)
        }
        // Disposing first means a slower earlier response can no longer touch the list or status.
        searcher.disposeIfNotDisposed()
        lastOffset = offset
        searcher = useCase.searchSpotListByPhoneNumber(number, offset, limit).subscribe(
            { response ->
                val items = response.items?.takeIf { it.isNotEmpty() }
                if (items != null) {
                    if (isAddLoading) {
                        isMoreLoading.set(false)
                        adapter.removeLoadingLayout()
                        adapter.addSpotList(items)
                    } else {
                        searchStatus.set(SearchStatus.Success)
                        adapter.addAllSpotList(items)
                    }
                } else {
                    if (isAddLoading) {
                        isMoreLoading.set(false)
                        adapter.removeLoadingLayout()
                    } else {
                        searchStatus.set(SearchStatus.NoData)
                        errorType.set(SearchErrorType.NO_RESULT)
                    }
                }
                // Emitted on every successful response; a missing count or total gives 0.
                hitCountPublishSubject.onNext(response.count?.total ?: 0)
            },
            {
                // A failed page turns the loading row into an error row whose retry button calls
                // `onClickLoadMoreRetryButton`. A failed first page shows the network error state
                // instead.
                if (isAddLoading) {
                    isMoreLoading.set(false)
                    adapter.updateLoadingLayout(true)
                } else {
                    searchStatus.set(SearchStatus.Failed)
                    errorType.set(SearchErrorType.NETWORK_ERROR)
                }
            }
        )
    }

    private fun insertHistory(spot: Spot) {
        // Intersections are not recorded. The launch uses `viewModelScope`, so it is cancelled
        // when the ViewModel is cleared.
        if (spot.isIntersection()) return
        viewModelScope.launch {
            myDataUseCase.addSpotHistoryToServer(spot.toSpotHistory())
        }
    }

    private var endedNavigationDisposable: Disposable? = null

    /**
     * Without traffic enabled the route is shown directly. Otherwise the navigator offers two
     * choices. Going to the spot subscribes to `navigationEndResult` before `stopNavigation`, so
     * the end result reaches `handleRouteResult`. Adding a via needs `isSpotOnReroute` to accept
     * the spot.
     */
    private fun goToHere(spot: Spot) {

        if (!mapStateController.isTrafficEnabled()) {
            showRouteResult(spot)
            return
        }

        // While navigating, the spot either replaces the route or is added as a via point
        navigator?.showSelectSpotType(
            spot = spot,
            goSpot = {
                endedNavigationDisposable.disposeIfNotDisposed()
                endedNavigationDisposable = mapStateController.navigationEndResult.subscribeBy(
                    onNext = { result -> handleRouteResult(this, spot, result) }
                )
                mapStateController.stopNavigation()
            },
            addVia = {
                memberUseCase.isPlusMember
                val ntSpot = spot.toNTRouteSpot()
                if (mapStateController.isSpotOnReroute(ntSpot)) {
                    // Stays true until `addViaRouteSearch` receives the next `debugRepoStore`
                    // result.
                    isSearching.set(true)
                    mapStateController.addViaSpot(ntSpot)

                    // The via is also stored through the route spot use case; neither the
                    // subscription nor its error is kept.
                    routeSpotUseCase.insertVia(spot)
                        .subscribe({ }, { })
                } else {
                    // Shown when `isSpotOnReroute` rejects the spot.
                    navigator?.showToast(R.string.route_search_add_same_spot)
                }
            }
        )
    }

    private fun showRouteResult(spot: Spot) {
        // The origin is taken from the map's selected spot and marked CURRENT. Without one, no
        // route can be built and a snack is shown.
        val selectedSpot = mapStateController.getSelectedSpotInfo()
        if (selectedSpot != null) {
            navigator?.showRouteResult(
                PhoneNumberResult(
                    origin = RouteResultLocation(
                        name = RouteSpotName.Current.name,
                        latMillSec = selectedSpot.source.location.latitudeMillSec,
                        lonMillSec = selectedSpot.source.location.longitudeMillSec,
                        roadCategory = null,
                        code = null,
                        addressCode = null,
                        type = PeltaRiaType.CURRENT
                    ),
                    goal = RouteResultLocation(
                        name = spot.name ?: RouteSpotName.Unknown.name,
                        latMillSec = spot.coord.lat,
                        lonMillSec = spot.coord.lon,
                        roadCategory = spot.roadCategory(),
                        code = spot.code,
                        addressCode = spot.addressCode,
                        nodeId = spot.nodeId
                    ),
                )
            )
        } else {
            navigator?.snack(R.string.route_search_failure_cause_my_location)
        }
    }

    private fun settingRouteSpot(spot: Spot) {
        // Needs both an index and a spot in the holder, or nothing happens. The holder's spot
        // object is changed in place before it is written back through `update`.
        val spotIndex = routeSpotHolder.index ?: return
        val newRouteSpot = routeSpotHolder.spot ?: return
        newRouteSpot.searchType = PeltaRiaType.NORMAL
        newRouteSpot.spot = spot
        routeSpotUseCaseDisposable.disposeIfNotDisposed()
        routeSpotUseCaseDisposable = routeSpotUseCase.update(spotIndex, newRouteSpot)
            .subscribe(
                { },
                { }
            )
    }

    /**
     * Subscribed during construction, so every emission over the ViewModel's lifetime goes to
     * `addViaRouteSearch` until `onCleared` disposes it.
     */
    private val addViaRouteSearchDisposable: io.reactivex.disposables.Disposable =
        mapStateController.debugRepoStore
            .subscribe { addViaRouteSearch(it) }

    private fun addViaRouteSearch(mapResult: MapResult<*, RouteSearchError>) {
        // Cleared for success and error alike, ending the state set when the via was added.
        isSearching.set(false)
        when (mapResult) {
            is MapResult.MapResultSuccess -> {
                // A successful via search returns the user to the first screen.
                navigator?.backToFirst()
            }
            is MapResult.MapResultError -> {
                // An error code of exactly 2000 gets the via limit toast; any other error, or a
                // null error, gets the generic snack.
                if (mapResult.error?.error == 2000) {
                    navigator?.showToast(R.string.via_spot_limit_over)
                } else {
                    navigator?.snack(R.string.route_search_error)
                }
            }
        }
    }

    /**
     * The three disposed subscriptions are `searcher`, the via stream and the navigation-end
     * listener. Nulling the navigator then makes any late callback a no-op.
     */
    override fun onCleared() {
        super.onCleared()
        searcher.disposeIfNotDisposed()
        addViaRouteSearchDisposable.disposeIfNotDisposed()
        endedNavigationDisposable.disposeIfNotDisposed()
        navigator = null
    }

    companion object {
        /**
         * Page size for every search, exposed to the view as `searchLimit`.
         */
        private const val SEARCH_LIMIT = 20

        /**
         * The route after navigation ended: success shows the route to the spot, an error a snack.
         */
        @JvmStatic
        fun handleRouteResult(viewModel: PhoneNumberResultViewModel, spot: Spot, result: MapResult<*, *>) {
            // On success the route is built from the current selected spot, so it can still fall
            // back to the location snack.
            when (result) {
                is MapResult.MapResultSuccess -> viewModel.showRouteResult(spot)
                is MapResult.MapResultError -> viewModel.navigator?.snack(R.string.route_search_failure)
            }
        }

        /** The route search after adding a via reached the view model. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleAddViaResult(viewModel: PhoneNumberResultViewModel, result: MapResult<*, *>) =
            viewModel.addViaRouteSearch(result as MapResult<*, RouteSearchError>)
    }
}
