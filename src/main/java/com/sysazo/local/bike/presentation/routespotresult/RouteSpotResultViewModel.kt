/*
 * Drives a screen that lists spots found along the current route from the selected spot's route
 * position and mirrors them as pins on the map. On construction it starts the spot search and
 * subscribes to the reroute and navigation-end streams of the map controller. Search results fill
 * the adapter, add pins, focus the first pin and fit the map region; empty or failed results
 * return to the previous page. Tapping Go on a list item requests a via spot, and the reroute
 * subscription then closes the screen. List paging and pin taps share markerList and
 * selectedPosition to keep the focused pin and the shown page together.
 */
package com.sysazo.local.bike.presentation.routespotresult

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.map.control.MapController
import app.map.control.MapResult
import app.util8.disposeIfNotDisposed
import app.util8.getCarRouteSummary
import app.util8.toCoord
import app.car.util.toNTRouteSpot
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.map.manager.marker.SpotPinMarker
import androidx.databinding.ObservableField
import java.util.Date

/**
 * navigator is a nullable var so onCleared can drop it; every navigation call goes through
 * navigator?.
 */
class RouteSpotResultViewModel(
    private val categoryCode: String,
    private val useCase: SpotUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val mapStateController: MapController,
    private var navigator: RouteSpotResultNavigator?
) : ViewModel(), OnMapEventHandler {
    companion object {
        // この距離以下のスポットピンは表示しない
        private const val MINIMUM_DISTANCE = 200

        // 初期表示で地図の表示範囲に含めるスポット数
        private const val FIRST_FOCUS_PIN_SIZE = 3

        // 通常時のピンのサイズ
        private const val NOT_FOCUSED_PIN_SCALE = 0.58f
        // フォーカス時のピンのサイズ
        private const val FOCUSED_PIN_SCALE = 1f
    }

    /** スポット一覧のアダプタ */
    val adapter = RouteSpotResultAdapter(object : RouteSpotResultAdapter.RouteSpotResultAdapterCallback {
        // Non-members only get the snackbar. For members, the via spot is requested only when
        // isSpotOnReroute returns true; the outcome is not handled here but arrives through
        // addViaRerouteResult in init, which sets Success or Failed.
        override fun onClickGo(spot: Spot) {
            // 会員ではない場合はスナックバーを表示
            if (!memberUseCase.isMember) {
                navigator?.snack(R.string.announce_member_item)
                return
            }
            memberUseCase.isPlusMember
            val routeSpot = spot.toNTRouteSpot()
            if (mapStateController.isSpotOnReroute(routeSpot)) {
                searchStatus.set(SearchStatus.Loading)
                mapStateController.addViaSpot(routeSpot)
                routeSpotUseCase.insertVia(spot)
                    .subscribe({}, {})
            } else {
                navigator?.showToast(R.string.route_search_add_same_spot)
            }
        }
    })
    /** VICS時刻 */
    val vicsTime = ObservableField(mapStateController.trafficResultDate)
    /** VICSの表更新時刻が活性か否か */
    val vicsTimeEnabled = ObservableBoolean(mapStateController.isMarkerVisible())
    /** 処理の進行状態 */
    val searchStatus = ObservableField(SearchStatus.NoData)
    /** ルートID */
    private val routeId =
        mapStateController.getRouteResult()?.getCarRouteSummary()?.routeId
    /** マーカー */
    private val markerList: MutableList<SpotPinMarker> = mutableListOf()
    /** 購読 */
    private var disposable: Disposable? = null
    /**
     * Created once in init and kept until onCleared, unlike disposable, which is replaced on every
     * search.
     */
    private var routeSearchDisposable: Disposable? = null
    private var endedNavigationDisposable: Disposable? = null
    /** 選択されたスポットページ */
    var selectedPosition = 0
        /**
         * Written only by moveMapPosition and onClickSpotPinMarker.
         */
        private set

    /**
     * Property initializers run in declaration order before this block, so searchStatus, routeId
     * and markerList already exist when search() reads them; moving init above them would make
     * those fields null here.
     */
    init {
        search()
        // ルート探索の結果を受け取った場合の処理
        routeSearchDisposable = mapStateController.addViaRerouteResult
            .subscribe({
                // Either branch ends the Loading state that onClickGo set. Error code 2000 is the
                // via-limit case and gets a toast; any other error gets a snackbar.
                when (it) {
                    is MapResult.MapResultSuccess -> {
                        navigator?.closeRouteSpotResult()
                        searchStatus.set(SearchStatus.Success)
                    }
                    is MapResult.MapResultError -> {
                        // 経由地の登録上限を超えた場合
                        if (it.error?.error == 2000) {
                            navigator?.showToast(R.string.via_spot_limit_over)
                        } else {
                            navigator?.snack(R.string.route_search_error)
                        }
                        searchStatus.set(SearchStatus.Failed)
                    }
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        // Endedナビを受け取った場合の処理
        endedNavigationDisposable = mapStateController.navigationEndResult
            .subscribe({
                // Only a successful end of navigation reacts, by returning to the first screen;
                // other results are ignored.
                when (it) {
                    is MapResult.MapResultSuccess -> navigator?.backToFirst()
                    else -> {}
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    /**
     * 指定されたマーカーを画面中央にフォーカスする
     */
    private fun focusSpotPinMarker(target: SpotPinMarker) {
        // Every pin is reset to 0.58 before the target is raised to 1, so at most one pin is shown
        // enlarged at a time.
        markerList.forEach { it.setScale(NOT_FOCUSED_PIN_SCALE) }
        target.apply {
            setScale(FOCUSED_PIN_SCALE)
            mapStateController.setCenterLocation(spot.coord, true)
        }
    }

    /**
     * ルートスポットの検索結果を成功時の処理
     */
    fun onSearchResult(spotList: List<Spot>?) {
        // Null and empty lists are handled the same way: NoData, a snackbar, then the previous
        // page.
        if (spotList.isNullOrEmpty()) {
            searchStatus.set(SearchStatus.NoData)
            navigator?.apply {
                snack(R.string.no_data_message)
                backPage()
            }
            return
        }
        // 近すぎるスポットピンを除去する
        val filterByDistance = spotList.filter { (it.distance ?: 0) > MINIMUM_DISTANCE }
        if (filterByDistance.isEmpty()) {
            searchStatus.set(SearchStatus.NoData)
            navigator?.apply {
                snack(R.string.no_data_message)
                backPage()
            }
            return
        }
        adapter.setList(filterByDistance)
        // 地図にマーカーを追加
        filterByDistance.forEach(mapStateController::addSpotMarker)
        // The list is rebuilt from every SPOT_PIN marker the controller holds. moveMapPosition
        // indexes it by page position, so this order is what ties pages to pins.
        markerList.apply {
            clear()
            addAll(mapStateController.getMarkersByType(MarkerType.SPOT_PIN)
                .filterIsInstance<SpotPinMarker>())
            firstOrNull()?.let(::focusSpotPinMarker)
        }
        // マップ画面の表示範囲を複数マーカーに合わせる
        val firstResult = filterByDistance.take(FIRST_FOCUS_PIN_SIZE)
            .mapTo(mutableListOf()) { it.coord }
        mapStateController.getSelectedSpotInfo()?.location
            ?.let { firstResult.add(it.toCoord()) }
        navigator?.setMapRegion(firstResult)
        // 完了
        searchStatus.set(SearchStatus.Success)
    }

    /**
     * ルートスポットの検索結果を失敗時の処理
     */
    fun onSearchError(e: Throwable) {
        searchStatus.set(SearchStatus.Failed)
        navigator?.apply {
            snack(R.string.loading_error)
            backPage()
        }
    }

    /**
     * ルートスポットを検索する
     */
    private fun search() {
        // Each early return leaves searchStatus at its initial NoData, with no snackbar and no
        // page change.
        if (!mapStateController.isTrafficEnabled()) {
            return
        }
        val id = routeId ?: return
        val selectedSpotParcelable = mapStateController.getSelectedSpotInfo() ?: return
        val source = selectedSpotParcelable.source ?: return
        val routePosition = source.routePosition ?: return
        val subRoute = routePosition.subRouteIndex.toLong()
        val link = routePosition.linkIndex.toLong()
        val coord = routePosition.coordIndex.toLong()
        // Loading is set only after every input is present, and the previous search is disposed so
        // that only the newest result reaches onSearchResult.
        searchStatus.set(SearchStatus.Loading)
        disposable.disposeIfNotDisposed()
        disposable = useCase.searchSpotListLine(
            routeId = id,
            subRouteIndex = subRoute,
            linkIndex = link,
            coordIndex = coord,
            word = null,
            category = categoryCode,
            tag = null
        ).subscribe({ onSearchResult(it) }, { onSearchError(it) })
    }

    /**
     * マップの状態を初期化する
     */
    fun initMapCondition() {
        mapStateController.setStateEnabled(true)
    }

    /**
     * マップの位置を移動する
     * @param targetSpotPosition 指定したいスポットのインデックス
     */
    fun moveMapPosition(targetSpotPosition: Int) {
        // An index with no marker leaves the focus unchanged but is still recorded as
        // selectedPosition.
        markerList.getOrNull(targetSpotPosition)?.let(::focusSpotPinMarker)
        selectedPosition = targetSpotPosition
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing navigator first means that any callback still arriving does nothing for
        // navigation. Disposing the three subscriptions then stops further results.
        navigator = null
        disposable.disposeIfNotDisposed()
        routeSearchDisposable.disposeIfNotDisposed()
        endedNavigationDisposable.disposeIfNotDisposed()
    }

    /**
     * ルートスポット結果を閉じる
     */
    fun onClickClose() {
        navigator?.closeRouteSpotResult()
    }

    /**
     * スポットピンマーカーをクリックしたときの処理
     */
    override fun onClickSpotPinMarker(spot: Spot) {
        // The pin is matched by Spot equality and the page comes from the adapter separately. If
        // no pin matches, the list still pages to the adapter position.
        val target = markerList.firstOrNull { it.spot == spot }
        target?.let(::focusSpotPinMarker)
        val position = adapter.getPosition(spot)
        navigator?.setCurrentItem(position)
        selectedPosition = position
    }

    /**
     * 時刻を押下する
     */
    fun onClickVicsTime() {
        // 会員でない場合はスナックバーを表示
        if (!memberUseCase.isMember) {
            navigator?.snack(R.string.announce_member_item)
            return
        }

        // Toggles the filter: shown traffic switches to NONE, hidden traffic switches to ALL.
        mapSettingUseCase.setTrafficRoadTypeFilter(
            if (mapStateController.isMarkerVisible()) {
                TrafficRoadTypeFilter.NONE
            } else {
                TrafficRoadTypeFilter.ALL
            }
        )
        updateVicsTimeDisplay()
    }

    /**
     * Receives traffic time updates from the map through OnMapEventHandler.
     */
    override fun onUpdateTrafficTime(date: Date) {
        vicsTime.set(date)
    }

    /**
     * マップの状態を復帰する
     */
    fun restoreMapCondition() {
        mapStateController.showMarkerType(MarkerType.SPOT_PIN)
    }

    /**
     * VICSの状態を更新する
     */
    fun updateVicsTimeDisplay() {
        // When traffic is hidden, the time is cleared as well as disabled, so a stale time is not
        // shown once it becomes visible again before the next update.
        if (mapStateController.isMarkerVisible()) {
            vicsTimeEnabled.set(true)
        } else {
            vicsTime.set(null)
            vicsTimeEnabled.set(false)
        }
    }
}
