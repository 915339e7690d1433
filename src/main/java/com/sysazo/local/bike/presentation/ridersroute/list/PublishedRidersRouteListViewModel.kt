/*
 * Holds the state of a screen that lists published riders routes: keyword and filter search, paged
 * loading, a thumbnail dialog, a share dialog with a QR code, and events for opening a route. Each
 * search clears routeItems and queries from offset 0, and loadMore appends the next page using the
 * current item count as its offset. Lasting state goes through the uiState StateFlow, and one-shot
 * navigation, toast and share actions go through SharedFlows. The share link is built at once,
 * while the QR bitmap is made in a coroutine and recycled whenever the dialog no longer owns it.
 */
package com.sysazo.local.bike.presentation.ridersroute.list

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.PublishedRidersRouteListItem
import com.sysazo.local.bike.data.my.PublishedRidersRouteQueryCondition
import com.sysazo.local.bike.presentation.ridersroute.PublishedRidersRouteResultMapper
import com.sysazo.local.bike.presentation.ridersroute.compose.RouteCardUiState
import com.sysazo.local.bike.presentation.ridersroute.filter.FilterCondition
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 公開ライダーズルート一覧画面の ViewModel。
 *
 * 検索条件（キーワード / フィルタ）と結果リスト（ページング含む）を一元管理する。
 */
class PublishedRidersRouteListViewModel(
    private val useCase: PublishedRidersRouteUseCase,
    private val shareUseCase: RidersRouteShareUseCase,
) : ViewModel() {

    /** 画面の状態を示す列挙型。 */
    enum class ScreenState {
        /** 取得中 */
        Loading,

        /** 一覧描画状態（件数 1 件以上） */
        Success,

        /** 一覧 0 件 */
        Empty,

        /** 取得失敗 */
        Error,
    }

    /** 画面の UiState。 */
    data class UiState(
        val routes: List<RouteCardUiState> = emptyList(),
        val screenState: ScreenState = ScreenState.Loading,
        val keyword: String = "",
        val filterCondition: FilterCondition = FilterCondition(),
        val isLoadingMore: Boolean = false,
        val hasMore: Boolean = false,
        val totalCount: Int = 0,
        /** サムネイル拡大ダイアログに表示する画像 URL。null の場合はダイアログを非表示とする */
        val thumbnailDialogUrl: String? = null,
        /** 共有ダイアログの状態。null の場合はダイアログを非表示とする */
        val shareDialog: ShareDialogUiState? = null,
    )

    /**
     * 共有ダイアログの表示状態。
     *
     * @property url 共有リンク URL（[RidersRouteShareUseCase.createShareLink] の結果）
     * @property title ダイアログ上に表示するルートタイトル
     * @property qrBitmap 生成済みの QR コードビットマップ
     * @property isLoading QR 生成中フラグ
     */
    data class ShareDialogUiState(
        val url: String,
        val title: String,
        val qrBitmap: Bitmap?,
        val isLoading: Boolean = false,
    )

    /**
     * Every change replaces the whole UiState with a copy, so collectors of uiState receive each
     * update as a new value.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * These event flows have no replay, so a value emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _showRouteResultEvent = MutableSharedFlow<RouteSearchParam>()
    val showRouteResultEvent: SharedFlow<RouteSearchParam> = _showRouteResultEvent.asSharedFlow()

    /**
     * Carries a string resource id, so the Screen resolves the message text itself.
     */
    private val _showErrorToastEvent = MutableSharedFlow<Int>()
    val showErrorToastEvent: SharedFlow<Int> = _showErrorToastEvent.asSharedFlow()

    /** 共有リンク押下時に、タイトルと URL のペアを Screen へ通知するイベント。 */
    private val _showShareLinkEvent = MutableSharedFlow<Pair<String, String>>()
    val showShareLinkEvent: SharedFlow<Pair<String, String>> = _showShareLinkEvent.asSharedFlow()

    /**
     * Kept in the same order as uiState.routes, so an index from the Screen maps straight to an
     * item here; its size is also the offset of the next page.
     */
    private val routeItems: MutableList<PublishedRidersRouteListItem> = mutableListOf()

    /** 直近に API 呼び出しが成功した条件。 */
    private var lastSuccessCondition: PublishedRidersRouteQueryCondition? = null

    /**
     * Held so that a later search can cancel this request before starting its own.
     */
    private var searchJob: Job? = null

    /**
     * Held so that search can stop a pending page from being appended to newer results.
     */
    private var loadMoreJob: Job? = null

    /** ルート選択時にルート詳細 API を呼び、結果を Screen へ通知 */
    fun onRouteClick(index: Int) {
        // An index out of range, or an item without publicRouteId, ends here with no event or
        // toast.
        val item = routeItems.getOrNull(index) ?: return
        val publicRouteId = item.publicRouteId ?: return
        Timber.d("[RidersRoute] onRouteClick index=$index publicRouteId=$publicRouteId")
        viewModelScope.launch {
            useCase.fetchPublicRouteWithDetail(publicRouteId)
                .onSuccess { detail ->
                    val param = PublishedRidersRouteResultMapper.toRouteSearchParam(detail)
                    // The mapper can return null; the user then sees the same toast as a failed
                    // request.
                    if (param != null) {
                        _showRouteResultEvent.emit(param)
                    } else {
                        _showErrorToastEvent.emit(R.string.published_riders_route_list_error_fetch)
                    }
                }
                .onFailure { error ->
                    Timber.e(error, "[RidersRoute] fetchPublicRouteWithDetail FAILED publicRouteId=$publicRouteId")
                    _showErrorToastEvent.emit(R.string.published_riders_route_list_error_fetch)
                }
        }
    }

    /**
     * 共有ボタン押下時の処理。リンクを生成→状態を更新→QR ビットマップを生成し UI に反映する。
     *
     * ダイアログ表示直後は `isLoading = true` とし、完了時に `qrBitmap` を反映する。
     */
    fun onShareClick(publicRouteId: String, title: String) {
        // The link is created synchronously, so the dialog shows its URL at once and only the QR
        // code waits.
        val url = shareUseCase.createShareLink(publicRouteId)
        // 前回ダイアログが未破棄で残っていれば、古い Bitmap を確実に掃除する
        _uiState.value.shareDialog?.qrBitmap?.recycle()
        _uiState.value = _uiState.value.copy(
            shareDialog = ShareDialogUiState(
                url = url,
                title = title,
                qrBitmap = null,
                isLoading = true,
            ),
        )
        viewModelScope.launch {
            shareUseCase.createQrBitmap(url)
                .onSuccess { bitmap ->
                    // ダイアログが既に閉じられているか、別の URL の共有ダイアログに置き換わっていた場合は
                    // 生成した Bitmap を破棄して memory leak を防ぐ
                    val currentDialog = _uiState.value.shareDialog
                    // The bitmap is discarded in three cases: the dialog was dismissed (null), it
                    // now shows another route (URL differs), or a QR for the same URL is already
                    // set, such as after a double tap.
                    if (currentDialog == null || currentDialog.url != url || currentDialog.qrBitmap != null) {
                        bitmap.recycle()
                        return@onSuccess
                    }
                    _uiState.value = _uiState.value.copy(
                        shareDialog = currentDialog.copy(qrBitmap = bitmap, isLoading = false),
                    )
                }
                .onFailure { error ->
                    Timber.e(error, "[RidersRoute] QR生成失敗 url=$url")
                    val currentDialog = _uiState.value.shareDialog
                    // Only the loading flag of the matching dialog is cleared, so the dialog stays
                    // open with the URL but no QR image.
                    if (currentDialog != null && currentDialog.url == url) {
                        _uiState.value = _uiState.value.copy(
                            shareDialog = currentDialog.copy(isLoading = false),
                        )
                    }
                }
        }
    }

    /** 共有ダイアログを閉じる。生成済みの Bitmap は確実に recycle してメモリリークを防ぐ */
    fun onShareDismiss() {
        // The bitmap is recycled before the copy drops the state's only reference to it.
        _uiState.value.shareDialog?.qrBitmap?.recycle()
        _uiState.value = _uiState.value.copy(shareDialog = null)
    }

    /** 共有リンクを共有イベントとして Screen へ通知 */
    fun onShareLinkClick() {
        // Without an open dialog, nothing is shared.
        val dialog = _uiState.value.shareDialog ?: return
        viewModelScope.launch {
            _showShareLinkEvent.emit(dialog.title to dialog.url)
        }
    }

    /** サムネイル画像タップ時にダイアログ表示 URL をセット */
    fun onThumbnailClick(index: Int) {
        // Items without a thumbnail never open the dialog.
        val url = routeItems.getOrNull(index)?.thumbnailUrl ?: return
        _uiState.value = _uiState.value.copy(thumbnailDialogUrl = url)
    }

    /** サムネイル拡大ダイアログを閉じる */
    fun onThumbnailDismiss() {
        _uiState.value = _uiState.value.copy(thumbnailDialogUrl = null)
    }

    /** 初回データ取得 */
    fun initialFetch() {
        // Resets both the keyword and the filter to defaults, whatever the state held before.
        search(keyword = "", filter = FilterCondition())
    }

    /** フィルタ適用 */
    fun applyFilter(condition: FilterCondition) {
        val current = _uiState.value
        // Skips the search only when the filter is unchanged and the last result was Success; the
        // same filter after Empty or Error still searches again.
        if (condition == current.filterCondition && current.screenState == ScreenState.Success) return
        _uiState.value = _uiState.value.copy(filterCondition = condition)
        search(keyword = current.keyword, filter = condition)
    }

    /** キーワード変更（リアルタイム反映しない） */
    fun onKeywordChanged(text: String) {
        // Only stores the text; no query runs until onKeywordSearch.
        _uiState.value = _uiState.value.copy(keyword = text)
    }

    /** キーワードクリア → 即検索 */
    fun onKeywordClear() {
        // An empty keyword becomes null in buildCondition, so this searches with no keyword.
        onKeywordSearch(keyword = "")
    }

    /** キーワード検索実行 */
    fun onKeywordSearch(keyword: String) {
        search(keyword = keyword, filter = _uiState.value.filterCondition)
    }

    /** 再試行。現在のキーワードとフィルタ条件で再検索する。 */
    fun onRetry() {
        val current = _uiState.value
        search(keyword = current.keyword, filter = current.filterCondition)
    }

    /** フィルタ・キーワード変更時の検索開始（ローディング状態に遷移） */
    private fun search(keyword: String, filter: FilterCondition) {
        // A new search always starts from the first page.
        val condition = buildCondition(keyword = keyword, filter = filter, offset = 0)
        // Setting isLoadingMore to false keeps a cancelled loadMore from leaving its spinner on.
        _uiState.value = _uiState.value.copy(
            screenState = ScreenState.Loading,
            keyword = keyword,
            filterCondition = filter,
            isLoadingMore = false,
        )
        routeItems.clear()
        // A newer search replaces one still running, so an earlier page can't arrive last and show instead.
        searchJob?.cancel()
        // Without this, a page fetched for the old condition could be appended to the new results.
        loadMoreJob?.cancel()
        searchJob = viewModelScope.launch {
            useCase.queryPublishedRoutes(condition)
                .onSuccess { page ->
                    routeItems.addAll(page.items)
                    // Example: 20 items with totalCount 45 gives Success and hasMore true; a null
                    // totalCount counts as 0, so hasMore is false.
                    _uiState.value = _uiState.value.copy(
                        routes = page.items.map { it.toRouteCardUiState() },
                        screenState = if (page.items.isEmpty()) ScreenState.Empty else ScreenState.Success,
                        hasMore = page.items.size < (page.totalCount ?: 0),
                        totalCount = page.totalCount ?: 0,
                    )
                    lastSuccessCondition = condition
                }
                .onFailure {
                    _uiState.value = _uiState.value.copy(screenState = ScreenState.Error)
                }
        }
    }

    /** 追加ページ読み込み */
    fun loadMore() {
        val current = _uiState.value
        // Stops a second request while one is pending, and stops any request once the last page is
        // reached.
        if (current.isLoadingMore || !current.hasMore) return

        // The flag is set before launching, so a repeated call in the same frame returns at the
        // guard.
        _uiState.value = current.copy(isLoadingMore = true)
        // Example: with 20 items held, this requests offset 20.
        val condition = buildCondition(
            keyword = current.keyword,
            filter = current.filterCondition,
            offset = routeItems.size,
        )
        loadMoreJob = viewModelScope.launch {
            useCase.queryPublishedRoutes(condition)
                .onSuccess { page ->
                    routeItems.addAll(page.items)
                    // Rebuilds the full card list from every item held; with 20 held and 20 more
                    // arriving against a total of 45, hasMore stays true (40 < 45).
                    _uiState.value = _uiState.value.copy(
                        routes = routeItems.map { it.toRouteCardUiState() },
                        isLoadingMore = false,
                        hasMore = routeItems.size < (page.totalCount ?: 0),
                        totalCount = page.totalCount ?: 0,
                    )
                    lastSuccessCondition = condition
                }
                .onFailure {
                    // hasMore is left unchanged, so the next loadMore tries the same offset again.
                    _uiState.value = _uiState.value.copy(isLoadingMore = false)
                }
        }
    }

    private fun buildCondition(
        keyword: String,
        filter: FilterCondition,
        offset: Int,
    ): PublishedRidersRouteQueryCondition {
        // ifBlank turns an empty or whitespace-only keyword into null, so no keyword condition is
        // sent.
        return PublishedRidersRouteQueryCondition(
            keyword = keyword.ifBlank { null },
            offset = offset,
            displacementCcMax = filter.displacementCcMax,
            distanceMinKm = filter.distanceMinKm,
            distanceMaxKm = filter.distanceMaxKm,
            timeMinHour = filter.timeMinHour,
            timeMaxHour = filter.timeMaxHour,
        )
    }

    private fun PublishedRidersRouteListItem.toRouteCardUiState(): RouteCardUiState {
        // Arguments are positional and must follow the RouteCardUiState constructor order; a null
        // title, start or goal becomes an empty string, while the other fields stay nullable.
        return RouteCardUiState(
            title.orEmpty(),
            thumbnailUrl,
            startName.orEmpty(),
            goalName.orEmpty(),
            description,
            displacement?.displayText,
            updateTime?.let {
                // Converts updateTime from an RFC 3339 datetime with offset to a slash-separated
                // date; a null updateTime stays null.
                DateFormat.convertOtherFormatDateString(
                    it,
                    DateFormat.DATETIME_RFC3339_OFFSET,
                    DateFormat.DATE_SPLIT_SLASH,
                )
            },
            nickname,
            favoriteCount,
            publicRouteId,
        )
    }
}
