/*
 * Runs a paged keyword search for intersections and feeds the results into a list adapter,
 * publishing loading, success, empty and failure states through observable fields. A search starts
 * when the shared search-action stream emits, when the error view's retry is tapped, or when the
 * list asks for more rows through loadMore. Each search reads its keyword from the shared
 * condition holder. Only one request is live at a time, because starting a new one disposes the
 * previous subscription. Row taps go to the navigator according to whether a route spot or a
 * group-drive goal is being set.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.intersection

import android.content.Context
import android.net.ConnectivityManager
import android.os.RemoteException
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.fenmetia.Intersection
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.IntersectionUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import androidx.databinding.ObservableField
import io.reactivex.rxkotlin.subscribeBy

/**
 * navigator is set to null in onCleared, so every call goes through ?. and does nothing
 * afterwards; a null applicationContext skips the offline check in searchIntersection.
 */
class FenmeTiaResultIntersectionViewModel(
        var navigator: FenmeTiaResultIntersectionNavigator?,
        private val useCase: IntersectionUseCase,
        private val routeSpotUseCase: RouteSpotUseCase,
        memberUseCase: MemberUseCase,
        fenmeTiaUseCase: FenmeTiaUseCase,
        private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
        private val routeSpotHolder: RouteSpotHolder,
        private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
        private val applicationContext: Context? = null
) : ViewModel(), LoadingRetryCallback {

    /**
     * Holds the current search request; it is disposed before each new request, so an older
     * response cannot overwrite newer results.
     */
    private var searcher: Disposable? = null
    private var observeFenmeTiaSearchActionDisposable: Disposable? = null
    /**
     * Tracks the pending route-spot limit check started from a row's spot-setting button; a new
     * tap disposes the earlier check.
     */
    private var intersectionSpotCountDisposable: Disposable? = null

    /**
     * Mirrors the rows shown in the adapter: a fresh search replaces its contents and a load-more
     * appends the page. The whole list is passed to navigator.sendAnalytics on each selection.
     */
    val analyticsIntersectionList = mutableListOf<Intersection>()

    val errorType = ObservableField(SearchErrorType.COMMON_ERROR)
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)

    /**
     * The button type is evaluated once, at construction. While a group-drive spot is being set,
     * rows show GOAL regardless of routeSpotHolder.
     */
    val adapter = PeltaRiaResultAdapter(memberUseCase.isMember, null, object : PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback {
        override fun onClick(selected: Any) {
            if (selected is Intersection) {
                navigator?.onClickList(selected.convertToSpot())
                sendAnalytics(selected)
                sendFirebaseAnalytics("リスト選択")
            }
        }

        override fun onClickTenantList(selected: Any) {}

        // Retries the page from the last loadMore call; lastLoadMoreOffset is read at tap time, so
        // it is 0 if loadMore has never run.
        override fun onClickLoadMoreRetryButton() {
            searchIntersection(true, lastLoadMoreOffset)
        }

        override fun onClickSpotSetting(selected: Any) {
            if (selected is Intersection) {
                // There are three cases. Setting a route spot outside group drive checks the
                // intersection limit asynchronously. Setting a group-drive goal opens the edit
                // screen. Otherwise the row starts quick navigation.
                if (routeSpotHolder.isSettingSpot() && !groupDriveGoalSpotHolder.isGroupDriveSpotSetting) {
                    intersectionSpotCountDisposable?.disposeIfNotDisposed()
                    intersectionSpotCountDisposable = routeSpotUseCase.isMaxLimitInterSection().subscribeBy({
                        navigator?.showSnack(R.string.intersection_spot_setting_common_error)
                    }, { isMaxLimit ->
                        if (isMaxLimit && !selected.id.isNullOrEmpty() && !routeSpotHolder.isSettingIntersectionSpot()) {
                            navigator?.showSnack(R.string.intersection_spot_setting_limit_error)
                        } else {
                            navigator?.showRouteSearchTop(selected.convertToSpot())

                            val selectContentValue = when (routeSpotHolder.getButtonType()) {
                                PeltaRiaButtonType.START -> "出発地にする"
                                PeltaRiaButtonType.VIA -> "経由地にする"
                                PeltaRiaButtonType.GOAL -> "目的地にする"
                                else -> null
                            }
                            // A button type outside the three cases yields null, which
                            // sendFirebaseAnalytics drops without logging.
                            sendFirebaseAnalytics(selectContentValue)
                        }
                    })
                } else if (groupDriveGoalSpotHolder.isGroupDriveSpotSetting) {
                    navigator?.showGroupDriveEdit(selected.convertToSpot())
                } else {
                    navigator?.onClickQuickGo(selected.convertToSpot())
                    sendFirebaseAnalytics("クイックゴー")
                }

                // Runs right after the branch above, before the asynchronous limit check answers,
                // so a selection is reported even when the limit snack is shown.
                sendAnalytics(selected)
            }
        }
    }, if (groupDriveGoalSpotHolder.isGroupDriveSpotSetting) PeltaRiaButtonType.GOAL else routeSpotHolder.getButtonType())

    private val isMoreLoading = ObservableBoolean(false)

    private var lastLoadMoreOffset = 0

    /**
     * Declared after the fields above, so they are initialized before the subscription can trigger
     * a search. Each emission starts a fresh search from offset 0.
     */
    init {
        observeFenmeTiaSearchActionDisposable = fenmeTiaUseCase.observeFenmeTiaSearchAction()
                .subscribe({ searchIntersection() }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
    }

    companion object {
        private const val SEARCH_LIMIT = 20
    }

    private fun sendAnalytics(selectedIntersection: Intersection) {
        navigator?.sendAnalytics(selectedIntersection, analyticsIntersectionList, peltaRiaConditionHolder.word, peltaRiaConditionHolder.coord)
    }

    private fun sendFirebaseAnalytics(itemId: String?) {
        if (itemId != null) {
            AnalyticsLogger.logSelectContent("フリーワード検索結果v7", itemId)
        }
    }

    fun getSearchLimit(): Int {
        return 20
    }

    /**
     * Records the offset for the retry button, then fetches one page from it. For example, offset
     * 20 with the default limit asks for 20 rows starting at offset 20.
     */
    fun loadMore(offset: Int) {
        lastLoadMoreOffset = offset
        searchIntersection(true, offset)
    }

    /**
     * Disposes all three subscriptions and drops the navigator, so any callback still arriving
     * after clearing has no visible effect.
     */
    override fun onCleared() {
        super.onCleared()
        searcher?.disposeIfNotDisposed()
        observeFenmeTiaSearchActionDisposable?.disposeIfNotDisposed()
        intersectionSpotCountDisposable?.disposeIfNotDisposed()
        analyticsIntersectionList.clear()

        navigator = null
    }

    /**
     * Reruns the first page. The status becomes Loading before the offline and keyword checks, and
     * either check may replace it with Failed at once.
     */
    override fun onClickLoadingErrorButton() {
        searchStatus.set(SearchStatus.Loading)
        searchIntersection()
    }

    fun searchIntersection(isAddLoading: Boolean = false, offset: Int = 0, limit: Int = SEARCH_LIMIT) {
        // 検索タイミングで端末オフラインチェック
        val applicationContext = applicationContext
        // A RemoteException from the connectivity service counts as offline. The search then stops
        // with Failed and OFFLINE_NOT_SUPPORTED before any request is made.
        if (applicationContext != null) {
            val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnected = try {
                manager.activeNetworkInfo?.isConnected == true
            } catch (e: RemoteException) {
                false
            }
            if (!isConnected) {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.OFFLINE_NOT_SUPPORTED)
                return
            }
        }

        // A blank keyword never reaches the use case; it is reported as Failed with NETWORK_ERROR.
        if (peltaRiaConditionHolder.word.isBlank()) {
            searchStatus.set(SearchStatus.Failed)
            errorType.set(SearchErrorType.NETWORK_ERROR)
            return
        }

        // While a load-more page is pending, every call returns here, a fresh search included,
        // until that page succeeds or fails and resets the flag.
        if (isMoreLoading.get()) return
        // A load-more puts a fresh loading row at the end of the list instead of changing
        // searchStatus, so rows already shown stay visible.
        if (isAddLoading) {
            isMoreLoading.set(true)
            adapter.removeLoadingLayout()
            adapter.addLoadingLayout(false)
        } else {
            searchStatus.set(SearchStatus.Loading)
        }

        // Disposing the previous subscription drops its pending callbacks, so only the newest
        // response reaches the adapter.
        searcher?.disposeIfNotDisposed()
        searcher = useCase
                .searchIntersection(peltaRiaConditionHolder.word, offset, limit)
                .subscribe({ response ->
                    val intersections = response.items?.ifEmpty { null }

                    // items is folded to null when empty, so an empty page takes the same path as
                    // a missing list.
                    if (intersections != null) {
                        if (isAddLoading) {
                            isMoreLoading.set(false)
                            adapter.removeLoadingLayout()

                            adapter.addSpotList(intersections)
                            analyticsIntersectionList.addAll(intersections)
                        } else {
                            searchStatus.set(SearchStatus.Success)

                            adapter.addAllSpotList(intersections)
                            analyticsIntersectionList.clear()
                            analyticsIntersectionList.addAll(intersections)

                            // Reports the size of this first page only, not a total; load-more
                            // pages never update the count.
                            navigator?.setSearchResultCount(intersections.size)
                        }
                    } else {
                        // An empty load-more page only removes the loading row and leaves the list
                        // as it is.
                        if (isAddLoading) {
                            isMoreLoading.set(false)
                            adapter.removeLoadingLayout()
                        } else {
                            searchStatus.set(SearchStatus.NoData)
                            errorType.set(SearchErrorType.NO_RESULT)

                            navigator?.setSearchResultCount(0)
                        }
                    }
                }, {
                    if (isAddLoading) {
                        isMoreLoading.set(false)
                        // Loaded rows are kept; only the loading row changes, with its retry
                        // button requesting the same page again.
                        adapter.updateLoadingLayout(true)
                    } else {
                        isMoreLoading.set(false)
                        searchStatus.set(SearchStatus.Failed)
                        errorType.set(SearchErrorType.NETWORK_ERROR)

                        // A failed first search reports a count of zero, as an empty result does.
                        navigator?.setSearchResultCount(0)
                    }
                })
    }
}
