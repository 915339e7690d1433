/*
 * Backs the My Route list screen. It loads the saved routes through MyRouteUseCase when created
 * and again on retry or refresh, and publishes the list, the loading status and the error type as
 * LiveData. One-shot navigation and snackbar signals go out as SharedFlows. Taps on a list item
 * fetch the route detail through fetchRouteSpots, which lets only one fetch run at a time, and
 * SavedRouteDetailMapper turns the result into either result-screen or edit-screen data. Sharing
 * shows a dialog state at once and fills in its QR bitmap later, recycling any bitmap that no
 * longer belongs to the open dialog.
 */
package com.sysazo.local.bike.presentation.myroute

import app.analytics.AnalyticsLogger
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.toMyRoute
import com.sysazo.local.bike.data.route.RouteDateCondition
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.presentation.myroute.item.MyRouteItemListener
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import retrofit2.HttpException

/**
 * Serves as both the loading layout's retry callback and the list items' listener, so a retry tap
 * and an item tap each reach the fetch paths below.
 */
class MyRouteViewModel(
    private val myRouteUseCase: MyRouteUseCase,
    private val shareUseCase: RidersRouteShareUseCase,
) :
    ViewModel(),
    LoadingRetryCallback,
    MyRouteItemListener {

    private val _myRouteItemList = MutableLiveData<List<MyRoute>>()
    val myRouteItemList: LiveData<List<MyRoute>>
        get() = _myRouteItemList

    private val _loadingState = MutableLiveData<SearchStatus>()
    val loadingState: LiveData<SearchStatus>
        get() = _loadingState

    /**
     * Starts as NETWORK_ERROR so the error view has a type before any fetch. It becomes
     * MY_ROUTE_NO_RESULT whenever the list turns out empty.
     */
    private val _searchErrorType = MutableLiveData<SearchErrorType>(SearchErrorType.NETWORK_ERROR)
    val searchErrorType: LiveData<SearchErrorType>
        get() = _searchErrorType

    /**
     * A null value means no share dialog. A non-null state owns its qrBitmap, which is recycled
     * whenever the state is replaced or cleared.
     */
    private val _shareDialog = MutableLiveData<ShareDialogUiState?>()
    val shareDialog: LiveData<ShareDialogUiState?> = _shareDialog

    /**
     * With no replay, anything emitted while no collector is subscribed is dropped. The values are
     * string resource ids for the snackbar.
     */
    private val _showSnackEvent = MutableSharedFlow<Int>()
    val showSnackEvent = _showSnackEvent.asSharedFlow()

    private val _showRouteResultEvent = MutableSharedFlow<RouteSearchParam>()
    val showRouteResultEvent = _showRouteResultEvent.asSharedFlow()

    private val _showRouteEditEvent = MutableSharedFlow<DesignatedRouteSearchSpotData>()
    val showRouteEditEvent = _showRouteEditEvent.asSharedFlow()

    private val _showLimitEvent = MutableSharedFlow<String>()
    val showLimitEvent = _showLimitEvent.asSharedFlow()

    private val _showLoginEvent = MutableSharedFlow<Unit>()
    val showLoginEvent = _showLoginEvent.asSharedFlow()

    /**
     * The first value is the route title and the second is the share URL.
     */
    private val _showShareLinkEvent = MutableSharedFlow<Pair<String, String>>()
    val showShareLinkEvent = _showShareLinkEvent.asSharedFlow()

    init {
        fetchMyRoute()
    }

    override fun onClickLoadingErrorButton() {
        fetchMyRoute()
    }

    override fun onScrollChanged() {
        // no op
    }

    /**
     * MyRouteを再取得する。
     */
    fun refreshMyRoute() {
        fetchMyRoute()
    }

    /**
     * MyRouteの選択を処理する。
     *
     * @param data 選択対象のMyRoute
     */
    override fun onClickMyRouteItem(data: MyRoute) {
        showRouteResult(data)
        logMyRouteEvent("Myルート一覧_選択")
    }

    /**
     * MyRouteの編集開始を処理する。
     *
     * @param data 編集対象のMyRoute
     */
    fun onClickRouteEdit(data: MyRoute) {
        viewModelScope.launch {
            // A null result means a detail fetch is already running, the location is blank, or the
            // fetch failed. In the last two cases a snackbar has already been emitted.
            val spots = fetchRouteSpots(data) ?: return@launch
            val restoredDateCondition = spots.restoredDateCondition
            _showRouteEditEvent.emit(
                SavedRouteDetailMapper.toDesignatedRouteSpotData(
                    spots, data, true,
                    restoredDateCondition ?: RouteDateCondition.departureAt(Date()),
                )
            )
        }
        // Logged as soon as the tap happens, even if the launched fetch is later skipped.
        logMyRouteEvent("Myルート一覧_ルート編集")
    }

    /**
     * MyRouteの検索実行を処理する。
     *
     * @param data 指定ルートのMyRoute
     */
    fun onClickRouteSearch(data: MyRoute) {
        showRouteResult(data)
        logMyRouteEvent("Myルート一覧_ルート検索")
    }

    /**
     * 削除されたMyRouteをリストから除去する。
     *
     * @param deletedData 削除されたMyRoute
     */
    fun onDeletedData(deletedData: MyRoute) {
        // If the list was never loaded (value is null), nothing happens. The copy matters because
        // assigning a new list object is what notifies observers.
        _myRouteItemList.value?.toMutableList()?.let { list ->
            // 判定は routeKey のみ
            list.removeIf { it.routeKey == deletedData.routeKey }
            _myRouteItemList.value = list

            // Only an emptied list changes the status. Removing one of several routes leaves the
            // loading state as it was.
            if (list.isEmpty()) {
                _loadingState.value = SearchStatus.NoData
                _searchErrorType.value = SearchErrorType.MY_ROUTE_NO_RESULT
            }
        }
    }

    /**
     * 編集後のリストで一覧を再構築する。
     *
     * @param myRouteList 編集後のMyRouteリスト
     */
    fun updateEditedMyRouteList(myRouteList: List<MyRoute>) {
        _myRouteItemList.value = myRouteList

        // Only the empty case touches the status. A non-empty list keeps whatever loading state is
        // current.
        if (myRouteList.isEmpty()) {
            _loadingState.value = SearchStatus.NoData
            _searchErrorType.value = SearchErrorType.MY_ROUTE_NO_RESULT
        }
    }

    /**
     * 共有ボタン押下で共有URLを生成し、共有ダイアログを表示する。
     *
     * @param myRoute 共有対象のMyRoute
     */
    fun onShareClick(myRoute: MyRoute) {
        // A route without a publicRouteId cannot be shared, so the tap is ignored without any
        // message.
        val shareSetId = myRoute.publicRouteId ?: return
        val shareUrl = shareUseCase.createShareLink(shareSetId)

        // Recycles the previous dialog's bitmap before its state is replaced and the reference is
        // lost.
        _shareDialog.value?.qrBitmap?.recycle()
        _shareDialog.value = ShareDialogUiState(
            url = shareUrl,
            title = myRoute.title,
            qrBitmap = null,
            isLoading = true,
        )

        viewModelScope.launch {
            // Example: the user taps share on route A, then on route B before A's QR is ready.
            // When A's bitmap arrives, current.url is B's URL, so A's bitmap is recycled instead
            // of shown.
            shareUseCase.createQrBitmap(shareUrl)
                .onSuccess { bitmap ->
                    val current = _shareDialog.value
                    // ダイアログが別URLに切り替わったか閉じられた、または既にQRがある場合は bitmap を廃棄
                    if (current?.url != shareUrl || current.qrBitmap != null) {
                        bitmap.recycle()
                        return@onSuccess
                    }
                    _shareDialog.value = current.copy(qrBitmap = bitmap, isLoading = false)
                }
                .onFailure { e ->
                    Timber.e(e, "[MyRoute] QR生成失敗 url=$shareUrl")
                    // QR 生成失敗時もダイアログは残し、ローディングのみ解除する
                    val current = _shareDialog.value
                    // Failure clears the spinner only if the dialog still shows this URL. A
                    // dismissed dialog or a newer one is left untouched.
                    if (current?.url == shareUrl) {
                        _shareDialog.value = current.copy(isLoading = false)
                    }
                }
        }
    }

    /**
     * 共有ダイアログで QR Bitmap を破棄しクローズする。
     */
    fun onShareDismiss() {
        _shareDialog.value?.qrBitmap?.recycle()
        _shareDialog.value = null
    }

    /**
     * 共有ダイアログのリンクテキスト押下。タイトルとURLを共有イベントとして発行する。
     */
    fun onShareLinkClick() {
        // Does nothing when no share dialog is open.
        val state = _shareDialog.value ?: return
        viewModelScope.launch {
            _showShareLinkEvent.emit(state.title to state.url)
        }
    }

    /**
     * MyRouteの一覧データを取得して状態を更新する。
     */
    private fun fetchMyRoute() {
        viewModelScope.launch {
            // An empty result sets NoData but does not clear the previously held list value.
            _loadingState.value = SearchStatus.Loading

            myRouteUseCase.fetchRidersMyRoutes()
                .onSuccess { response ->
                    val list = response.routes?.map { it.toMyRoute() } ?: emptyList()
                    if (list.isEmpty()) {
                        _loadingState.value = SearchStatus.NoData
                        _searchErrorType.value = SearchErrorType.MY_ROUTE_NO_RESULT
                    } else {
                        _myRouteItemList.value = list
                        _loadingState.value = SearchStatus.Success
                    }
                }
                .onFailure { e -> handleFetchError(e) }
        }
    }

    /**
     * Read and written only from viewModelScope coroutines, which run on the main dispatcher, so
     * plain Boolean checks are enough.
     */
    private var isFetchingRouteDetail = false

    /**
     * MyRouteのルート詳細を取得してSavedRouteSpots形式に変換する。
     * 取得中は重複実行を防ぐ。
     *
     * @return 変換済みのSavedRouteSpots。失敗時・取得中はnull
     */
    private suspend fun fetchRouteSpots(data: MyRoute): SavedRouteSpots? {
        // A second tap during a fetch returns null without a snackbar.
        if (isFetchingRouteDetail) return null
        if (data.s3Location.isBlank()) {
            _showSnackEvent.emit(R.string.my_route_fetched_error)
            return null
        }
        // Set only after the blank check, so the early return cannot leave the flag stuck as true.
        isFetchingRouteDetail = true
        val spots = try {
            // An Error result and a mapper that returns null both produce null and the same
            // snackbar.
            val converted = when (val result = myRouteUseCase.fetchRouteDetail(data.s3Location)) {
                is CallResult.Success -> SavedRouteDetailMapper.toRouteSpots(result.value)
                is CallResult.Error -> null
            }
            if (converted == null) {
                _showSnackEvent.emit(R.string.my_route_fetched_error)
            }
            converted
        } finally {
            isFetchingRouteDetail = false
        }
        return spots
    }

    /**
     * MyRouteの削除処理を行う。
     *
     * @param myRoute 削除対象のMyRoute
     */
    fun deleteMyRoute(myRoute: MyRoute) {
        viewModelScope.launch {
            _loadingState.value = SearchStatus.Loading

            // Only one of the two handlers below runs, depending on the result.
            myRouteUseCase.deleteRidersMyRoute(myRoute)
                .onFailure {
                    // 削除失敗時: エラーメッセージ表示のみ
                    _showSnackEvent.emit(R.string.myroute_unregister_error)
                }
                .onSuccess {
                    // Can switch the status to NoData when the last route is removed.
                    onDeletedData(myRoute)
                    _showSnackEvent.emit(R.string.myroute_unregistered)
                }

            // Restores Success only if the status is still Loading, so a NoData set by
            // onDeletedData survives. After a failed delete the status returns to Success.
            if (_loadingState.value == SearchStatus.Loading) _loadingState.value = SearchStatus.Success
        }
    }

    /**
     * ルート取得エラーを処理する。401の場合はログイン画面へ遷移させる。
     *
     * @param exception 発生した例外
     */
    private suspend fun handleFetchError(exception: Throwable) {
        // A 401 sends the user to login instead of showing a snackbar. Either way the status
        // becomes Failed with NETWORK_ERROR.
        if (exception is HttpException && exception.code() == 401) {
            _showLoginEvent.emit(Unit)
        } else {
            _showSnackEvent.emit(R.string.my_route_fetched_error)
        }
        _loadingState.value = SearchStatus.Failed
        _searchErrorType.value = SearchErrorType.NETWORK_ERROR
    }

    /**
     * MyRouteの検索結果表示イベントを発行する。
     *
     * @param data 選択されたMyRoute
     */
    private fun showRouteResult(data: MyRoute) {
        // Both an item tap and the search button take this path, so both share the single-fetch
        // guard.
        viewModelScope.launch {
            val spots = fetchRouteSpots(data) ?: return@launch
            _showRouteResultEvent.emit(
                MyRouteResult(
                    origin = spots.origin,
                    goal = spots.goal,
                    viaList = spots.viaList,
                    myRoute = data,
                    forcePriority = spots.forcePriority,
                    dateCondition = spots.restoredDateCondition,
                )
            )
        }
    }

    /**
     * MyRoute関連のイベントログを記録する。
     */
    private fun logMyRouteEvent(itemId: String) {
        // The content type is always "Myルート". The itemId tells the actions apart.
        AnalyticsLogger.logSelectContent("Myルート", itemId)
    }

    /**
     * The url field ties a late QR result to the dialog that requested it. qrBitmap stays null
     * while loading or after a failed QR build, and isLoading turns false after either outcome.
     */
    data class ShareDialogUiState(
        val url: String,
        val title: String,
        val qrBitmap: Bitmap?,
        val isLoading: Boolean = false,
    )
}
