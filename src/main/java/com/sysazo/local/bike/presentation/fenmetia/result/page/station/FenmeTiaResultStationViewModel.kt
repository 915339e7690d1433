/*
 * Drives a paged station-search result list. Each emission of the search action, or a press of the
 * error button, runs searchStation. It checks the query word and the page-loading flag, sets a
 * loading state, then requests a page from StationUseCase. When that request fails, it falls back
 * to an offline PoiSearcher, but only if one could be opened from archivePath. Both paths feed the
 * same adapter, analyticsStationList, searchStatus, errorType and navigator result count. loadMore
 * records its offset so the retry button can repeat that page, and isMoreLoading stops page loads
 * from overlapping.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.station

import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.peltaria.poi.NTSpot
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.fenmetia.Station
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.infra.net.response.peltaria.StationResponse
import com.sysazo.local.bike.infra.offline.PoiSearcher
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.StationUseCase
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.databinding.ObservableField
import app.util8.disposeIfNotDisposed

class FenmeTiaResultStationViewModel(
    var navigator: FenmeTiaResultStationNavigator?,
    private val useCase: StationUseCase,
    memberUseCase: MemberUseCase,
    fenmeTiaUseCase: FenmeTiaUseCase,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    archivePath: String? = null
) : ViewModel(), LoadingRetryCallback {

    private var searcher: Disposable? = null
    /**
     * Built only for a non-null, non-empty archivePath. A constructor exception leaves it null,
     * which turns off the offline fallback in the online error handler.
     */
    private val poiSearcher: PoiSearcher? = archivePath?.takeIf { it.isNotEmpty() }?.let { ap ->
        try {
            PoiSearcher(ap, "spot/poi")
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Mirrors the rows shown in the adapter, so sendAnalytics can report the whole result list
     * alongside the selected station. It is replaced on first-page results and extended on later
     * pages.
     */
    val analyticsStationList = mutableListOf<Station>()

    /**
     * 駅リスト
     */
    val adapter =
        PeltaRiaResultAdapter(memberUseCase.isMember, null,
            object : PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback {

                override fun onClickTenantList(selected: Any) {}

                override fun onClick(selected: Any) {
                    if (selected is Station) {
                        navigator?.onClickList(selected.convertToSpot())
                        sendAnalytics(selected)
                        sendFirebaseAnalytics("リスト選択")
                    }
                }

                override fun onClickLoadMoreRetryButton() {
                    // Uses the offset stored by the last loadMore, so the page that failed is
                    // requested again rather than the first page.
                    searchStation(isAddLoading = true, offset = lastLoadMoreOffset)
                }

                override fun onClickSpotSetting(selected: Any) {
                    if (selected is Station) {
                        when {
                            routeSpotHolder.isSettingSpot() && !groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> {
                                navigator?.showRouteSearchTop(selected.convertToSpot())
                                sendFirebaseAnalytics(
                                    when (routeSpotHolder.getButtonType()) {
                                        PeltaRiaButtonType.START -> "出発地にする"
                                        PeltaRiaButtonType.VIA -> "経由地にする"
                                        PeltaRiaButtonType.GOAL -> "目的地にする"
                                        else -> null
                                    }
                                )
                            }
                            // Group drive goal setting takes priority over route spot setting here,
                            // matching the button type below.
                            groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> {
                                // This branch logs no Firebase event; only sendAnalytics below
                                // runs.
                                navigator?.showGroupDriveEdit(selected.convertToSpot())
                            }
                            else -> {
                                navigator?.onClickQuickGo(selected.convertToSpot())
                                sendFirebaseAnalytics(
                                    "クイックゴー"
                                )
                            }
                        }
                        sendAnalytics(selected)
                    }
                }
            }, when {
                // RouteSpotHolder, GroupDriveGoalSettingHolderの両方がセットされていた場合は
                // GroupDriveGoalSettingHolderが優先される
                groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> PeltaRiaButtonType.GOAL
                else -> routeSpotHolder.getButtonType()
            }
        )

    /**
     * 無限スクロールの読み込み中フラグ
     */
    private val isMoreLoading = ObservableBoolean(false)

    /**
     * Offset of the latest loadMore call, starting at 0, kept for the retry callback.
     */
    private var lastLoadMoreOffset = 0

    /**
     * The running offline search. It is cancelled when a new online search starts, so a stale
     * offline result cannot overwrite newer rows.
     */
    private var offlineJob: Job? = null

    /**
     * エラー表示タイプ
     */
    val errorType = ObservableField<SearchErrorType>(SearchErrorType.COMMON_ERROR)

    /**
     * 検索状態
     */
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)

    private var observeFenmeTiaSearchActionDisposable: Disposable?

    init {
        // Every emission starts a fresh first-page search with the default offset and limit. The
        // subscription is kept so onCleared can dispose it.
        observeFenmeTiaSearchActionDisposable =
            fenmeTiaUseCase.observeFenmeTiaSearchAction().subscribe {
                searchStation()
            }
    }

    fun getSearchLimit(): Int {
        return SEARCH_LIMIT
    }

    private fun searchStationOnline(isAddLoading: Boolean, offset: Int, limit: Int) {
        // Drops any in-flight request and offline job first, so only the newest search updates the
        // list and status.
        searcher.disposeIfNotDisposed()
        offlineJob?.cancel()

        searcher = useCase.searchStation(peltaRiaConditionHolder.word, offset, limit)
            .subscribe({ stationResponse: StationResponse ->
                stationResponse.items?.takeIf { it.isNotEmpty() }?.let { stations ->
                    if (isAddLoading) {
                        // Appending a page clears the paging flag and replaces the footer spinner
                        // with the new rows.
                        isMoreLoading.set(false)
                        adapter.removeLoadingLayout()
                        adapter.addSpotList(stations)
                        analyticsStationList.addAll(stations)
                    } else {
                        searchStatus.set(SearchStatus.Success)
                        // A first-page result replaces the whole list rather than appending to it.
                        adapter.addAllSpotList(stations)
                        analyticsStationList.clear()
                        analyticsStationList.addAll(stations)
                        navigator?.setSearchResultCount(stations.size)
                    }

                    return@subscribe
                }

                //Noリザルトの場合
                if (isAddLoading) {
                    isMoreLoading.set(false)
                    adapter.removeLoadingLayout()
                } else {
                    searchStatus.set(SearchStatus.NoData)
                    errorType.set(SearchErrorType.NO_RESULT)
                    navigator?.setSearchResultCount(0)
                }
            }, { _: Throwable ->
                // オフラインデータがあればオフライン検索に切り替える
                if (poiSearcher != null) {
                    // Reuses the same offset and limit. On a later page isMoreLoading stays true
                    // until the offline job clears it.
                    searchStationOffline(isAddLoading, offset, limit)
                    return@subscribe
                }
                if (isAddLoading) {
                    isMoreLoading.set(false)
                    // Unlike the other outcomes, the footer row is updated in place rather than
                    // removed.
                    adapter.updateLoadingLayout(true)
                } else {
                    isMoreLoading.set(false)
                    searchStatus.set(SearchStatus.Failed)
                    errorType.set(SearchErrorType.NETWORK_ERROR)
                    navigator?.setSearchResultCount(0)
                }
            })
    }

    private fun searchStationOffline(isAddLoading: Boolean, offset: Int, limit: Int) {
        // Runs in viewModelScope: the search itself runs on the IO dispatcher, and the result is
        // applied after withContext returns.
        offlineJob = viewModelScope.launch {
            val resultSpots: List<Station>? = withContext(Dispatchers.IO) {
                val coord = peltaRiaConditionHolder.coord
                // With no stored coordinate, the offline search runs without a location.
                val loc = if (coord != null) NTGeoLocation(coord.lat, coord.lon) else null

                poiSearcher?.searchStation(peltaRiaConditionHolder.word, loc, offset, limit)?.map { spot: NTSpot ->
                    val ntLoc = spot.location
                    // Spots without a location get a default Coord; latitude and longitude are
                    // taken in millisecond units.
                    val coord = if (ntLoc != null) Coord(ntLoc.latitudeMillSec, ntLoc.longitudeMillSec) else Coord()
                    // Only the name, address and coordinate are filled in; a missing name becomes
                    // an empty string.
                    Station(null, spot.spotName ?: "", null, null, null, spot.addressName, coord)
                }
            }

            // Covers both an absent poiSearcher and a null or empty search result.
            if (resultSpots.isNullOrEmpty()) {
                if (isAddLoading) {
                    isMoreLoading.set(false)
                    adapter.removeLoadingLayout()
                } else {
                    searchStatus.set(SearchStatus.NoData)
                    errorType.set(SearchErrorType.NO_RESULT)
                    navigator?.setSearchResultCount(0)
                }
            } else {
                if (isAddLoading) {
                    isMoreLoading.set(false)
                    adapter.removeLoadingLayout()
                    adapter.addSpotList(resultSpots)
                    analyticsStationList.addAll(resultSpots)
                } else {
                    searchStatus.set(SearchStatus.Success)
                    adapter.addAllSpotList(resultSpots)
                    analyticsStationList.clear()
                    analyticsStationList.addAll(resultSpots)
                    navigator?.setSearchResultCount(resultSpots.size)
                }
            }
        }
    }

    fun loadMore(offset: Int) {
        // Stored before searching. For example, after loadMore(20) fails with a network error, the
        // retry button requests offset 20 again.
        lastLoadMoreOffset = offset
        searchStation(isAddLoading = true, offset = offset)
    }

    override fun onCleared() {
        super.onCleared()
        // offlineJob needs no explicit cancel here, because viewModelScope is cancelled when the
        // view model is cleared.
        searcher.disposeIfNotDisposed()
        observeFenmeTiaSearchActionDisposable.disposeIfNotDisposed()
        analyticsStationList.clear()
        poiSearcher?.destroy()
        navigator = null
    }

    override fun onClickLoadingErrorButton() {
        searchStatus.set(SearchStatus.Loading)
        // Restarts from the first page with the default limit.
        searchStation()
    }

    fun searchStation(
        isAddLoading: Boolean = false,
        offset: Int = 0,
        limit: Int = SEARCH_LIMIT
    ) {
        // A blank query is reported as a failed search with a network error, without sending any
        // request.
        if (peltaRiaConditionHolder.word.isBlank()) {
            searchStatus.set(SearchStatus.Failed)
            errorType.set(SearchErrorType.NETWORK_ERROR)
            return
        }

        // While a page load is running, every new call returns early, including first-page
        // searches triggered by the search action.
        if (isMoreLoading.get()) {
            return
        }

        if (isAddLoading) {
            isMoreLoading.set(true)
            // Removing before adding ensures at most one loading row sits in the list.
            adapter.removeLoadingLayout()
            adapter.addLoadingLayout(false)
        } else {
            searchStatus.set(SearchStatus.Loading)
        }

        searchStationOnline(isAddLoading, offset, limit)
    }

    private fun sendAnalytics(selectedStation: Station) {
        // Sends the query word and coordinate as they are at click time, with the full list built
        // by the search handlers.
        navigator?.sendAnalytics(
            selectedStation,
            analyticsStationList,
            peltaRiaConditionHolder.word,
            peltaRiaConditionHolder.coord
        )
    }

    private fun sendFirebaseAnalytics(itemId: String?) {
        // Null item ids, such as unmapped button types, produce no event.
        if (itemId != null) {
            AnalyticsLogger.logSelectContent(
                "フリーワード検索結果v7", itemId
            )
        }
    }

    companion object {
        /**
         * Default page size for searchStation, also exposed through getSearchLimit.
         */
        private const val SEARCH_LIMIT = 20
    }
}
