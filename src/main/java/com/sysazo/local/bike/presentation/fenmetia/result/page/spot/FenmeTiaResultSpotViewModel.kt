/*
 * Drives the spot tab of a free-word search result screen. It runs a spot search either around a
 * coordinate or within an address code, chosen by searchConditionHolder.searchType, and reports
 * each outcome through changeState into the shared adapter and the observable searchStatus and
 * errorType fields. Coordinate searches go online first; when the request fails and a local
 * archive could be opened, they retry the same page through PoiSearcher on a background
 * dispatcher. Starting a search disposes the previous Rx subscription and cancels the offline
 * coroutine, and isMoreLoading blocks any new search while a page append is pending. Condition
 * changes arrive through fenmeTiaUseCase's search-action stream, which refreshes the three filter
 * views and then either opens a decoded location or searches again.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.disposables.Disposable

import app.util8.disposeIfNotDisposed

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.offline.PoiSearcher
import com.sysazo.local.bike.infra.offline.toSpot
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase

import app.analytics.AnalyticsLogger
import app.map.control.MapController

import androidx.databinding.ObservableField

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * フリーワード検索結果 スポット ViewModel
 */
class FenmeTiaResultSpotViewModel(
    private var navigator: FenmeTiaResultSpotNavigator?,
    private val useCase: SpotUseCase,
    private val memberUseCase: MemberUseCase,
    appUrls: AppUrls,
    private val fenmeTiaUseCase: FenmeTiaUseCase,
    val searchConditionHolder: PeltaRiaConditionHolder,
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    private val mapStateController: MapController,
    archivePath: String? = null
) : ViewModel(), LoadingRetryCallback {

    /**
     * Subscription of the running online request; it is disposed before every new search and in
     * onCleared, so a stale response cannot overwrite newer results.
     */
    private var searcher: Disposable? = null

    /**
     * Built only for a non-null, non-empty archivePath, and any constructor exception leaves it
     * null. A null value turns off the offline fallback in searchSpotByWordOnline and is passed
     * as-is to getCoordFromOpenLocationCode.
     */
    private val poiSearcher: PoiSearcher? = archivePath?.takeIf { it.isNotEmpty() }?.let {
        try {
            PoiSearcher(it, "spot/poi")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Read by onClickLoadingErrorButton: NETWORK_ERROR retries the search,
     * FREE_WORD_SPOT_NO_RESULT opens the opinion screen, and the initial COMMON_ERROR does
     * nothing.
     */
    val errorType = ObservableField<SearchErrorType>(SearchErrorType.COMMON_ERROR)

    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)

    /**
     * True from the start of a paged load until a MORE_* state clears it; while it is true, both
     * search methods return early, so page loads cannot overlap.
     */
    private val isMoreLoading = ObservableBoolean(false)

    /**
     * Offset of the most recent loadMore call, kept so the adapter's retry button can request
     * exactly the same page again.
     */
    private var lastLoadMoreOffset = 0

    /**
     * Coroutine of the offline fallback search; it is cancelled together with searcher whenever a
     * new search starts.
     */
    private var offlineJob: Job? = null

    /**
     * Mirrors the spots shown by coordinate searches: a first page replaces its contents and later
     * pages append to it. It is sent with the selected spot to navigator.sendAnalytics; address
     * searches never update it.
     */
    val analyticsSpotList: MutableList<Spot> = mutableListOf()

    /**
     * Google マップ検索済みか
     */
    var isGoogleMapSearched: Boolean = false

    /**
     * The last argument sets which setting button rows show: GOAL while a group-drive goal is
     * being chosen, otherwise the button type held by routeSpotHolder.
     */
    private val adapter = PeltaRiaResultAdapter(
        memberUseCase.isMember,
        null,
        object : PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback {
            override fun onClickTenantList(selected: Any) {
                (selected as? Spot)?.let {
                    navigator?.onClickShowTenant(it)
                }
            }

            // Branch order matters. Route setting applies only when no group-drive goal is being
            // set, group-drive editing comes next, and quick go is the fallback. sendAnalytics
            // runs in every branch, while a Firebase label is logged only for the route and
            // quick-go branches.
            override fun onClickSpotSetting(selected: Any) {
                (selected as? Spot)?.let {
                    when {
                        routeSpotHolder.isSettingSpot() && !groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> {
                            navigator?.showRouteSearchTop(it)
                            when (routeSpotHolder.getButtonType()) {
                                PeltaRiaButtonType.START -> {
                                    sendFirebaseAnalytics("出発地にする")
                                }
                                PeltaRiaButtonType.VIA -> {
                                    sendFirebaseAnalytics("経由地にする")
                                }
                                PeltaRiaButtonType.GOAL -> {
                                    sendFirebaseAnalytics("目的地にする")
                                }
                                else -> Unit
                            }
                        }
                        groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> {
                            navigator?.showGroupDriveEdit(it)
                        }
                        else -> {
                            navigator?.onClickQuickGo(it)
                            sendFirebaseAnalytics("クイックゴー")
                        }
                    }

                    sendAnalytics(it)
                }
            }

            // Repeats the page that last failed, using the offset remembered in loadMore.
            override fun onClickLoadMoreRetryButton() {
                loadMore(lastLoadMoreOffset)
            }

            override fun onClickReserveParking(spot: Spot) {}

            override fun onClick(selected: Any) {
                (selected as? Spot)?.let {
                    navigator?.onClickList(it)
                    sendAnalytics(it)
                    sendFirebaseAnalytics("リスト選択")
                }
            }
        },
        if (groupDriveGoalSpotHolder.isGroupDriveSpotSetting) PeltaRiaButtonType.GOAL else routeSpotHolder.getButtonType()
    )

    /**
     * Starts from the sort type derived from considerDistanceScore; the lambda receives the
     * current value and opens the sort list with it.
     */
    private val sortItemViewModel = FenmeTiaSortFilterViewModel(
        FenmeTiaSortType.getSortTypeFromConsiderDistanceScore(searchConditionHolder.considerDistanceScore),
        searchConditionHolder.address,
        searchConditionHolder.searchAreaType
    ) {
        navigator?.showSortList(it)
    }

    private val categoryFilterViewModel = FenmeTiaCategoryFilterViewModel(
        searchConditionHolder.categoryNameResId,
        searchConditionHolder.categoryName
    ) {
        searchConditionHolder.searchFrom = 0
        navigator?.showCategoryFilterList()
    }

    private val areaFilterViewModel = FenmeTiaAreaFilterViewModel(
        searchConditionHolder.address,
        searchConditionHolder.searchAreaType
    ) {
        searchConditionHolder.searchFrom = 0
        // Stores the negation of the map controller's scroll flag, so an unscrolled map counts as
        // a current-location search.
        searchConditionHolder.isCurrentLocation = !mapStateController.getScrollState().get()
        navigator?.showAreaFilterList()
    }

    // 検索条件の変更を受けてフィルタ表示を更新し、位置コードであればスポット詳細へ、そうでなければ再検索する
    private var observeFenmeTiaSearchActionDisposable: Disposable? =
        fenmeTiaUseCase.observeFenmeTiaSearchAction()
            .subscribe({
                sortItemViewModel.applyFilterValue(
                    FenmeTiaSortType.getSortTypeFromConsiderDistanceScore(searchConditionHolder.considerDistanceScore),
                    searchConditionHolder.address,
                    searchConditionHolder.searchAreaType
                )
                areaFilterViewModel.applyFilterValue(
                    searchConditionHolder.address,
                    searchConditionHolder.searchAreaType
                )
                categoryFilterViewModel.applyFilterValue(
                    searchConditionHolder.categoryNameResId,
                    searchConditionHolder.categoryName
                )
                // The word is read before launching, so the coroutine works with the word in
                // effect when the event arrived.
                val word = searchConditionHolder.word
                viewModelScope.launch {
                    // When the word decodes to a coordinate, a spot named by the word opens
                    // directly; only words that do not decode trigger a normal spot search.
                    val coord = fenmeTiaUseCase.getCoordFromOpenLocationCode(word, poiSearcher)
                    if (coord == null) {
                        searchSpot()
                    } else {
                        navigator?.showSpotDetail(Spot(coord = coord, name = word))
                    }
                }
            }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION)

    /**
     * Single entry point for search outcomes. ALL_* states update searchStatus and errorType,
     * while MORE_* states clear isMoreLoading and adjust the loading row at the list end. The
     * success states ignore a null list.
     */
    fun changeState(state: FenmeTiaResultViewState, list: List<Spot>? = null) {
        when (state) {
            FenmeTiaResultViewState.ALL_SEARCH_SUCCESS -> {
                if (list == null) return
                searchStatus.set(SearchStatus.Success)
                // The filter view models are attached and a FilterHeader item is put before the
                // spots, so the filter row is always the first item of a fresh result.
                adapter.setFilterViewModel(sortItemViewModel, categoryFilterViewModel, areaFilterViewModel)
                adapter.addAllSpotList(listOf(PeltaRiaResultAdapter.SpotItem.FilterHeader) + list)
            }
            FenmeTiaResultViewState.ALL_SEARCH_NO_DATA -> {
                searchStatus.set(SearchStatus.NoData)
                errorType.set(SearchErrorType.FREE_WORD_SPOT_NO_RESULT)
            }
            FenmeTiaResultViewState.ALL_SEARCH_ERROR -> {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
            }
            FenmeTiaResultViewState.MORE_SEARCH_SUCCESS -> {
                if (list == null) return
                isMoreLoading.set(false)
                adapter.removeLoadingLayout()
                adapter.addSpotList(list)
            }
            FenmeTiaResultViewState.MORE_SEARCH_NO_DATA -> {
                isMoreLoading.set(false)
                adapter.removeLoadingLayout()
            }
            FenmeTiaResultViewState.MORE_SEARCH_ERROR -> {
                isMoreLoading.set(false)
                // On a paged failure the loading row is kept and updated with true instead of
                // being removed, unlike the success and no-data cases.
                adapter.updateLoadingLayout(true)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the navigator makes any callback that arrives later a no-op, because every use
        // goes through navigator?.
        navigator = null
        analyticsSpotList.clear()
        observeFenmeTiaSearchActionDisposable.disposeIfNotDisposed()
        searcher.disposeIfNotDisposed()
        // offlineJob runs in viewModelScope, which is cancelled when the ViewModel is cleared, so
        // only the Rx subscriptions and the searcher need explicit release.
        poiSearcher?.destroy()
    }

    fun getAdapter(): PeltaRiaResultAdapter {
        return adapter
    }

    fun getAreaFilterViewModel(): FenmeTiaAreaFilterViewModel {
        return areaFilterViewModel
    }

    fun getCategoryFilterViewModel(): FenmeTiaCategoryFilterViewModel {
        return categoryFilterViewModel
    }

    fun getSortItemViewModel(): FenmeTiaSortFilterViewModel {
        return sortItemViewModel
    }

    /**
     * 住所によるスポット検索
     *
     * @param isAddLoading 追加ロード中か
     * @param offset ページング開始数
     * @param limit ページング数
     */
    private fun searchSpotAtAddress(isAddLoading: Boolean = false, offset: Int = 0, limit: Int = SEARCH_LIMIT) {
        // An empty word or a missing address code returns without any state change, so the screen
        // keeps its current status, for example the initial Loading.
        if (searchConditionHolder.word.isEmpty())
            return
        val addressCode = searchConditionHolder.address?.code
        if (addressCode.isNullOrEmpty())
            return

        // Also blocks a fresh first-page search while a page append is still pending.
        if (isMoreLoading.get()) {
            // ロード中
            return
        }

        if (isAddLoading) {
            // 追加ロード
            isMoreLoading.set(true)
            adapter.removeLoadingLayout()
            adapter.addLoadingLayout(false)
        } else {
            searchStatus.set(SearchStatus.Loading)
        }

        // Cancels both the online request and any offline fallback before the new request is
        // stored in searcher.
        searcher.disposeIfNotDisposed()
        offlineJob?.cancel()

        val params = SearchSpotAddParams.createSpotListDefaultAddParams(isMember = memberUseCase.isMember, isPlusMember = memberUseCase.isPlusMember)
        searcher = useCase.searchSpotListByWordAtAddress(
            params,
            searchConditionHolder.word,
            addressCode,
            searchConditionHolder.categoryCode,
            offset,
            limit,
            isSaveRequestUrl = true
        ).subscribe(
            { response: SpotResponse ->
                val items = response.items
                // A null or empty item list counts as no data. This path does not touch
                // analyticsSpotList or the result count shown by the navigator.
                if (!items.isNullOrEmpty()) {
                    if (isAddLoading) {
                        changeState(FenmeTiaResultViewState.MORE_SEARCH_SUCCESS, items)
                    } else {
                        changeState(FenmeTiaResultViewState.ALL_SEARCH_SUCCESS, items)
                    }
                } else {
                    if (isAddLoading) {
                        changeState(FenmeTiaResultViewState.MORE_SEARCH_NO_DATA)
                    } else {
                        changeState(FenmeTiaResultViewState.ALL_SEARCH_NO_DATA)
                    }
                }
            },
            {
                if (isAddLoading) {
                    changeState(FenmeTiaResultViewState.MORE_SEARCH_ERROR)
                } else {
                    changeState(FenmeTiaResultViewState.ALL_SEARCH_ERROR)
                }
            }
        )
    }

    /**
     * An empty word is reported as ALL_SEARCH_ERROR even during a paged load, which sets
     * NETWORK_ERROR, so the error button re-runs this method.
     */
    private fun searchSpotByWordAtCoord(isAddLoading: Boolean = false, offset: Int = 0, limit: Int = SEARCH_LIMIT) {
        if (searchConditionHolder.word.isEmpty()) {
            changeState(FenmeTiaResultViewState.ALL_SEARCH_ERROR)
            return
        }

        if (isMoreLoading.get()) {
            // ロード中
            return
        }

        if (isAddLoading) {
            // 追加ロード
            isMoreLoading.set(true)
            adapter.removeLoadingLayout()
            adapter.addLoadingLayout(false)
        } else {
            searchStatus.set(SearchStatus.Loading)
        }

        // Always goes online first; offline search is reached only through the online error
        // handler.
        searchSpotByWordOnline(isAddLoading, offset, limit)
    }

    /**
     * The archive query runs on Dispatchers.Default, and the state updates after withContext run
     * back on the viewModelScope dispatcher. A null result, meaning no searcher, and an empty
     * result are both treated as no data.
     */
    private fun searchSpotByWordOffline(isAddLoading: Boolean, offset: Int, limit: Int) {
        offlineJob = viewModelScope.launch {
            val result = withContext(Dispatchers.Default) {
                poiSearcher?.searchByWord(
                    searchConditionHolder.word,
                    searchConditionHolder.coord?.let { NTGeoLocation(it.lat, it.lon) },
                    offset,
                    limit
                )?.map { it.toSpot() }
            }
            if (result.isNullOrEmpty()) {
                if (isAddLoading) {
                    changeState(FenmeTiaResultViewState.MORE_SEARCH_NO_DATA)
                } else {
                    changeState(FenmeTiaResultViewState.ALL_SEARCH_NO_DATA)
                    navigator?.setSearchResultCount(0)
                }
                return@launch
            }
            if (isAddLoading) {
                changeState(FenmeTiaResultViewState.MORE_SEARCH_SUCCESS, result)
                analyticsSpotList.addAll(result)
            } else {
                changeState(FenmeTiaResultViewState.ALL_SEARCH_SUCCESS, result)
                analyticsSpotList.clear()
                analyticsSpotList.addAll(result)
                navigator?.setSearchResultCount(result.size)
            }
        }
    }

    /**
     * Shares searcher and offlineJob with the address search, so starting either kind of search
     * cancels whichever request is still in flight.
     */
    private fun searchSpotByWordOnline(isAddLoading: Boolean, offset: Int, limit: Int) {
        searcher.disposeIfNotDisposed()
        offlineJob?.cancel()

        val params = SearchSpotAddParams.createSpotListDefaultAddParams(isMember = memberUseCase.isMember, isPlusMember = memberUseCase.isPlusMember)
        // Unlike the address search, this one sends the coordinate, considerDistanceScore and the
        // fixed SPOT_SEARCH_RADIUS.
        searcher = useCase.searchSpotListByWordAtCoord(
            add = params,
            word = searchConditionHolder.word,
            coord = searchConditionHolder.coord,
            categoryCode = searchConditionHolder.categoryCode,
            considerDistanceScore = searchConditionHolder.considerDistanceScore,
            radius = SPOT_SEARCH_RADIUS,
            offset = offset,
            limit = limit,
            isSaveRequestUrl = true
        ).subscribe(
            { response: SpotResponse ->
                val items = response.items
                if (!items.isNullOrEmpty()) {
                    if (isAddLoading) {
                        changeState(FenmeTiaResultViewState.MORE_SEARCH_SUCCESS, items)
                        analyticsSpotList.addAll(items)
                    } else {
                        changeState(FenmeTiaResultViewState.ALL_SEARCH_SUCCESS, items)
                        analyticsSpotList.clear()
                        analyticsSpotList.addAll(items)
                        // The count comes from this page only; for example, a first page of 20
                        // items reports 20.
                        navigator?.setSearchResultCount(items.size)
                    }
                } else {
                    if (isAddLoading) {
                        changeState(FenmeTiaResultViewState.MORE_SEARCH_NO_DATA)
                    } else {
                        changeState(FenmeTiaResultViewState.ALL_SEARCH_NO_DATA)
                        navigator?.setSearchResultCount(0)
                    }
                }
            },
            {
                // オンライン検索に失敗した場合はオフライン検索を試す
                if (poiSearcher != null) {
                    // The same offset and limit are reused, so a failed page at offset 40 is
                    // retried offline at offset 40 with limit 20.
                    searchSpotByWordOffline(isAddLoading, offset, limit)
                } else {
                    if (isAddLoading) {
                        changeState(FenmeTiaResultViewState.MORE_SEARCH_ERROR)
                    } else {
                        changeState(FenmeTiaResultViewState.ALL_SEARCH_ERROR)
                        navigator?.setSearchResultCount(0)
                    }
                }
            }
        )
    }

    private fun sendAnalytics(selectedSpot: Spot) {
        navigator?.sendAnalytics(selectedSpot, analyticsSpotList)
    }

    /**
     * Firebase Analytics送信用
     */
    private fun sendFirebaseAnalytics(itemId: String?) {
        // A null itemId logs nothing; every event uses the same fixed screen label.
        itemId?.let {
            AnalyticsLogger.logSelectContent("フリーワード検索結果v7", it)
        }
    }

    /**
     * スポット検索状態
     */
    enum class FenmeTiaResultViewState {
        /**
         * ALL_* values describe a first-page search that replaces the screen state; MORE_* values
         * describe a paged append and only change the loading row and isMoreLoading.
         */
        ALL_SEARCH_SUCCESS,

        MORE_SEARCH_SUCCESS,

        ALL_SEARCH_NO_DATA,

        MORE_SEARCH_NO_DATA,

        ALL_SEARCH_ERROR,

        MORE_SEARCH_ERROR
    }

    companion object {
        private const val SPOT_SEARCH_RADIUS = 100_000

        /**
         * Page size for every request. For example, loadMore(20) asks for the page that starts
         * after the first 20 results.
         */
        private const val SEARCH_LIMIT = 20
    }

    /**
     * Called from the full-screen error layout through LoadingRetryCallback. A network-error retry
     * restarts the coordinate search from offset 0, whatever the searchType.
     */
    override fun onClickLoadingErrorButton() {
        when (errorType.get()) {
            SearchErrorType.NETWORK_ERROR -> {
                searchStatus.set(SearchStatus.Loading)
                searchSpotByWordAtCoord()
            }
            SearchErrorType.FREE_WORD_SPOT_NO_RESULT -> {
                navigator?.showSpotOpinion()
            }
            else -> Unit
        }
    }

    /**
     * Exposes the same page size that loadMore requests.
     */
    fun getSearchLimit(): Int {
        return SEARCH_LIMIT
    }

    /**
     * スポット検索
     */
    fun searchSpot() {
        // searchType 0 searches around the coordinate and 1 searches within the address; any other
        // value does nothing.
        when (searchConditionHolder.searchType) {
            0 -> {
                searchSpotByWordAtCoord()
            }
            1 -> {
                searchSpotAtAddress()
            }
            else -> {
                // Nothing.
            }
        }
    }

    fun loadMore(offset: Int) {
        // Recorded before the search starts, so the retry button can repeat this offset even when
        // the request fails immediately.
        lastLoadMoreOffset = offset
        when (searchConditionHolder.searchType) {
            0 -> {
                searchSpotByWordAtCoord(true, offset, SEARCH_LIMIT)
            }
            1 -> {
                searchSpotAtAddress(true, offset, SEARCH_LIMIT)
            }
            else -> {
                // Nothing.
            }
        }
    }

    /**
     * Googleマップで検索ボタンクリック
     */
    fun onClickGoogleMapSearchButton() {
        // The flag is set before navigating and is never reset anywhere in this class.
        isGoogleMapSearched = true
        navigator?.showGoogleMap(searchConditionHolder.word)
    }
}
