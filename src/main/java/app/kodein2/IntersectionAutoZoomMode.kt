/*
 * Route-change mode that zooms the map in as the target guide point nears and restores the zoom
 * when guidance stops or ends. All zoom state lives in the lazily created zoomController.
 * pendingZoom holds the last distance that triggered a zoom, and targetZoom is the level
 * startNavigation animates to. onGuidanceUpdate sets the route overlay's visibility, zoom range
 * and arrow position, refreshes the markers, runs the distance-band zoom logic and finally passes
 * the data to naviPartsApis. The lifecycle overrides are final and call super before they touch
 * zoom state.
 */
package app.kodein2

import android.content.Context
import app.carlocation.NaviArguments
import app.drawable.NaviApis
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.map.control.PanelCallbacks
import app.map.control.ZoomRestorer
import app.navi.guidance2.GuideStatus
import navigation.view.NavigationView
import app.util8.getTargetGuidePoints
import app.util8.isHighwayToHighway
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.map.MapFragment
import com.sysazo.naviparts.NaviPartsType
import org.kodein.di.KodeinAware
import com.sysazo.local.bike.data.setting.MapZoomLevel
import org.kodein.di.generic.instance

/**
 * 交差点拡大モード
 *
 * 交差点案内時のズーム自動調整を行う。
 * ズーム状態（pendingZoom, targetZoom）は [ZoomRestorer] で管理する。
 */
open class IntersectionAutoZoomMode(
    context: Context,
    kodeinAware: KodeinAware,
    mapStateType: MapStateType,
    naviApis: NaviApis,
    mapApis: MapFragment,
    naviPartsApis: NavigationView,
) : RouteChangeHandler(context, kodeinAware, mapStateType, naviApis, mapApis, naviPartsApis) {

    /**
     * Created on first access, so NavigationSettingUseCase is resolved only then, and every later call
     * shares this one instance and its pendingZoom and targetZoom.
     */
    val zoomController: ZoomRestorer by lazy {
        val naviSettingUseCase: NavigationSettingUseCase by kodeinAware.instance()
        ZoomRestorer(naviSettingUseCase, mapApis, naviPartsApis)
    }

    /**
     * 現在の案内表示タイプを取得
     * @return ORDINARY_ROAD（一般道路案内）
     */
    override fun getNaviPartsType(): NaviPartsType? {
        return NaviPartsType.NAVIGATION_ORDINARY_ROAD
    }

    /**
     * 案内を停止して地図の状態を再適用する
     * @param mode 現在のモード
     */
    final override fun onStateExit(nextState: MapStateType?) {
        super.onStateExit(nextState)
        // applyMapState runs after the base exit handling, so the map state is reapplied on top of
        // whatever super left.
        applyMapState()
    }

    /**
     * 案内状態を初期化（交差点ズーム状態も含む）
     */
    final override fun resetGuidance() {
        super.resetGuidance()
        // With targetZoom cleared, the auto-zoom check in onGuidanceUpdate depends on the current
        // zoom lying in the METER_500 to METER_20 range, and startNavigation animates with a null
        // level.
        zoomController.targetZoom = null
    }

    /**
     * 案内停止時の処理（交差点ズーム状態も復元）
     */
    final override fun stopGuidance() {
        super.stopGuidance()
        // The zoom is restored after the base stop handling; endGuidance below follows the same
        // order.
        zoomController.restoreZoom()
    }

    /**
     * 案内終了時の処理（交差点ズーム状態も復元）
     */
    final override fun endGuidance() {
        super.endGuidance()
        zoomController.restoreZoom()
    }

    /**
     * 地図表示モード変更時の処理
     */
    final override fun setMapDirection(mapDirection: MapDirection) {
        // Only delegates to super; because it is final, subclasses cannot change direction
        // handling.
        super.setMapDirection(mapDirection)
    }

    /**
     * ナビゲーション開始時に交差点ズームを再評価する
     * @param arguments ナビゲーション引数
     */
    final override fun startNavigation(flag: Boolean, isGuided: Boolean, arguments: NaviArguments) {
        super.startNavigation(flag, isGuided, arguments)
        // 交差点ズーム状態はzoomControllerで管理
        if (zoomController.isLocked) return // その間はズームを変えない
        zoomController.pendingZoom = null // 交差点のズーム再評価のため
        // Unguided starts wait 1000 ms before animating; guided starts animate at once.
        val delay = if (isGuided) 0L else 1000L
        zoomController.animateZoom(zoomController.targetZoom, delay, PanelCallbacks(zoomController))
    }

    /**
     * 案内情報更新時の処理
     * 経路表示とマーカーを更新し、交差点ズームレベルを計算・適用する。
     * @param guidanceInfo 最新の案内情報
     */
    final override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, location: CurrentLocation, status: GuideStatus) {
        val targetType = GuidanceInfo.GuidanceTargetType.TARGET
        // Finds the target guide point, which is looked up again below for its distance; if it or
        // its guidePoint is null, the overlay keeps its current state.
        val guideItem = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(targetType))
        if (guideItem != null) {
            val guidePoint = guideItem.guidePoint
            if (guidePoint != null) {
                // 案内地点に合わせて経路表示の状態・表示ズーム範囲・位置を更新する
                // The route overlay's guide arrow (RouteGuideArrow), drawn by its RouteGuideLayer.
                val overlay = mapApis.routeOverlay.routeLayer
                if (overlay != null) {
                    // A null result from isDuringNavigation counts as not navigating, so the
                    // overlay is hidden.
                    if (naviApis.naviManager.isDuringNavigation() == true) {
                        // 種別 38, 2, 1 を含まない案内地点でのみ有効にする
                        if (!guidePoint.guidePointTypes.contains(38) && !guidePoint.guidePointTypes.contains(2)
                            && !guidePoint.guidePointTypes.contains(1)
                        ) {
                            overlay.visible = true
                            // Each overlay change is followed by a render request on its layer's
                            // parent; the request is skipped when options is null.
                            overlay.options?.let { it.layer.parent.requestRender() }
                        } else {
                            overlay.visible = false
                            overlay.options?.let { it.layer.parent.requestRender() }
                        }
                    } else {
                        overlay.visible = false
                        overlay.options?.let { it.layer.parent.requestRender() }
                    }
                    if (guidePoint.isHighwayToHighway) {
                        // At highway-to-highway points the overlay shows from zoom table entry 8
                        // upward, at other points from entry 10 upward, in both cases up to
                        // ZOOM_MAX_LEVEL.
                        overlay.zoomRange = NTZoomRange(MapConfig.ZOOM_TABLE[8], MapConfig.ZOOM_MAX_LEVEL)
                        overlay.options?.let { it.layer.parent.requestRender() }
                    } else {
                        overlay.zoomRange = NTZoomRange(MapConfig.ZOOM_TABLE[10], MapConfig.ZOOM_MAX_LEVEL)
                        overlay.options?.let { it.layer.parent.requestRender() }
                    }
                    val subRouteIndex = guidePoint.subRouteIndex
                    val linkIndex = guidePoint.linkIndex
                    synchronized(overlay) {
                        // While the overlay's lock is held, the arrow is placed at the guide
                        // point's sub-route and link with offset 0, and a render is requested.
                        overlay.arrow.setRoutePosition(subRouteIndex, linkIndex, 0)
                        overlay.options?.let { it.layer.parent.requestRender() }
                    }
                }
            }
        }
        // Markers are refreshed on every update, even when there is no guide item or guide point.
        // The same marker set as the ordinary-road mode, each refreshed from a fresh cache, with
        // the guided route's result for the hook-turn markers.
        updateRecentGuidePointMarker(context, guidanceInfo, true)
        updateGuideStopSignMarker(context, guidanceInfo, resetCache = true, isDriving = true)
        updateNoEntryMarker(context, guidanceInfo)
        updateWrongEntryMarker(context, guidanceInfo)
        val route = naviApis.naviManager.getGuidanceRoute()
        val routeResultPointer: Long? =
            route?.findRoute(route.searchIdentifier)?.routeResult?.routeResultPointer
        updateZalroLixMarkers(context, guidanceInfo.getTargetGuidePoints(), routeResultPointer, true)
        updateTrafficLightMarker(guidanceInfo, resetCache = true, showAll = false)

        // --- カスタム ズーム判定ロジック ---
        val controller = zoomController
        // Runs only with auto zoom on and nothing loading, and either a targetZoom is set or the
        // zoom lies within METER_500 to METER_20 inclusive.
        if (controller.naviSettingUseCase.isIntersectionAutoZoom() &&
            !controller.naviPartsApis.getLoadingObservable().get() &&
            (controller.targetZoom != null ||
                !(controller.getCurrentZoom() < MapZoomLevel.METER_500.zoomIndex) &&
                !(controller.getCurrentZoom() > MapZoomLevel.METER_20.zoomIndex))
        ) {
            val isDynamic =
                controller.naviPartsApis.getNavigationInfo() == NaviPartsType.NAVIGATION_ORDINARY_ROAD
            if (controller.targetZoom != null || isDynamic) {
                val distance = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(targetType))?.distanceMeters
                // A distance equal to pendingZoom is skipped, so repeated updates at the same
                // distance don't restart the animation; startNavigation clears pendingZoom to
                // force a new check.
                if (distance != null && distance != controller.pendingZoom) {
                    // Nearest band first. For example, at 200 m with the zoom below METER_50, the
                    // map animates to METER_50.
                    if (distance <= 150 && controller.getCurrentZoom() < MapZoomLevel.METER_20.zoomIndex) {
                        // In each band the zoom is saved before zooming in, the map animates over
                        // 3000 ms and pendingZoom records the distance. A band is passed over when
                        // the current zoom is not below its level's index, and the next band is
                        // tried.
                        controller.saveZoomIfAbsent()
                        controller.animateZoom(MapZoomLevel.METER_20.zoomIndex, 3000L, null)
                        controller.pendingZoom = distance
                    } else if (distance <= 250 && controller.getCurrentZoom() < MapZoomLevel.METER_50.zoomIndex) {
                        controller.saveZoomIfAbsent()
                        controller.animateZoom(MapZoomLevel.METER_50.zoomIndex, 3000L, null)
                        controller.pendingZoom = distance
                    } else if (distance <= 350 && controller.getCurrentZoom() < MapZoomLevel.METER_100.zoomIndex) {
                        controller.saveZoomIfAbsent()
                        controller.animateZoom(MapZoomLevel.METER_100.zoomIndex, 3000L, null)
                        controller.pendingZoom = distance
                    } else if (distance <= 450 && controller.getCurrentZoom() < MapZoomLevel.METER_200.zoomIndex) {
                        controller.saveZoomIfAbsent()
                        controller.animateZoom(MapZoomLevel.METER_200.zoomIndex, 3000L, null)
                        controller.pendingZoom = distance
                    } else if (distance > 450) {
                        // Beyond 450 m the zoom is restored. Within a band whose level is already
                        // reached nothing changes and pendingZoom keeps its old value: 500 m
                        // restores, while 400 m with the zoom not below METER_200's index does
                        // nothing.
                        controller.restoreZoom()
                    }
                }
            }
        }

        // Runs on every update, whether or not the overlay or the zoom changed.
        naviPartsApis.showNavigationResult(guidanceInfo, location, status)
    }
}
