package com.sysazo.local.bike.presentation.routesearch.result

import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RouteFerry
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.usecase.CommonLogUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.map.manager.marker.MarkerType
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import androidx.databinding.ObservableField
import region.MapRegion
import app.routesearch.RouteSearchSession
import route.paint.RouteType
import app.util8.arrivalTime
import app.util8.departureTime
import app.util8.viaPassTimes
import tracking.AnalyticsEvent

class RouteResultViewModel @Inject constructor(
    private val memberUseCase: MemberUseCase,
    private val spotUseCase: SpotUseCase,
    private val commonLogUseCase: CommonLogUseCase,
    private val mapStateController: MapController,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {
    companion object

    /** ルートタブリスト */
    private val summaryViewModels: List<RouteSummaryItemViewModel> = emptyList()
    private val selectedSummaryViewModel: ObservableField<RouteSummarySelectedItemViewModel> = ObservableField()

    var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    private var guidanceRoute: RouteSearchSession? = null
    private var routeRegion: MapRegion? = null
    private var navigator: RouteResultNavigator? = null
    private var isFitRoute: Boolean = false
    private val sapaListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<Sapa>> = mutableMapOf()
    private val ferryListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<RouteFerry>> = mutableMapOf()

    private suspend fun searchSpotDetail(spotCode: String): Spot? {
        val params = SearchSpotAddParams.createSpotListDefaultAddParams(memberUseCase.isMember(), memberUseCase.isPlusMember())
        val result = spotUseCase.searchSpotDetailCoroutine(params, spotCode)

        // A failed call and a missing spot both give null, so callers cannot tell them apart.
        return when (result) {
            is CallResult.Success -> result.value
            is CallResult.Error -> null
        }
    }

    /**
     * ルート選択
     */
    private fun selectRoute(id: NTRouteSummary.RouteSearchIdentifier, selectedIndex: Int) {
        // Does nothing while no guidance route is set.
        guidanceRoute?.let { route ->
            route.selectIdentifier(id)

            // トンネルポイントチェック
            checkTunnelPassage(route)

            updateWindDisaster(route)

            updateFeatureRoad(route)

            // 無効なETC案内情報
            setUnavailableEtcInfo(route, id)

            // 選択ルートに従いルート表示スタイルを変更
            mapStateController.mCurrentState.mapFragment.routeOverlay.allRoute.forEach {
                // Only the route matching the selected identifier is drawn as MAIN_ROUTE. Every
                // other route becomes SUB.
                if (it.matches(id, route.id)) {
                    mapStateController.changeRouteType(route, it.routeSearchIdentifier, RouteType.MAIN_ROUTE, true)
                } else {
                    mapStateController.changeRouteType(route, it.routeSearchIdentifier, RouteType.SUB)
                }
            }
            mapStateController.showSapaMarker()
            // SAPA markers are added only if a list is already cached for this identifier.
            sapaListMap[id]?.apply { mapStateController.addSapaMarkers(this) }

            // ICマーカーを更新
            mapStateController.showInOutIcMarker()
            // An out-of-range index or an absent IC list adds no IC markers.
            summaryViewModels.getOrNull(selectedIndex)?.icList?.value?.forEach {
                mapStateController.addRouteInOutIcMarker(it)
            }

            // フェリーマーカー
            mapStateController.showFerryMarkers()
            // Ferry markers come only from the cache for this identifier. With no entry, none are
            // added.
            ferryListMap[id]?.forEach {
                mapStateController.addFerryMarkers(it)
            }

            mapStateController.resumeState()

            // プラス会員のみ
            if (memberUseCase.isPlusMember()) {
                // Car size regulation markers and guide points are requested for plus members
                // only.
                mapStateController.mCurrentState.addCarSizeRegulationMarker()
                route.getGuidePointsFor(route.searchIdentifier)
            }

            // 到着時刻の設定
            route.findRoute(route.searchIdentifier)?.let { routeSummary ->
                val markerManager = mapStateController.mCurrentState.mapFragment.markerLayer.markerManager
                // Callout labels are changed while holding the map context lock, so other holders
                // of that lock never see the marker list mid-update.
                synchronized(markerManager.mapContext.lock) {

                    // 出発地
                    markerManager.markers.find { it.markerType == MarkerType.DEPARTURE }?.let {
                        val callout = it.callout?.apply {
                            routeSummary.departureTime?.let { pair ->
                                findViewById<TextView>(R.id.arrived_time_label)?.text = DateFormat.TIME_SPLIT_COLON.toString(pair)
                            }
                        }
                        // The edited callout is written back through the setter. A marker without
                        // a callout keeps null.
                        it.callout = callout
                    }
                    // 目的地
                    markerManager.markers.find { it.markerType == MarkerType.DESTINATION }?.let {
                        val callout = it.callout?.apply {
                            routeSummary.arrivalTime?.let { pair ->
                                findViewById<TextView>(R.id.arrived_time_label)?.text = DateFormat.TIME_SPLIT_COLON.toString(pair)
                            }
                        }
                        it.callout = callout
                    }
                    // 経由地
                    markerManager.markers.filter { it.markerType == MarkerType.VIA }.forEachIndexed { i, it ->
                        val callout = it.callout?.apply {
                            // The i-th via marker gets the i-th pass time. A missing time leaves
                            // that label as it was.
                            routeSummary.viaPassTimes?.getOrNull(i)?.let { pair ->
                                findViewById<TextView>(R.id.arrived_time_label)?.text = DateFormat.TIME_SPLIT_COLON.toString(pair)
                            }
                        }
                        it.callout = callout
                    }
                }
            }
            reapplyViaArrivalTimeCalloutVisibleIfNeeded()

            // The map is fitted only when fitting is enabled. The region is also kept in
            // routeRegion.
            if (isFitRoute) {
                route.findRoute(route.searchIdentifier)?.let {
                    it.routeResult?.region?.let { region ->
                        routeRegion = region
                        navigator?.setMapRegion(region)
                    }
                }
            }
        }
    }

    private fun selectedAvoidancePriority(): RoutePriority {
        // EASY and FREE_CASUAL are reported as RECOMMEND, and no selection also yields RECOMMEND.
        return when (selectedSummaryViewModel.value?.priority?.value) {
            RoutePriority.EASY,
            RoutePriority.FREE_CASUAL -> RoutePriority.RECOMMEND
            else -> selectedSummaryViewModel.value?.priority?.value ?: RoutePriority.RECOMMEND
        }
    }

    private fun sendAvoidanceEvent(itemId: String) {
        AnalyticsLogger.logSelectContent("ルート検索結果v7", itemId)
    }

    /**
     * ルート検索時間計測（終了）
     */
    private fun sendFinishRouteSearchLog() {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            commonLogUseCase.postRouteSearchPerformanceEnd()
        }
    }

    /**
     * Sends the same select-content log as an avoidance tap, plus the navigation start event.
     */
    private fun sendFirebaseEvent(itemId: String) {
        AnalyticsLogger.logSelectContent("ルート検索結果v7", itemId)
        AnalyticsLogger.logEvent("nt_tap_startnavi")
    }

    private fun sendLogSelectedRoutePriority(contentType: String) {
        // Any exception here is dropped, so a logging failure never reaches the caller.
        try {
            val selectedItem = selectedSummaryViewModel.value
            val priority = selectedItem?.priority?.value?.let { priority ->
                when (priority.ordinal) {
                    0 -> R.string.route_result_log_parameter_old_recommend
                    else -> when (priority.ordinal) {
                        0 -> R.string.route_result_log_parameter_new_recommend
                        else -> priority.shortNameResId
                    }
                }
            }
            val index = selectedItem?.tabIndex
            // A null tabIndex falls back to the first tab. A missing list, an index out of range
            // or a non-car identifier gives null, and then no log is sent.
            val carSearchIdentifier = (tabIdentifiers?.getOrNull(index ?: 0) as? NTCarRouteSummary.CarSearchIdentifier)

            if (priority != null && carSearchIdentifier != null) {
                navigator?.sendLogSelectedRoutePriority(
                    contentType,
                    priority,
                    carSearchIdentifier.depth,
                    carSearchIdentifier.jamAvoidance
                )
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * displacement に該当する括りを基準としてAdjustのイベントを分けて送信
     * displacement がnullの場合は未設定のイベントを送信
     */
    private fun sendRouteSearchStartAdjustEvent(displacement: Int?) {
        // The general start event is always sent first, also when no displacement is set. The
        // bucket event follows.
        Adjust.trackEvent(AdjustEvent(AnalyticsEvent.ROUTE_SEARCH_START.adjustToken))

        // 排気量が設定されていない場合
        if (displacement == null) {
            Adjust.trackEvent(AdjustEvent(AnalyticsEvent.ROUTE_SEARCH_START_NONE.adjustToken))
            return
        }

        // Picks the smallest CarType whose displacement is at least the given value. A value above
        // every CarType's displacement finds none, so the null result falls to the else branch.
        val filteredCarTypeList = CarType.values().filter { it.displacement >= displacement }
        val minCarType = filteredCarTypeList.minByOrNull { it.displacement }
        val event = when (minCarType) {
            CarType.UP_TO_FIFTY_CC -> AnalyticsEvent.ROUTE_SEARCH_START_50
            CarType.UP_TO_125_CC -> AnalyticsEvent.ROUTE_SEARCH_START_125
            CarType.UP_TO_250_CC -> AnalyticsEvent.ROUTE_SEARCH_START_250
            CarType.UP_TO_400_CC -> AnalyticsEvent.ROUTE_SEARCH_START_400
            CarType.UP_TO_549_CC -> AnalyticsEvent.ROUTE_SEARCH_START_549
            else -> AnalyticsEvent.ROUTE_SEARCH_START_550_OVER
        }

        Adjust.trackEvent(AdjustEvent(event.adjustToken))
    }
}
