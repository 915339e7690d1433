/*
 * Ties a route reached from the hanko site to an extra request header. Construction adds the
 * route's GPS sequence as "hanko-gps-seq", and onDestroy removes it. The companion factory decides
 * whether a connection exists at all. It returns one only for route-result or drive-route items
 * flagged as coming from that site. onShowRouteResult and onDestroy change map state only for
 * non-members, and the member check is read at each call rather than at construction.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.externalitem

import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DriveRouteDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem.RouteResultIntentDeviceActionItem
import com.sysazo.local.bike.usecase.MemberUseCase
import app.map.control.MapController

/**
 * はんこサイトからの遷移時の処理
 *
 * ルート結果のGPS Seqをリクエストヘッダに付与する
 */
class HanshinExpressSiteConnection(
    val mapStateController: MapController,
    val memberUseCase: MemberUseCase,
    private val requestHeaderManager: RequestHeaderManager,
    routeResultItem: RouteResultIntentDeviceActionItem? = null,
    driveRouteResultItem: DriveRouteDeviceActionItem? = null,
) {
    init {
        // The route-result item takes precedence. The elvis falls through to the drive item
        // whenever the first chain yields null, for example when no route-result item was given.
        routeResultItem?.gpsSequence?.let {
            requestHeaderManager.addAdditionalParam("hanko-gps-seq", it)
        } ?: driveRouteResultItem?.gpsSequence?.let {
            requestHeaderManager.addAdditionalParam("hanko-gps-seq", it)
        }
    }

    /**
     * The header is always removed, but the traffic information is hidden again only for non-members.
     */
    private fun reset() {
        if (!memberUseCase.isMember) {
            mapStateController.stopMyLocationTracking()
        }
        requestHeaderManager.removeAdditionalParam("hanko-gps-seq")
    }

    private fun showTrafficInfoIfNeeded() {
        // Members return here, so only non-members get their map selection reset.
        if (memberUseCase.isMember) return
        mapStateController.resetMapSelection()
    }

    /**
     * Without this call, the header that init added is not removed by this class.
     */
    fun onDestroy() {
        reset()
    }

    fun onShowRouteResult() {
        showTrafficInfoIfNeeded()
    }

    companion object {
        fun createHanshinExpressSiteConnection(
            mapStateController: MapController,
            memberUseCase: MemberUseCase,
            requestHeaderManager: RequestHeaderManager,
            item: DeviceActionItem
        ): HanshinExpressSiteConnection? {
            // Other item types, and route items not from the hanko site, get null. Callers must
            // therefore handle a missing connection.
            return when (item) {
                is RouteResultIntentDeviceActionItem ->
                    if (item.isFromHankoSite()) {
                        // Only routeResultItem is passed, so init reads the GPS sequence from this
                        // item.
                        HanshinExpressSiteConnection(
                            mapStateController = mapStateController,
                            memberUseCase = memberUseCase,
                            requestHeaderManager = requestHeaderManager,
                            routeResultItem = item,
                        )
                    } else null
                is DriveRouteDeviceActionItem ->
                    if (item.isFromHankoSite) {
                        // Only the drive item is passed here. Init takes the elvis branch because
                        // the route-result item is null.
                        HanshinExpressSiteConnection(
                            mapStateController = mapStateController,
                            memberUseCase = memberUseCase,
                            requestHeaderManager = requestHeaderManager,
                            driveRouteResultItem = item,
                        )
                    } else null
                else -> null
            }
        }
    }
}
