/*
 * Shows a road map whose bottom sheet hosts a WebView of road list and detail pages, and keeps the
 * map and the WebView in step. Page changes arrive through setTitle, where the URL is parsed into
 * a road id, a type filter and a prefecture, and these are passed to the view model. Map taps and
 * view model events go the other way, loading the detail URL into the WebView and opening the
 * detail. initMapCondition applies this screen's map settings, and restoreMapCondition and
 * onDestroyView undo them. The current page URL is saved on view destruction and reloaded when the
 * layout is next created.
 */
package com.sysazo.local.bike.presentation.featureroad

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featureroad.FeatureRoadDataType
import com.sysazo.local.bike.data.setting.MapCustomPalette4th
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.data.setting.MapTouringRoadPalette
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.bike.presentation.featureroad.compose.FeatureRoadMapScreen
import com.sysazo.local.bike.presentation.featureroad.compose.FeatureRoadPhotoDialog
import com.sysazo.local.bike.presentation.featureroad.compose.FeatureRoadSheetLayout
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator
import com.sysazo.local.bike.usecase.MapCustomUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import androidx.fragment.compose.content
import kotlinx.coroutines.flow.onEach
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util4.MapPosition
import app.compose3.SheetValue
import app.ui.observableBooleanAsState as collectAsState
import map.traffic.TrackingMode
import extension.screenHeight
import app.util8.isLandscape
import app.util8.launchInRepeatOnLifecycle
import app.util8.showComposeDialog as showComposeDialogInFragment
import app.util8.snack
import kotlin.math.roundToInt

/**
 * 特徴的道路マップ画面。
 */
class FeatureRoadMapFragment : CompoundMapFragment(), WebViewNavigator, OnMapEventHandler, OnContentsPageHandler {

    private val appUrls: AppUrls by instance()
    private val requestHeader: RequestHeader by instance()
    private val memberUseCase: MemberUseCase by instance()
    private val mapCustomUseCase: MapCustomUseCase by instance()

    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * Lazily created and scoped to this fragment, so the factory runs only when the fragment's
     * store holds no instance yet. Once built, the instance outlives view recreation.
     */
    private val viewModel: FeatureRoadMapViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    val directKodein = kodein.direct
                    modelClass.cast(
                        FeatureRoadMapViewModel(
                            directKodein.instance(),
                            FeatureRoadMarkerFactory(requireContext().applicationContext),
                            directKodein.instance(),
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                // Any failure while building or casting the view model is caught by runCatching
                // and rethrown above as the cause of an IllegalArgumentException.
                return created
            }
        }
        ViewModelProvider(this, factory)[FeatureRoadMapViewModel::class.java]
    }

    // 表示中の WebView レイアウト
    private var webViewLayout: WebViewLayout? = null

    // 最後に確定したシートの状態（現在地ボタン押下時のオフセット補正に使う）
    private var lastSheetLayout: FeatureRoadSheetLayout? = null

    // ビュー再生成時に復元する WebView の URL（onDestroyView で保存）
    private var restoreWebUrl: String? = null

    // 一覧ページの読み込み後に読み込む詳細 URL
    private var pendingDetailUrl: String? = null

    /**
     * Last http page URL seen by setTitle, or null for any other URL. setTitle compares against it
     * so that the same page reported again is not handled twice.
     */
    private var currentPageUrl: String? = null

    override fun loadUrl(url: String?) {
        // With no layout, the URL is dropped. The load is posted to the layout's queue, so it runs
        // after the work already queued there.
        val layout = webViewLayout ?: return
        layout.post { layout.load(url) }
    }

    override fun snackMessage(@StringRes messageResId: Int) {
        view.snack(messageResId)
    }

    override fun snackMessage(message: String) {
        view.snack(message)
    }

    override fun backPage() {
        popBackStackWithRestoreMapCondition()
    }

    override fun getScreenNameResId(): Int =
        R.string.feature_road_map_title

    /**
     * The three branches mean an open detail keeps the map where it is, a return visit restores
     * the position the view model saved, and only the first visit sets the scale and centres on
     * the selected spot. The first visit falls back to the current centre when the spot has no
     * location.
     */
    override fun initMapCondition() {
        mapStateController.setLetteringVisible(false)
        mapStateController.setMarkerVisible(false)
        mapStateController.setScaleVisible(false)
        mapStateController.setTrackingMode(TrackingMode.NONE)
        mapStateController.mCurrentState.setTouchTiltEnabled(false)
        mapStateController.setZoomLevel(0F)
        mapStateController.setPalette(MapTouringRoadPalette.TOURING_ROAD.paletteName)
        if (viewModel.isDetailShown) {
            // 詳細表示中は地図の位置を変えない
        } else if (viewModel.hasOpenedMap) {
            // 2回目以降の表示
            viewModel.restoreMapPosition()
        } else {
            // 初回訪問
            viewModel.hasOpenedMap = true
            mapStateController.setMapScale(INITIAL_ZOOM_INDEX, false)
            // 位置が取得できていればそこを中心にする
            mapStateController.selectedSpotInfo?.location?.let { location ->
                mapStateController.setCenterLocation(
                    Coord(location.latitudeMillSec, location.longitudeMillSec),
                    false,
                )
            }
        }
        viewModel.sendScreenViewLog()
        viewModel.onScreenResumed()
    }

    /**
     * Reverses initMapCondition when leaving: tilt is re-enabled, the user palette is restored,
     * the shared map is refreshed and this screen's map objects are removed.
     */
    override fun restoreMapCondition() {
        mapStateController.mCurrentState.setTouchTiltEnabled(true)
        restoreMapPalette()
        mapStateController.refreshMapCondition()
        mapStateController.refreshMapLayers()
        viewModel.clearMapObjects()
    }

    override fun onBackPressed(): Boolean {
        // Back press order: an open detail is closed first, then the WebView's own history is
        // tried, and only after that the default handling. Returning true consumes the press.
        if (viewModel.isDetailShown) {
            // 詳細表示中は一覧に戻す
            closeDetail()
            return true
        }
        val webViewLayout = webViewLayout
        return (webViewLayout != null && webViewLayout.onBackPressed()) || super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Built before the Compose content, which receives this layout as its first argument.
        val layout = createWebViewLayout()
        return content {
            val isLoadingRoads by viewModel.isLoadingRoads.collectAsState()
            FeatureRoadMapScreen(
                layout,
                viewModel.detailRoadId,
                isLoadingRoads,
                firstSheetValue(),
                rootActivityViewModel.counter.toFloat(),
                viewModel.zoomControllerViewModel,
                viewModel.zoomControllerViewModel::onClickZoomIn,
                viewModel.zoomControllerViewModel::onClickZoomOut,
                ::onClickBackButton,
                ::onClickCurrentLocation,
                ::onSheetSettled,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The detail URL is loaded first. When its page change later reaches setTitle, openDetail
        // sees the same road id and does not show the detail a second time.
        viewModel.openDetailEvent.onEach { roadId ->
            // WebView にも詳細ページを読み込む
            loadUrl(viewModel.detailUrl(roadId))
            openDetail(roadId)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showPhotoEvent.onEach { photoUrl ->
            // 写真の拡大表示
            showComposeDialogInFragment { onDismiss ->
                FeatureRoadPhotoDialog(photoUrl, onDismiss)
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showErrorEvent.onEach {
            view.snack(R.string.feature_road_map_detail_error)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    /**
     * rememberWebUrl must run before releaseWebViewLayout, because releasing sets the layout to
     * null and the URL is read from it.
     */
    override fun onDestroyView() {
        viewModel.clearMapObjects()
        restoreMapPalette()
        // 他画面と共有する地図の中心オフセットをリセットする
        mapStateController.mCurrentState.lastCenterOffset = null
        // 再生成時に復元するため現在のページ URL を保存
        rememberWebUrl()
        releaseWebViewLayout()
        super.onDestroyView()
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        viewModel.onMapPositionChanged()
    }

    override fun onClickTouringRoad(id: String) {
        viewModel.onClickTouringRoad(id)
    }

    private fun closeDetail() {
        // WebView で戻れない場合は一覧ページを読み込む
        if (webViewLayout?.onBackPressed() != true) {
            loadUrl(viewModel.listUrl)
        }
        viewModel.exitDetail()
    }

    private fun onClickBackButton() {
        popBackStackWithRestoreMapCondition()
    }

    /**
     * onSheetSettled sets the offset to zero while a detail is shown, so following the location
     * here re-applies the offset of the last settled sheet. Nothing is applied before any sheet
     * has settled.
     */
    private fun onClickCurrentLocation() {
        viewModel.sendCurrentLocationLog()
        mapStateController.setTrackingMode(TrackingMode.FOLLOW_NORTHING)
        // 詳細表示中はシートの状態に合わせてオフセットを適用する
        if (viewModel.isDetailShown) {
            lastSheetLayout?.let(::applyCenterOffset)
        }
    }

    /**
     * シートの状態確定時に地図中心のオフセットを設定する。
     */
    private fun onSheetSettled(layout: FeatureRoadSheetLayout) {
        // The offset is stored in shared map state even in detail mode, so other code reading
        // lastCenterOffset sees the sheet's current offset.
        lastSheetLayout = layout
        mapStateController.mCurrentState.lastCenterOffset = calcCenterOffset(layout)
        if (viewModel.isDetailShown) {
            // 詳細表示中はオフセットをリセットし、遅延後にフィット余白を更新する
            mapStateController.updateMapState(0, 0, false)
        } else {
            applyCenterOffset(layout)
        }
        // The detail check is repeated when the delayed block runs, so a detail closed during the
        // delay does not get its fit margin updated. With no view, nothing is scheduled.
        view?.postDelayed({
            if (viewModel.isDetailShown) {
                viewModel.updateFitMargin(layout.fitMargin)
            }
        }, FIT_DELAY_MILLIS)
    }

    /** シートの初期状態（横画面では全展開） */
    private fun firstSheetValue(): SheetValue {
        return when {
            isLandscape() -> SheetValue.Expanded
            else -> SheetValue.HalfExpanded
        }
    }

    /**
     * When calcCenterOffset returns null, the map state is left unchanged.
     */
    private fun applyCenterOffset(layout: FeatureRoadSheetLayout) {
        calcCenterOffset(layout)?.let {
            mapStateController.updateMapState(it.first, it.second, true)
        }
    }

    /**
     * シートの表示状態に応じた地図中心のオフセット（画面に対する割合 %）を算出する。オフセット不要なら null
     */
    private fun calcCenterOffset(layout: FeatureRoadSheetLayout): Pair<Int, Int>? {
        // Landscape always gives a horizontal offset of LANDSCAPE_OFFSET_RATIO_X whatever the
        // sheet state. Portrait gives only a vertical offset, and only while the sheet is not
        // fully expanded.
        return if (isLandscape()) {
            Pair(LANDSCAPE_OFFSET_RATIO_X, 0)
        } else if (!layout.isExpanded) {
            (activity?.screenHeight)?.let { displayHeight ->
                val contentHeight = rootActivityViewModel.counter - layout.visibleHeightPx
                // Percent of the display height, rounded. With counter (the status bar) 48 px, visible
                // sheet 1248 px and display 2400 px: (48 - 1248) / 2400 * 100 = -50, the centre between
                // them. No offset when there is no activity.
                val center = contentHeight.toDouble() / displayHeight * PERCENT
                Pair(0, center.roundToInt())
            }
        } else {
            // 最大まで展開されている場合はオフセットなし
            null
        }
    }

    private fun openDetail(roadId: Int) {
        // Skips the view model call when that road is already the one shown. Repeated open
        // requests from the event flow and from setTitle therefore collapse into one.
        if (viewModel.detailRoadId != roadId) {
            viewModel.showDetail(roadId)
        }
    }

    private fun createWebViewLayout(): WebViewLayout {
        // Any previous layout is released first, so only one WebView layout is ever observed by
        // the lifecycle.
        releaseWebViewLayout()
        val layout = WebViewLayout(requireContext())
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@FeatureRoadMapFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // Scoped to the fragment's own store rather than the view's. An existing instance is
        // returned on recreation, and the factory is used only for the first creation.
        val webViewLayoutViewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras,
        )[WebViewLayoutViewModel::class.java]
        layout.initLayout(
            viewModel = webViewLayoutViewModel,
            baseUrl = appUrls.baseUrl,
            requestHeader = requestHeader,
            fileSelect = { _ -> },
        )
        lifecycle.addObserver(layout)
        webViewLayout = layout
        val savedUrl = restoreWebUrl
        // A saved detail URL is not loaded directly. The list page goes first, and setTitle loads
        // the pending detail once a non-detail page has arrived.
        when {
            // 詳細ページを復元する場合は一覧ページを読み込んでから詳細ページを読み込む
            savedUrl != null && roadIdOfDetailUrl(savedUrl) != null -> {
                pendingDetailUrl = savedUrl
                loadUrl(viewModel.listUrl)
            }
            // それ以外は保存していたページか一覧ページを読み込む
            else -> {
                pendingDetailUrl = null
                loadUrl(savedUrl ?: viewModel.listUrl)
            }
        }
        // The saved URL is used once. Without this, a later layout would reload a stale page.
        restoreWebUrl = null
        return layout
    }

    private fun releaseWebViewLayout() {
        // The observer is removed before onDestroy so that lifecycle events no longer reach a
        // destroyed layout.
        webViewLayout?.let {
            lifecycle.removeObserver(it)
            it.onDestroy()
        }
        webViewLayout = null
    }

    private fun restoreMapPalette() {
        // Satellite mode always gets the OLD palette. Every other mode gets the user's custom
        // palette key.
        val palette = if (mapStateController.mCurrentState.mapSettingUseCase.mode == MapMode.SATELLITE) {
            MapCustomPalette4th.OLD.paletteName
        } else {
            mapCustomUseCase.getCustomPaletteKey()
        }
        mapStateController.setPalette(palette)
    }

    override fun execDeviceAction(url: String) {
        // Does nothing when the activity is not a RootActivity, when it has no nav host child
        // fragment, or when no action item is created for the URL.
        val fragment = (activity as? RootActivity)?.navHostChildFragment ?: return
        DeviceActionAnalyzer.createDeviceActionItem(
            url,
            memberUseCase.isMember,
            rootActivityViewModel,
        )?.invoke(fragment, mapStateController)
    }

    override fun canShowInDriving(): Boolean = false

    // ページ URL が変わったときだけページの切り替えとして扱う
    override fun setTitle(title: String) {
        // http で始まらない URL は null として扱う
        val url = webViewLayout?.currentPageUrl?.takeIf { it.startsWith(HTTP_URL_PREFIX) }
        if (url == currentPageUrl) return
        currentPageUrl = url
        // 一覧ページが読み込まれたら保留中の詳細ページを読み込む
        pendingDetailUrl?.let { pending ->
            if (url != null && roadIdOfDetailUrl(url) == null) {
                pendingDetailUrl = null
                loadUrl(pending)
                return
            }
        }
        onPageChanged(url)
    }

    /** 詳細 URL なら詳細を開き、それ以外なら詳細を閉じて表示種別と都道府県を更新する */
    private fun onPageChanged(url: String?) {
        // Example: path /touring-roads/12 gives road id 12 and opens that detail. A list URL such
        // as /touring-roads/prefectures/x gives no id, so the detail is closed, and the type
        // filter and the prefecture x are applied.
        val roadId = roadIdOfDetailUrl(url)
        if (roadId != null) {
            openDetail(roadId)
        } else {
            // A null (non-http) URL leaves an open detail as it is. Visible types and prefecture
            // are still updated with null input.
            if (url != null && viewModel.isDetailShown) {
                viewModel.exitDetail()
            }
            viewModel.setVisibleTypes(visibleTypesOf(url))
            viewModel.focusPrefecture(prefectureRomajiOf(url))
        }
    }

    private fun roadIdOfDetailUrl(url: String?): Int? {
        // Example: /touring-roads/42 splits into ["touring-roads", "42"], which has two segments
        // with the roads segment second from last, so it gives 42. A non-numeric last segment such
        // as /touring-roads/abc gives null.
        val segments = Uri.parse(url ?: return null).pathSegments ?: return null
        if (segments.size < MIN_DETAIL_SEGMENT_COUNT) return null
        if (segments[segments.size - 2] != WEB_VIEW_ROADS_SEGMENT) return null
        return segments.last().toIntOrNull()
    }

    private fun visibleTypesOf(url: String?): Set<FeatureRoadDataType> {
        // Example: ?type= (empty) and a missing type parameter both reach findByKey as null.
        // Whenever no type is found, the view model's default set is used instead of an empty set.
        val code = url?.let(Uri::parse)?.getQueryParameter(QUERY_TYPE)
        return FeatureRoadDataType.findByKey(code?.ifEmpty { null })?.let { setOf(it) }
            ?: FeatureRoadMapViewModel.DEFAULT_VISIBLE_TYPES
    }

    /** 一覧の URL（`.../touring-roads/prefectures/{romaji}`）から都道府県のローマ字表記を取り出す */
    private fun prefectureRomajiOf(url: String?): String? {
        // Needs at least three segments ending in touring-roads, prefectures and one more, which
        // is returned. A longer path only has its last three segments checked.
        val segments = Uri.parse(url ?: return null).pathSegments ?: return null
        if (segments.size < MIN_PREFECTURE_SEGMENT_COUNT) return null
        if (segments[segments.size - 2] != WEB_VIEW_PREFECTURES_SEGMENT) return null
        if (segments[segments.size - 3] != WEB_VIEW_ROADS_SEGMENT) return null
        return segments.last()
    }

    private fun rememberWebUrl() {
        (webViewLayout?.currentPageUrl ?: return).takeIf {
            it.startsWith(HTTP_URL_PREFIX)
        }?.let {
            restoreWebUrl = it
        }
    }

    companion object {
        private const val WEB_VIEW_PREFECTURES_SEGMENT = "prefectures"
        private const val WEB_VIEW_ROADS_SEGMENT = "touring-roads"
        private const val QUERY_TYPE = "type"
        private const val HTTP_URL_PREFIX = "http"
        private const val INITIAL_ZOOM_INDEX = 7F
        private const val FIT_DELAY_MILLIS = 200L
        private const val LANDSCAPE_OFFSET_RATIO_X = 50
        private const val MIN_DETAIL_SEGMENT_COUNT = 2
        /**
         * Three segments: the roads and prefectures segments plus the prefecture itself.
         */
        private const val MIN_PREFECTURE_SEGMENT_COUNT = MIN_DETAIL_SEGMENT_COUNT + 1
        private const val PERCENT = 100
    }
}
