/*
 * Drives a paged list of published riders routes, feeding the filter parameters and search query
 * into use case calls and exposing the results as a UI model that Compose observes. restartSearch
 * resets state and loads the first page. onListEndReached leads to loadNextPage, which appends
 * further pages using the offset from the previous response, gated by hasNextPageState, the UI
 * model's canLoadMore and the paging load state. One-shot events such as navigation arguments,
 * messages, loading flags and errors go out through shared flows. loadRouteDetail fetches one
 * route and turns the response into navigation arguments, a server message or an error.
 */
package com.sysazo.presentation.ridersroute.publishedridersroute

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import com.sysazo.local.bike.R
import com.sysazo.presentation.ridersroute.publishedridersroute.PublishedRidersRouteUiModel.Empty
import com.sysazo.presentation.ridersroute.publishedridersroute.PublishedRidersRouteUiModel.Error
import com.sysazo.presentation.ridersroute.publishedridersroute.PublishedRidersRouteUiModel.Initial
import com.sysazo.presentation.ridersroute.publishedridersroute.PublishedRidersRouteUiModel.Success
import com.sysazo.value.ridersroute.publishedridersroute.PublishedRidersRoute
import com.sysazo.value.ridersroute.publishedridersroute.PublishedRidersRouteSettingParameter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import resource.ResourceText
import routedetail.RouteDetailArgs
import search.SearchQuery
import setting.SettingParameterState
import usecase.PublishedRidersRouteUseCase

/**
 * 公開ライダーズルート一覧画面用ViewModel
 */
class PublishedRidersRouteViewModel(
    private val useCase: PublishedRidersRouteUseCase
) : ViewModel() {

    // フィルター設定状態
    private val _parameterState = mutableStateOf(
        SettingParameterState(PublishedRidersRouteSettingParameter())
    )
    /**
     * Both load methods read this when they run, so new filters only take effect on the next
     * request.
     */
    val parameterState: SettingParameterState get() = _parameterState.value

    // ページネーション管理
    private val offsetState = MutableStateFlow(0)
    /**
     * Starts false, so no next page can load until a first search has reported more pages via
     * useCase.hasMorePages.
     */
    private val hasNextPageState = MutableStateFlow(false)

    // LoadState（ページング用ローディング）
    private val _loadState = mutableStateOf<LoadState>(LoadState.Idle)
    /**
     * Kept apart from uiState so that a failed later page shows a paging error while the already
     * loaded list stays visible.
     */
    val loadState: LoadState get() = _loadState.value
    private val _uiState = mutableStateOf<PublishedRidersRouteUiModel>(Initial)
    val uiState: PublishedRidersRouteUiModel get() = _uiState.value

    private val _searchQuery = mutableStateOf(SearchQuery(text = "", isActive = false))
    val searchQuery: SearchQuery get() = _searchQuery.value

    // 次ページ読み込みジョブ管理
    private var searchJob: Job? = null

    /**
     * With no replay, a value emitted while nothing collects is dropped; with collectors present,
     * emit suspends until each has received it.
     */
    private val _settingParameterFlow = MutableSharedFlow<PublishedRidersRouteSettingParameter>()
    val settingParameterFlow = _settingParameterFlow.asSharedFlow()

    private val _routeDetailFlow = MutableSharedFlow<RouteDetailArgs>()
    val routeDetailFlow = _routeDetailFlow.asSharedFlow()

    private val _imageUrlFlow = MutableSharedFlow<String>()
    val imageUrlFlow = _imageUrlFlow.asSharedFlow()

    private val _routeFlow = MutableSharedFlow<PublishedRidersRoute>()
    val routeFlow = _routeFlow.asSharedFlow()

    private val _loadingFlow = MutableSharedFlow<Boolean>()
    val loadingFlow = _loadingFlow.asSharedFlow()

    private val _messageFlow = MutableSharedFlow<String>()
    val messageFlow = _messageFlow.asSharedFlow()

    private val _errorFlow = MutableSharedFlow<ResourceText>()
    val errorFlow = _errorFlow.asSharedFlow()

    private var shareJob: Job? = null

    /**
     * False only before any search result has arrived, or while restartSearch is running.
     */
    fun isNotInitialState(): Boolean {
        return uiState != PublishedRidersRouteUiModel.Initial
    }

    /**
     * 検索実行（最初から再取得）
     */
    fun restartSearch() {
        // Cancelling the in-flight next-page job keeps a page fetched with the old query or
        // filters from being appended to the new results.
        searchJob?.cancel()
        viewModelScope.launch {
            // 状態リセット
            _uiState.value = Initial
            // Clearing a leftover paging error lets onListEndReached trigger page loads again.
            _loadState.value = LoadState.Idle

            runCatching {
                // 最初のページを読み込み
                useCase.loadFirstPage(
                    searchWord = searchQuery.text,
                    roadType = parameterState.parameter.displacement.value,
                    minDistance = parameterState.parameter.minDistance,
                    maxDistance = parameterState.parameter.maxDistance,
                    minTime = parameterState.parameter.minTime,
                    maxTime = parameterState.parameter.maxTime
                )
            }.onSuccess { response ->
                // ページネーション情報取得
                if (response.ridersRouteList.isNullOrEmpty().not()) {
                    _uiState.value = Success(response.ridersRouteList)
                    // The offset is stored only when routes came back, so the next page request
                    // continues from it.
                    offsetState.value = response.offset
                } else {
                    _uiState.value = Empty
                }
                // Computed even for an empty result, so an empty search leaves paging disabled
                // unless the use case says otherwise.
                hasNextPageState.value = useCase.hasMorePages(response.ridersRouteList)
            }.onFailure {
                // The error state carries a retry that reruns restartSearch with whatever query
                // and filters are current at retry time.
                _uiState.value = Error {
                    restartSearch()
                }
            }
        }
        // Tracked as soon as the search is launched, before the result arrives and whether or not
        // it succeeds.
        AnalyticsTracker.trackEvent("PublishedRidersRoute_Search")
    }

    /**
     * 次ページ読み込み
     */
    private fun loadNextPage() {
        // Returns early when no further page exists or the current UI model does not allow more to
        // be loaded.
        if (hasNextPageState.value.not() || uiState.canLoadMore().not()) return
        // Stops repeated end-of-list callbacks from starting duplicate requests while a page is
        // already loading.
        if (loadState is LoadState.Loading) return

        // The job is stored so that restartSearch can cancel it.
        searchJob = viewModelScope.launch {
            _loadState.value = LoadState.Loading

            runCatching {
                useCase.loadPage(
                    searchWord = searchQuery.text,
                    roadType = parameterState.parameter.displacement.value,
                    minDistance = parameterState.parameter.minDistance,
                    maxDistance = parameterState.parameter.maxDistance,
                    minTime = parameterState.parameter.minTime,
                    maxTime = parameterState.parameter.maxTime,
                    offset = offsetState.value
                )
            }.onSuccess { response ->
                // リストが存在しているかチェック
                if (response.ridersRouteList.isNullOrEmpty()
                        .not() && uiState is Success
                ) {
                    // レスポンスが存在している場合は、リストに追加
                    val currentList = (uiState as Success).routes.toMutableList()
                    currentList.addAll(response.ridersRouteList)
                    // A new list instance is published, so for example 20 shown routes plus 20
                    // fetched become a 40-item Success state.
                    _uiState.value = Success(currentList)
                    _loadState.value = LoadState.Idle
                    offsetState.value = response.offset
                } else {
                    // An empty page, or a UI model that is no longer Success, leaves the list
                    // unchanged and only ends the loading state.
                    _loadState.value = LoadState.Idle
                }
                // ページネーション情報取得
                hasNextPageState.value = useCase.hasMorePages(response.ridersRouteList)
            }.onFailure {
                // Rethrowing cancellation keeps a job cancelled by restartSearch from showing a
                // paging error.
                if (it is CancellationException) throw it
                // エラーが発生しているので、エラーを送信
                _loadState.value = LoadState.Error {
                    loadNextPage()
                }
            }
        }
        // Tracked under the same event name as a fresh search, but only once the guards have
        // passed.
        AnalyticsTracker.trackEvent("PublishedRidersRoute_Search")
    }

    fun emitSettingParameter() {
        viewModelScope.launch {
            _settingParameterFlow.emit(parameterState.parameter)
        }
    }

    fun emitRoute(ridersRoute: PublishedRidersRoute) {
        viewModelScope.launch {
            _routeFlow.emit(ridersRoute)
        }
    }

    /**
     * 設定パラメータ適用
     */
    fun applySettingParameter(param: PublishedRidersRouteSettingParameter) {
        // The new state object replaces the old one, then the list is reloaded from the first
        // page.
        _parameterState.value = SettingParameterState(param)
        restartSearch()
    }

    /**
     * 検索ワード更新
     */
    fun updateSearchWord(word: String) {
        // Changing the word also ends active search mode. It does not start a search by itself.
        _searchQuery.value = SearchQuery(text = word, isActive = false)
    }

    /**
     * 検索中状態更新
     */
    fun updateSearchActive(isActive: Boolean) {
        _searchQuery.value = SearchQuery(text = searchQuery.text, isActive = isActive)
    }

    fun resetSearchActive() {
        val text = searchQuery.text
        if (searchQuery.isActive) {
            // Writes only when the search is active, which avoids a needless state update.
            _searchQuery.value = SearchQuery(text = text, isActive = false)
        }
    }

    /**
     * リスト終端到達時の処理
     */
    fun onListEndReached() {
        if (loadState !is LoadState.Error) {
            loadNextPage()
        }
    }

    fun loadImage(imageUrl: String) {
        viewModelScope.launch {
            _imageUrlFlow.emit(imageUrl)
        }
    }

    /**
     * ルート情報取得
     */
    fun loadRouteDetail(ridersRoute: PublishedRidersRoute) {
        // A tap that arrives while a route fetch is still running is ignored.
        if (shareJob?.isActive == true) return
        shareJob = viewModelScope.launch {
            _loadingFlow.emit(true)
            runCatching {
                useCase.fetchRoute(ridersRoute.publicRouteId)
            }.onSuccess { response ->
                if (response?.route == null || response.routeDetail == null) {
                    _loadingFlow.emit(false)
                    if (response?.result != null) {
                        _messageFlow.emit(response.result.message)
                    } else {
                        _errorFlow.emit(ResourceText(R.string.published_riders_route_search_error))
                    }
                } else {
                    _loadingFlow.emit(false)
                    // Emitted only when both route and detail are present, together with the
                    // ownership flag from the response.
                    _routeDetailFlow.emit(
                        RouteDetailArgs(
                            routeDetail = response.routeDetail,
                            routeKey = response.route,
                            isOwner = response.isOwner
                        )
                    )
                }
            }.onFailure {
                // The loading flag is cleared on every path, including failure, before the error
                // is emitted.
                _loadingFlow.emit(false)
                _errorFlow.emit(ResourceText(R.string.published_riders_route_search_error))
            }
        }
    }
}
