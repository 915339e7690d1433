/*
 * Bridges route guidance events to the Android Auto session: each override pushes the event into
 * the session's map API, navigation API, logging helpers and car-host navigation state. onError
 * runs the start-of-navigation sequence: notify the host, draw the route, start guidance,
 * optionally start the travel log and show the foreground notification. onLaneGuide mirrors it in
 * reverse and tears all of that down. The position callbacks redraw the route line and feed the
 * current location to the logging, mileage, emergency-log and settings helpers in a fixed order.
 */
package com.sysazo.auto

import androidx.car.app.CarToast
import androidx.lifecycle.Lifecycle
import app.car.util.getNavigationManager
import app.carlocation.RoadType
import app.carlocation.RouteEventListener
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.routesearch.RouteSearchSession
import app.util8.applyOriginalRouteId
import auto.guide.ForegroundNotifier
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.PreviousRouteInfo
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.dorveren.DorveRenState
import kotlinx.coroutines.launch

/**
 * Android AUTOナビ用ルートガイダンスリスナ.
 *
 * @param session セッション
 */
class AutoNavigationCallback(
    private val session: AutoSession,
) : RouteEventListener() {

    /**
     * Clears the map holder and markers, then rebuilds a plain map view from the position: route
     * line, current location, navigation stopped, all spots, view reset.
     */
    override fun onSectionStart(
        positionData: CurrentLocation,
    ) {
        val carContext = session.getCarContext()
        session.mapHolder?.clear()
        with(session.mapApi) {
            clearMarkers()
            addRouteLine(positionData)
            showCurrentLocation()
            stopNavigation()
            showAllSpots()
            resetView()
        }
        // 走行ログを保存する(手動ケース)
        session.loggingAlogManually(carContext, positionData)
        // オフピークキャンペーン走行距離
        session.offPeekCampaignManager.accumulateMileage(positionData, carContext)

        session.recordEmergencyRecentLog(positionData)
        session.settingsManager?.onPositionChanged(positionData)
    }

    /**
     * Unlike onSectionStart, nothing is cleared here; guidance, route line and current location
     * are updated in place before the trip and log helpers run.
     */
    override fun onRouteSearchResult(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
    ) {
        val carContext = session.getCarContext()
        session.mapHolder?.updateGuidance(guidanceInfo, positionData)
        // 経路地図(ライン)更新
        session.mapApi.addRouteLine(positionData)
        // 現在座標表示
        session.mapApi.showCurrentLocation()
        session.updateTrip(guidanceInfo)
        // 走行ログを保存する(手動ケース)
        session.loggingAlogManually(carContext, positionData)
        // オフピークキャンペーン走行距離
        session.offPeekCampaignManager.accumulateMileage(positionData, carContext)

        session.recordEmergencyRecentLog(positionData)
        // Only runs when a resting-spot helper exists; its guide manager gets the position first,
        // then the guidance info.
        session.restingSpotGuideHelper?.let { helper ->
            val guide = helper.guideManager
            guide.updatePosition(guidanceInfo, positionData)
            guide.updateGuidance(guidanceInfo)
        }
        session.settingsManager?.onPositionChanged(positionData)
    }

    override fun onError() {
        // ワーク情報のリセット
        session.restingSpotGuideHelper?.guideManager?.reset()
        // セッションが生成済みの場合のみNavigationManagerを取得
        val navigationManager =
            if (session.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                session.getNavigationManager()
            } else {
                null
            }
        // ナビ開始通知
        navigationManager?.navigationStarted()
        session.mapHolder?.setNavigating(true)
        val route = session.naviApi.getRoute()
        // With no current route nothing is drawn, but startNavigation below still runs.
        if (route != null) {
            with(session.mapApi) {
                showRoutePoint(route)
                // 経路地図(ライン)表示
                val sections = route.routeSection
                drawRoute(sections)
                // マーカ情報設定
                setMarkerInfo(route)
                // The destination comes from the route entry matching searchIdentifier; if that
                // entry or its result is missing, the camera stays where it is.
                val guidePoint = route.findRoute(route.searchIdentifier)
                    ?.routeResult?.getDestination()
                if (guidePoint != null) {
                    moveToLocation(guidePoint)
                }
            }
        }
        // ナビ開始
        session.naviApi.startNavigation()
        // ナビ連動の走行ログを開始
        session.settingsManager?.run {
            // The travel log starts only if navigation-linked logging is enabled, the log is still
            // in INIT and the user is a member.
            if (navigationSettingRepository.isDorveRenWithNavigation &&
                dorveRenUseCase.currentState == DorveRenState.INIT &&
                !memberRepository.isNoMember
            ) {
                // A failure is only logged as a warning, so the foreground service below is still
                // started.
                runCatching {
                    dorveRenUseCase.requestStart(true)
                }.onFailure {
                    timber.log.Timber.w(it, "failed to start the travel log service.")
                }
            }
        }
        // AUTOナビ(ナビ中)通知を表示
        session.startForegroundService(AutoServiceAction.Action.NAVIGATION_START)
    }

    /**
     * Redraws the new route; refreshMap and the camera move happen only when its destination is
     * found, and updateRoute runs either way.
     */
    override fun onReroute(
        newRoute: RouteSearchSession,
        oldRoute: RouteSearchSession?,
    ) {
        // ワーク情報のリセット
        session.restingSpotGuideHelper?.guideManager?.reset()
        with(session.mapApi) {
            showRoutePoint(newRoute)
            // 経路地図(ライン)表示
            val sections = newRoute.routeSection
            drawRoute(sections)
            val guidePoint = newRoute.findRoute(newRoute.searchIdentifier)
                ?.routeResult?.getDestination()
            if (guidePoint != null) {
                refreshMap()
                moveToLocation(guidePoint)
            }
        }

        session.naviApi.updateRoute()
    }

    /**
     * Reverses the onError sequence: resets guide work info, stops the linked travel log, notifies
     * the host that navigation ended and clears the map's navigation state.
     */
    override fun onLaneGuide(route: RouteSearchSession, pathIndices: Int) {

        session.restingSpotGuideHelper?.guideManager?.reset()

        // ナビ連動の走行ログを停止
        session.settingsManager?.run {
            if (navigationSettingRepository.isDorveRenWithNavigation &&
                dorveRenUseCase.currentState == DorveRenState.LOGGING
            ) {
                // Stopping the log is launched on the settings manager's scope, so the teardown
                // below does not wait for it.
                scope.launch { stopDorveRenForAutoSave() }
            }
        }
        // セッションが生成済みの場合のみNavigationManagerを取得
        val navigationManager =
            if (session.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                session.getNavigationManager()
            } else {
                null
            }
        // ナビ終了通知
        navigationManager?.navigationEnded()
        session.mapHolder?.setNavigating(false)
        with(session.mapApi) {
            stopNavigation()
            clearMarkers()
            resetMapState()
            refreshMap()
            showRouteSummary()
            hideSpotInfo()
        }

        session.naviApi.stopNavigation()
        // Cancels the foreground service that onError started with NAVIGATION_START.
        ForegroundNotifier.cancelForegroundService(session.getCarContext())
    }

    override fun onFinish() {
        // DO NOTHING
    }

    /**
     * Shows the same short toast whatever the road type or role is.
     */
    override fun onLevelChange(roadType: RoadType, role: Int) {
        CarToast.makeText(
            session.getCarContext(),
            R.string.navi_change_road_type_not_found,
            CarToast.LENGTH_SHORT,
        ).show()
    }

    override fun onSpot(route: RouteSearchSession, pathIndices: Int) {
        // DO NOTHING
    }

    /**
     * Passes the countdown value through with the flag set to false; onTick sets the
     * hardware-speed flag to true.
     */
    override fun onCountdown(i: Int) {
        session.mapApi.changeUseCarHardwareSpeed(i, false)
    }

    override fun onTick() {
        session.mapApi.onChangeIsUseCarHardwareSpeed(true)
    }

    override fun onCancel() {
        session.naviApi.cancelGuidance()
    }

    /**
     * The section is always stamped with the original route id from the current route and callout,
     * but a reroute is requested only while guiding and not already rerouting.
     */
    override fun requestReroute(section: NTRouteSection) {
        super.requestReroute(section)
        val naviApi = session.naviApi
        val route = naviApi.getRoute()
        section.applyOriginalRouteId(route, naviApi.getCallout())
        if (naviApi.isGuiding() && !naviApi.isRerouting()) {
            naviApi.reroute(section)
        }
    }

    /**
     * Forwards the previous-route info unchanged to the navigation API.
     */
    override fun onRouteDetail(param: PreviousRouteInfo) {
        session.naviApi.showRouteDetail(param)
    }
}
