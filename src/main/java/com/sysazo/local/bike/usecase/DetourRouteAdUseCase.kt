/*
 * Exposes detour-route advertising to callers by passing most requests straight to
 * DetourRouteAdRepository, which holds the ad list, the period check and the route-collision
 * queries. The one piece of logic here builds the ad detail URL. It looks up the case ID for a
 * detour ID in the ad list, then sends case ID, detour ID and display scene, in that order, as
 * parameters on a URL built from the base URL in AppUrls.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.components.routesearch.route.NTNvRouteLink
import com.sysazo.local.bike.data.detourroutead.DetourPoint
import com.sysazo.local.bike.data.detourroutead.DetourRouteAd
import com.sysazo.local.bike.infra.net.DetourRouteAdRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.DriveCommonUrl
import java.util.Date
import app.routesearch.RouteSearchSession

/**
 * 代替経路広告に関する処理をまとめたビジネスロジックを表すクラスです。
 *
 * @constructor 代替経路広告に関する処理をまとめた [DetourRouteAdUseCase] のインスタンス。
 * @param repository [DetourRouteAdRepository] のインスタンス
 * @param appUrls [AppUrls] のインスタンス
 */
class DetourRouteAdUseCase(
    private val repository: DetourRouteAdRepository,
    private val appUrls: AppUrls
) {

    /** 代替経路広告情報リスト */
    fun getDetourRouteAd(): List<DetourRouteAd> {
        // The list is fetched from the repository on every call and not kept here, so repeated
        // lookups see whatever the repository holds at that moment.
        return repository.getDetourRouteAd()
    }


    // region [Public function]
    /**
     * 代替経路広告を処理するか
     * @param targetTime 対象時間
     * @param targetDateTimeUnitMinute 対象日時単位
     */
    fun enableDetourRouteAdPeriod(targetTime: Date?, targetDateTimeUnitMinute: Date?): Boolean {
        // Both dates may be null and are handed on unchanged; how a null is treated is decided by
        // the repository.
        return repository.enableDetourRouteAdPeriod(targetTime, targetDateTimeUnitMinute)
    }

    /** 代替経路広告情報リストを持っているか */
    fun hasDetourRouteAd(): Boolean {
        return repository.getDetourRouteAd().isNotEmpty()
    }

    /**
     * パラメータを付与した代替経路詳細URL
     * @param detourId 代替経路のID
     * @param displayScene 広告の表示シーン
     */
    fun getDetourPointAdUrl(detourId: String, displayScene: String): String {
        // パラメータ準備
        val parameter: MutableMap<String, String> = LinkedHashMap()

        // case_id を設定
        val caseId = getCaseIdFromDetourId(detourId)
        // The case ID is added even when no ad matches, in which case its value is an empty
        // string.
        parameter["caseId"] = caseId

        // detour_id を設定
        parameter["detourId"] = detourId

        // display_scene を設定
        parameter["displayScene"] = displayScene

        // URLを返す
        return DriveCommonUrl.DETOUR_ROUTE_AD.createUrl(appUrls.baseUrl, parameter)
    }

    /**
     * 代替経路のIDから案件IDを取得
     * @param detourId 代替経路のID
     */
    fun getCaseIdFromDetourId(detourId: String): String {
        // Searches ads in list order and each ad's points in order, returning the first match; if
        // ads A and B both contain point "d1", A's case ID is returned.
        for (detourRouteAd in getDetourRouteAd()) {
            for (detourPoint in detourRouteAd.detourPoints) {
                if (detourPoint.detourId == detourId) {
                    // A matching ad whose caseId is null gives the same empty string as finding no
                    // match.
                    return detourRouteAd.caseId ?: ""
                }
            }
        }
        return ""
    }

    /** 現在走行中のルートに代替経路IDの通過点中が含まれていた場合、そのリストを返す */
    fun getCollisionDetourPoint(guidanceRoute: RouteSearchSession?): List<DetourPoint> {
        return repository.getCollisionDetourPoint(guidanceRoute)
    }
    /** 現在走行中のルートに代替経路のIDの通過点が含まれていた場合、その通過点に組み込まれているルートのリストを返す */
    fun getCollisionLinks(guidanceRoute: RouteSearchSession?): List<NTNvRouteLink> {
        return repository.getCollisionLinks(guidanceRoute)
    }

    /**
     * 案内ルートが代替案内をするルートとかぶっているか
     * @return true かぶっている, false かぶってない
     */
    fun isCollisionLink(guidanceRoute: RouteSearchSession?): Boolean {
        return repository.isCollisionLink(guidanceRoute)
    }

    fun startObserveNaviStateIfNeeds() = repository.startObserveNaviState()

    fun debugShowRealTimeReroute() = repository.debugShowRealTimeReroute()

    /** 代替経路広告管理IDを取得 */
    fun getDetourRouteMexaId(): Int {
        return repository.getDetourRouteMexaId()
    }
    // endregion
}
