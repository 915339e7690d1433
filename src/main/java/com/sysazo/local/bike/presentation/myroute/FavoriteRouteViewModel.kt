/*
 * Backs a favorite-routes screen: it loads the routes on creation and publishes the list and a
 * loading or error status through LiveData. One-shot UI signals (snackbar message ids, route
 * results to open, share links) go out through SharedFlows. Tapping an item fetches the saved
 * route detail, maps it into spots and emits a route result built from the detail plus the item's
 * fields. Sharing builds a link, shows a loading dialog state at once, then fills in a QR bitmap
 * made in a coroutine, recycling any bitmap it replaces or discards.
 */
package com.sysazo.local.bike.presentation.myroute

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsLogger
import timber.log.Timber

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.FavoriteRoute
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.presentation.myroute.item.FavoriteRouteItemListener
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.FavoriteRouteUseCase
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import kotlinx.coroutines.launch

/**
 * Acts as both the item listener and the retry callback, so list taps, share actions and the
 * error-view retry all reach this one instance.
 */
class FavoriteRouteViewModel(
    private val favoriteRouteUseCase: FavoriteRouteUseCase,
    private val myRouteUseCase: MyRouteUseCase,
    private val shareUseCase: RidersRouteShareUseCase,
) : ViewModel(), FavoriteRouteItemListener, LoadingRetryCallback {

    /**
     * One snapshot of the share dialog; qrBitmap is null while loading or after a failed
     * generation, and updates use copy so url and title stay fixed for a given tap.
     */
    data class ShareDialogUiState(
        val url: String,
        val title: String,
        val qrBitmap: Bitmap?,
        val isLoading: Boolean = false,
    )

    /**
     * Written only when a fetch returns items, so after an empty or failed refetch it still holds
     * the previous list while loadingState shows NoData or Failed.
     */
    private val _favoriteRouteItemList = MutableLiveData<List<FavoriteRoute>>()
    val favoriteRouteItemList: LiveData<List<FavoriteRoute>> = _favoriteRouteItemList

    private val _loadingState = MutableLiveData<SearchStatus>()
    val loadingState: LiveData<SearchStatus> = _loadingState

    /**
     * Starts as NETWORK_ERROR so the error view has a type before any fetch ends; it becomes
     * MY_ROUTE_NO_RESULT only for an empty list.
     */
    private val _searchErrorType = MutableLiveData(SearchErrorType.NETWORK_ERROR)
    val searchErrorType: LiveData<SearchErrorType> = _searchErrorType

    /**
     * Default arguments mean no replay and no buffer: an emit with no collector returns at once
     * and the id is dropped, while with a collector it waits until delivery.
     */
    private val _showSnackEvent = MutableSharedFlow<Int>()
    val showSnackEvent: SharedFlow<Int> = _showSnackEvent.asSharedFlow()

    private val _showRouteResultEvent = MutableSharedFlow<RouteSearchParam>()
    val showRouteResultEvent: SharedFlow<RouteSearchParam> = _showRouteResultEvent.asSharedFlow()

    /**
     * Null means no share dialog is shown.
     */
    private val _shareDialog = MutableLiveData<ShareDialogUiState?>()
    val shareDialog: LiveData<ShareDialogUiState?> = _shareDialog

    /**
     * Carries the title first and the url second.
     */
    private val _showShareLinkEvent = MutableSharedFlow<Pair<String, String>>()
    val showShareLinkEvent: SharedFlow<Pair<String, String>> = _showShareLinkEvent.asSharedFlow()

    /**
     * Loading starts as soon as the view model is created, with no call needed from the screen.
     */
    init {
        fetchFavoriteRoute()
    }

    private fun fetchFavoriteRoute() {
        viewModelScope.launch {
            // Set before the use case call so a retry from the error view switches the screen back
            // to loading first.
            _loadingState.value = SearchStatus.Loading
            favoriteRouteUseCase.fetchFavoriteRoutes()
                .onSuccess { list ->
                    if (list.isEmpty()) {
                        _loadingState.value = SearchStatus.NoData
                        _searchErrorType.value = SearchErrorType.MY_ROUTE_NO_RESULT
                    } else {
                        _favoriteRouteItemList.value = list
                        _loadingState.value = SearchStatus.Success
                    }
                }
                .onFailure {
                    // The snackbar is emitted before the status changes, so Failed is published
                    // only after that emit returns.
                    _showSnackEvent.emit(R.string.favorite_route_fetched_error)
                    _loadingState.value = SearchStatus.Failed
                    _searchErrorType.value = SearchErrorType.NETWORK_ERROR
                }
        }
    }

    override fun onClickFavoriteRouteItem(data: FavoriteRoute) {
        viewModelScope.launch {
            // s3Location が空の場合はエラー
            if (data.s3Location.isBlank()) {
                _showSnackEvent.emit(R.string.favorite_route_fetched_error)
                return@launch
            }

            // ルート詳細を取得して経由点リストに変換（取得失敗時は null）
            val routeSpots = when (val callResult = myRouteUseCase.fetchRouteDetail(data.s3Location)) {
                is CallResult.Success -> SavedRouteDetailMapper.toRouteSpots(callResult.value)
                is CallResult.Error -> null
            }

            // A blank s3Location and a failed detail fetch both end with the same snackbar and no
            // route event.
            if (routeSpots == null) {
                // 取得失敗 → エラー Snackbar（ルート検索は実行しない）
                _showSnackEvent.emit(R.string.favorite_route_fetched_error)
                return@launch
            }

            // データあり → MyRouteResult にマッピングして emit（ルート検索しない）
            val myRoute = MyRoute(
                data.routeKey,
                data.title,
                data.roadNames,
                data.memo,
                data.destName,
                data.destLat,
                data.destLon,
                data.orgName,
                data.orgLat,
                data.orgLon,
                data.s3Location,
                shapePointsId = data.shapePointsId,
            )
            // Origin, goal, via points and forcePriority come from the fetched detail; every
            // MyRoute field comes from the tapped list item.
            val myRouteResult = MyRouteResult(
                routeSpots.origin,
                routeSpots.goal,
                routeSpots.viaList,
                myRoute,
                false,
                routeSpots.forcePriority,
            )
            // MyRouteResult is passed where a RouteSearchParam is expected, so collectors receive
            // it through that type.
            _showRouteResultEvent.emit(myRouteResult)
        }
        // Runs on every tap outside the coroutine, so the event is logged even when the tap ends
        // in the error snackbar.
        AnalyticsLogger.logSelectContent(
            "Myルート",
            "Myルート一覧_選択"
        )
    }

    override fun onClickLoadingErrorButton() {
        fetchFavoriteRoute()
    }

    /** スクロール変化時は何もしない */
    override fun onScrollChanged() { /* 無操作 */ }

    /**
     * 共有ボタンタップ時 → QR 生成 + ダイアログ表示
     *
     * publicRouteId が null の場合は何もしない。
     */
    fun onShareClick(favoriteRoute: FavoriteRoute) {
        // Routes without a publicRouteId return here and leave any open dialog unchanged.
        val publicRouteId = favoriteRoute.publicRouteId ?: return
        // The link is computed once and later serves as the key that ties the QR result to this
        // tap.
        val url = shareUseCase.createShareLink(publicRouteId)

        // 旧 Bitmap を解放してからダイアログ初期状態を表示
        _shareDialog.value?.qrBitmap?.recycle()
        _shareDialog.value = ShareDialogUiState(url = url, title = favoriteRoute.title, qrBitmap = null, isLoading = true)

        // QR 生成 → 完了次第ダイアログを更新
        viewModelScope.launch {
            shareUseCase.createQrBitmap(url)
                .onSuccess { bitmap ->
                    val current = _shareDialog.value
                    // Accepts the bitmap only if the dialog still shows this url with no bitmap;
                    // for example, two taps on one route start two generations, the first result
                    // fills the dialog, and the second finds qrBitmap set and is recycled.
                    if (current?.url == url && current.qrBitmap == null) {
                        _shareDialog.value = current.copy(qrBitmap = bitmap, isLoading = false)
                    } else {
                        // ダイアログが既に閉じた or 別の URL に変わった場合は即解放
                        bitmap.recycle()
                    }
                }
                .onFailure { e ->
                    Timber.Forest.e(e, "[FavoriteRoute] QR生成失敗 url=$url")
                    // QR 生成失敗時は isLoading を解除
                    val current = _shareDialog.value
                    // Clears the spinner only if the dialog still shows this url; a closed dialog
                    // or one for another route is left as is.
                    if (current?.url == url) {
                        _shareDialog.value = current.copy(isLoading = false)
                    }
                }
        }
    }

    /** 共有ダイアログを閉じる → Bitmap を解放 */
    fun onShareDismiss() {
        // Recycles the bitmap before clearing the state, so a dismissed dialog leaves no bitmap
        // held here.
        _shareDialog.value?.qrBitmap?.recycle()
        _shareDialog.value = null
    }

    /** 共有リンクタップ → タイトルと URL のイベントを emit */
    fun onShareLinkClick() {
        // The state is captured before launching, and when no dialog is shown nothing is emitted.
        val uiState = _shareDialog.value ?: return
        viewModelScope.launch {
            _showShareLinkEvent.emit(uiState.title to uiState.url)
        }
    }
}
