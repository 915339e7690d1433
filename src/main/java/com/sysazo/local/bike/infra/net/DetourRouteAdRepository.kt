/*
 * Drives a detour-route suggestion during navigation from a cached list of detour route ads, of
 * which only the first entry is ever read. After setDetourRouteAd fills the cache,
 * startObserveNaviState subscribes to the map controller's streams. Navigation start and each
 * reroute place markers on the detour areas the route crosses and record the first coordinate of
 * each crossing link. Guidance updates then enqueue one tagged detour search once the user comes
 * within the target distance window of such a point. A successful result is shown, spoken and
 * logged, while shared flags limit this to one search in flight and one suggestion per navigation.
 */
package com.sysazo.local.bike.infra.net

import android.text.TextUtils
import map.traffic.AnchorPosition
import io.reactivex.disposables.Disposable
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.render.layer.marker.MarkerScaleAnimation
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.routesearch.route.NTNvRouteLink
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.detourroutead.DetourPoint
import com.sysazo.local.bike.data.detourroutead.DetourRouteAd
import com.sysazo.local.bike.data.detourroutead.DetourRouteOriginalRouteSummary
import com.sysazo.local.bike.data.detourroutead.TargetRoad
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.net.api.LogApi
import com.sysazo.map.manager.marker.IconIdMarker
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.naviparts.NaviPartsType
import app.navigation.guidance.CarRouteSearchListener
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.map.control.MapController
import app.map.control.MapResult
import app.map.overlay.MarkerClickListener
import service.NavigationController
import app.routesearch.RouteSearchSession
import app.tts.TtsSession
import app.util8.NTGeoLine as GeoLine
import app.util8.disposeIfNotDisposed
import app.util8.getAllRouteLinks
import app.util8.getChargeDetail
import app.util8.getNvRouteResult
import app.util8.toCoord
import app.util8.toGeoLocation
import app.util8.destinationLocation
import app.util8.originLocation
import java.util.Date
import io.reactivex.rxkotlin.subscribeBy

/**
 * Holds per-navigation suggestion state between event callbacks; startObserveNaviState must run
 * after setDetourRouteAd, because it subscribes to nothing when the cache is empty.
 */
class DetourRouteAdRepository(
    private val mapStateController: MapController, private val logApi: LogApi
) {

    /**
     * Stays null until setDetourRouteAd is called; getDetourRouteAd turns that null into an empty
     * list, so readers never see null.
     */
    private var detourRouteAdCache: List<DetourRouteAd>? = null
    /**
     * Each stream gets its own Disposable, and each subscribe in startObserveNaviState disposes
     * the old one first, so calling that method again replaces the subscriptions instead of
     * stacking them.
     */
    private var updateNavigationDisposable: Disposable? = null
    private var naviManualRerouteDisposable: Disposable? = null
    private var offRouteRerouteDisposable: Disposable? = null
    private var addViaRerouteDisposable: Disposable? = null
    private var deleteViaRerouteDisposable: Disposable? = null
    private var realTimeRerouteDisposable: Disposable? = null
    private var onFinishNewRouteSuggestionObservableDisposable: Disposable? = null
    private var naviStartedDisposable: Disposable? = null
    private var updateGuideDisposable: Disposable? = null
    private var naviEndedDisposable: Disposable? = null
    private var onSelectDetourRouteDuringNaviDisposable: Disposable? = null
    private var onSelectCurrentRouteDuringNaviDisposable: Disposable? = null
    private var detourRouteSearchDisposable: Disposable? = null
    private var logDisposable: Disposable? = null


    /**
     * The first accepted collision detour point on the current route; onCompleteDetourRouteSearch
     * passes it to the suggestion view and returns early while it is null.
     */
    private var nearDetourPoint: DetourPoint? = null
    /**
     * Start coordinates of the collision links, one per accepted detour point; onUpdateGuide
     * measures the user's distance to each of them.
     */
    private var targetCollisionPoints: List<NTGeoLocation>? = null
    /**
     * The three remaining values are captured in onUpdateGuide just before a search is enqueued,
     * then packed into the original-route summary shown next to the detour.
     */
    private var remainingTime: Long = 0L
    private var remainingDistance: Int = 0
    private var remainingCharge: Int = 0
    /**
     * Set by a real-time reroute and by debugShowRealTimeReroute; cleared when a new-route
     * suggestion finishes or navigation ends.
     */
    private var pauseDetourRouteSuggest: Boolean = false
    /**
     * Becomes true once a suggestion is shown and is reset only in onFinishNavigation, so reroutes
     * alone never allow a second suggestion.
     */
    private var showedDetourRouteSuggest: Boolean = false
    //ルート周辺に迂回対象区間をもっているかどうかを判断するボリアン。
    private var hasDetourPointOnRoute: Boolean = false
    /**
     * True from enqueueing a detour search until onCompleteDetourRouteSearch or
     * onFinishNavigation, which keeps at most one search in flight.
     */
    private var duringDetourRouteSearch: Boolean = false


    /**
     * Parses the current time-of-day and the current minute-precision datetime through their
     * DateFormat patterns, so both sides of each comparison share the same precision.
     */
    private fun enableCurrentTime(): Boolean {
        val currentTime = DateFormat.TIME.toDate(DateFormat.TIME.current())
        val currentDateTime = DateFormat.DATETIME_UNIT_MINUTE.toDate(DateFormat.DATETIME_UNIT_MINUTE.current())
        return enableDetourRouteAdPeriod(currentTime, currentDateTime)
    }

    /**
     * Returns without subscribing when no ad is cached, so it has to be called again after
     * setDetourRouteAd for anything to be observed.
     */
    fun startObserveNaviState() {
        if (getDetourRouteAd().isEmpty()) {
            return
        }
        //ナビ開始時の処理。
        naviStartedDisposable.disposeIfNotDisposed()
        // Markers go on first and target points are recorded second; when getRouteResult is null
        // no targets are set, and onUpdateGuide then finds nothing to measure.
        naviStartedDisposable = mapStateController.didStartNavi.subscribeBy(onNext = {
            addDetourRouteMarkerOnRouteIfNeeds()
            mapStateController.getRouteResult()?.let {
                setTargetPointOnRoute(it)
            }
        })

        //ナビ中の更新処理。
        updateGuideDisposable.disposeIfNotDisposed()
        updateGuideDisposable = mapStateController.updateGuide.subscribeBy(onNext = { result ->
            when (result) {
                // A success may carry no data (MapResultSuccess.data is nullable); that update is
                // skipped.
                is MapResult.MapResultSuccess -> result.data?.let { data ->
                    onUpdateGuide(
                        guidanceInfo = data.first,
                        positioningData = data.second,
                    )
                }

                else -> Unit
            }
        })

        //ルートを再検索したときの処理。
        updateNavigationDisposable.disposeIfNotDisposed()
        // Every reroute-type stream funnels into onAnyReroute, which rebuilds the flags, the
        // markers and the targets against the new route.
        updateNavigationDisposable = mapStateController.updateNavigation.subscribeBy(onNext = {
            onAnyReroute()
        })

        //手動でルートを再検索したときの処理。
        naviManualRerouteDisposable.disposeIfNotDisposed()
        naviManualRerouteDisposable = mapStateController.debugShowManualReroute.subscribeBy(onNext = {
            onAnyReroute()
        })

        //ルートから外れて自動検索が走ったときの処理。
        offRouteRerouteDisposable.disposeIfNotDisposed()
        offRouteRerouteDisposable = mapStateController.debugShowOffRouteRerouteObservable.subscribeBy(onNext = {
            onAnyReroute()
        })

        //経由地を追加して再検索が走ったときの処理。
        addViaRerouteDisposable.disposeIfNotDisposed()
        addViaRerouteDisposable = mapStateController.debugShowAddViaReroute.subscribeBy(onNext = {
            onAnyReroute()
        })

        //経由地を削除して再検索が走ったときの処理。
        deleteViaRerouteDisposable.disposeIfNotDisposed()
        deleteViaRerouteDisposable = mapStateController.deleteViaPoint.subscribeBy(onNext = {
            onAnyReroute()
        })

        //リアルタイムリルートが発生した場合は迂回ルートの提案を止める。
        realTimeRerouteDisposable.disposeIfNotDisposed()
        realTimeRerouteDisposable = mapStateController.showRealTimeReroute.subscribeBy(onNext = {
            pauseDetourRouteSuggest = true
        })

        //新ルート提案が終了したときの処理。
        onFinishNewRouteSuggestionObservableDisposable.disposeIfNotDisposed()
        // Unpauses suggestions whether or not the route changed, but only a changed route rebuilds
        // the collision state.
        onFinishNewRouteSuggestionObservableDisposable = mapStateController.onFinishNewRouteSuggestion.subscribeBy(onNext = { isRouteChanged ->
            pauseDetourRouteSuggest = false
            if (isRouteChanged) {
                onAnyReroute()
            }
        })

        //ナビ終了時の処理。
        naviEndedDisposable.disposeIfNotDisposed()
        // Only a success result resets the state; any other MapResult leaves the flags and markers
        // in place.
        naviEndedDisposable = mapStateController.debugShowNaviEnded.subscribeBy(onNext = {
            if (it is MapResult.MapResultSuccess) {
                onFinishNavigation()
            }
        })

        //迂回ルートの検索が終わった時のイベント受信。
        detourRouteSearchDisposable.disposeIfNotDisposed()
        // Only a successful result that carries a route session reaches
        // onCompleteDetourRouteSearch; a failure leaves duringDetourRouteSearch set until
        // navigation ends.
        detourRouteSearchDisposable = mapStateController.newRouteSuggest.subscribeBy(onNext = { result ->
            if (result is MapResult.MapResultSuccess) {
                result.data?.let { onCompleteDetourRouteSearch(it) }
            }
        })

        //迂回ルートを選択したときの処理。
        onSelectDetourRouteDuringNaviDisposable.disposeIfNotDisposed()
        // Clearing hasDetourPointOnRoute makes onUpdateGuide skip all further searches on the
        // chosen detour until a reroute recomputes it; the log is sent only when the first ad has
        // a caseId.
        onSelectDetourRouteDuringNaviDisposable = mapStateController.onSelectDetourRouteDuringNavi.subscribeBy(onNext = {
            hasDetourPointOnRoute = false
            getDetourRouteAd().firstOrNull()?.caseId?.let { caseId ->
                sendLog(
                    mapOf(
                        "tag" to "media_detour_route",
                        "action" to "start_navigation_detour_route",
                        "caseId" to caseId,
                        "displayScene" to "route_navigation"
                    )
                )
            }
        })
        //現在ルートに戻ったときの処理。
        onSelectCurrentRouteDuringNaviDisposable.disposeIfNotDisposed()
        onSelectCurrentRouteDuringNaviDisposable = mapStateController.onSelectCurrentRouteDuringNavi.subscribeBy(onNext = {
        })
    }

    //今日の日付に広告が表示されるかどうかを判定する。
    //使用される対象区画に含まれるかどうかはまた別。
    fun enableDetourRouteAdPeriod(targetTime: Date?, targetDateTimeUnitMinute: Date?): Boolean {
        val detourRouteAd = getDetourRouteAd().firstOrNull() ?: return false
        return (targetTime?.equals(detourRouteAd.getDetourEndTimeDate()) == true || targetTime?.before(detourRouteAd.getDetourEndTimeDate()) == true) &&
                (targetTime == detourRouteAd.getDetourStartTimeDate() || targetTime?.after(detourRouteAd.getDetourStartTimeDate()) == true) &&
                (targetDateTimeUnitMinute == detourRouteAd.getEndDateTime() || targetDateTimeUnitMinute?.before(detourRouteAd.getEndDateTime()) == true)
    }

    fun setDetourRouteAd(list: List<DetourRouteAd>) {
        this.detourRouteAdCache = list
    }

    fun getDetourRouteAd(): List<DetourRouteAd> {
        return this.detourRouteAdCache ?: listOf()
    }

    /**
     * Returns 0 when no ad is cached; onUpdateGuide passes the value to
     * setConsiderSpecialTrafficRegulations on the detour section.
     */
    fun getDetourRouteMexaId(): Int {
        return getDetourRouteAd().firstOrNull()?.mexaId ?: 0
    }

    //ルート上で迂回対象区間にかかる迂回地点を返す。
    //出発地・目的地・経由地が迂回対象区間内にある場合は空を返す。
    fun getCollisionDetourPoint(guidanceRoute: RouteSearchSession?): List<DetourPoint> {
        getDetourRouteAd().firstOrNull()?.let { detourRouteAd ->
            val collisionPoints = mutableListOf<DetourPoint>()
            if (detourRouteAd.detourPoints.isNotEmpty()) {
                detourRouteAd.detourPoints.forEach { detourPoint ->
                    val rect = NTGeoRect()
                    rect.intersect(
                        NTGeoLocation(
                            detourPoint.detourRect.minLat,
                            detourPoint.detourRect.minLon
                        )
                    )
                    rect.intersect(
                        NTGeoLocation(
                            detourPoint.detourRect.maxLat,
                            detourPoint.detourRect.maxLon
                        )
                    )
                    if (containsRouteSpotInRect(rect, guidanceRoute)) {
                        return emptyList()
                    }
                    val collisionLink = findCollisionLink(guidanceRoute, rect) ?: return@forEach
                    // Only the first colliding link's category is checked: BOTH accepts any link,
                    // EXPRESS needs EXPRESS and FREE needs ORDINARY, so a point is skipped when
                    // its first link fails even if a later link would pass.
                    when (detourPoint.getTargetRoadType()) {
                        TargetRoad.BOTH -> {}
                        TargetRoad.EXPRESS -> {
                            if (collisionLink.roadCategory != NTCarRoadCategory.EXPRESS) {
                                return@forEach
                            }
                        }

                        TargetRoad.FREE -> {
                            if (collisionLink.roadCategory != NTCarRoadCategory.ORDINARY) {
                                return@forEach
                            }
                        }
                    }
                    collisionPoints.add(detourPoint)
                }
            }
            return collisionPoints
        } ?: return listOf()
    }

    //ルート上で迂回対象区間にかかるリンクを返す。
    fun getCollisionLinks(guidanceRoute: RouteSearchSession?): List<NTNvRouteLink> {
        getDetourRouteAd().firstOrNull()?.let { detourRouteAd ->
            val collisionLinks = mutableListOf<NTNvRouteLink>()
            if (detourRouteAd.detourPoints.isNotEmpty()) {
                detourRouteAd.detourPoints.forEach { detourPoint ->
                    val rect = NTGeoRect()
                    rect.intersect(
                        NTGeoLocation(
                            detourPoint.detourRect.minLat,
                            detourPoint.detourRect.minLon
                        )
                    )
                    rect.intersect(
                        NTGeoLocation(
                            detourPoint.detourRect.maxLat,
                            detourPoint.detourRect.maxLon
                        )
                    )
                    if (containsRouteSpotInRect(rect, guidanceRoute)) {
                        return emptyList()
                    }
                    val collisionLink = findCollisionLink(guidanceRoute, rect) ?: return@forEach
                    when (detourPoint.getTargetRoadType()) {
                        TargetRoad.BOTH -> {}
                        TargetRoad.EXPRESS -> {
                            if (collisionLink.roadCategory != NTCarRoadCategory.EXPRESS) {
                                return@forEach
                            }
                        }

                        TargetRoad.FREE -> {
                            if (collisionLink.roadCategory != NTCarRoadCategory.ORDINARY) {
                                return@forEach
                            }
                        }
                    }
                    collisionLinks.add(collisionLink)
                }
            }
            return collisionLinks
        } ?: return listOf()
    }

    //ルートが迂回対象区間にかかっているか判定する。
    fun isCollisionLink(guidanceRoute: RouteSearchSession?): Boolean {
        getDetourRouteAd().firstOrNull()?.let { detourRouteAd ->
            if (detourRouteAd.detourPoints.isNotEmpty()) {
                detourRouteAd.detourPoints.forEach { detourPoint ->
                    val rect = NTGeoRect()
                    rect.intersect(
                        NTGeoLocation(
                            detourPoint.detourRect.minLat,
                            detourPoint.detourRect.minLon
                        )
                    )
                    rect.intersect(
                        NTGeoLocation(
                            detourPoint.detourRect.maxLat,
                            detourPoint.detourRect.maxLon
                        )
                    )
                    if (containsRouteSpotInRect(rect, guidanceRoute)) {
                        return false
                    }
                    val collisionLink = findCollisionLink(guidanceRoute, rect) ?: return@forEach
                    when (detourPoint.getTargetRoadType()) {
                        TargetRoad.BOTH -> {}
                        TargetRoad.EXPRESS -> {
                            if (collisionLink.roadCategory != NTCarRoadCategory.EXPRESS) {
                                return@forEach
                            }
                        }

                        TargetRoad.FREE -> {
                            if (collisionLink.roadCategory != NTCarRoadCategory.ORDINARY) {
                                return@forEach
                            }
                        }
                    }
                    return true
                }
            }
            return false
        } ?: return false
    }

    /**
     * Returns the first link, in getAllRouteLinks order, that has a coordinate inside rect or a
     * segment crossing one of rect's four edges; a null route or route result gives null.
     */
    private fun findCollisionLink(guidanceRoute: RouteSearchSession?, rect: NTGeoRect): NTNvRouteLink? {
        guidanceRoute?.getNvRouteResult()?.let { routeResult ->
            val links = routeResult.getAllRouteLinks()
            //リンクの点が矩形に含まれる場合は、その時点で衝突とする。
            //含まれていない場合は、リンクの線分と矩形の各辺の交差を計算して判定する。
            for (link in links) {
                // A link with n coordinates has n - 1 segments, index-1 to index; with fewer than
                // two coordinates the loop body never runs.
                for (index in 1 until link.ndkNvRouteLinkGetCoordNum(link.nativeHandle)) {
                    val source = link.getCoordLocation(index - 1)
                    val dest = link.getCoordLocation(index)
                    val linkLine = GeoLine(source, dest)
                    if (rect.contains(source) ||
                        rect.contains(dest)
                    ) {
                        return link
                    }
                    // The four edges run corner to corner in a closed loop: min-lat side, max-lat
                    // side, then back; this catches segments that pass through the rect with both
                    // ends outside it.
                    val rectLine = listOf(
                        GeoLine(
                            NTGeoLocation(rect.minLocation.latitudeMillSec, rect.minLocation.longitudeMillSec),
                            NTGeoLocation(rect.maxLocation.latitudeMillSec, rect.minLocation.longitudeMillSec)
                        ),
                        GeoLine(
                            NTGeoLocation(rect.maxLocation.latitudeMillSec, rect.minLocation.longitudeMillSec),
                            NTGeoLocation(rect.maxLocation.latitudeMillSec, rect.maxLocation.longitudeMillSec)
                        ),
                        GeoLine(
                            NTGeoLocation(rect.maxLocation.latitudeMillSec, rect.maxLocation.longitudeMillSec),
                            NTGeoLocation(rect.minLocation.latitudeMillSec, rect.maxLocation.longitudeMillSec)
                        ),
                        GeoLine(
                            NTGeoLocation(rect.minLocation.latitudeMillSec, rect.maxLocation.longitudeMillSec),
                            NTGeoLocation(rect.minLocation.latitudeMillSec, rect.minLocation.longitudeMillSec)
                        ),
                    )
                    for (rectLi in rectLine) {
                        // Longitude serves as X and latitude as Y, both in milliseconds converted
                        // to Double before the intersection math.
                        val startPairX = linkLine.s.longitudeMillSec.toDouble()
                        val startPairY = linkLine.s.latitudeMillSec.toDouble()
                        val endPairX = linkLine.t.longitudeMillSec.toDouble()
                        val endPairY = linkLine.t.latitudeMillSec.toDouble()
                        val geo1StartX = rectLi.s.longitudeMillSec.toDouble()
                        val geo1StartY = rectLi.s.latitudeMillSec.toDouble()
                        val geo1EndX = rectLi.t.longitudeMillSec.toDouble()
                        val geo1EndY = rectLi.t.latitudeMillSec.toDouble()

                        // Zero means the two segments are parallel or collinear; such an edge is
                        // skipped, so only the endpoint check above can detect that case.
                        val denominator = (startPairX - endPairX) * (geo1StartY - geo1EndY) - (startPairY - endPairY) * (geo1StartX - geo1EndX)
                        if (denominator != 0.0) {
                            val t = ((startPairX - geo1StartX) * (geo1StartY - geo1EndY) -
                                    (startPairY - geo1StartY) * (geo1StartX - geo1EndX)) / denominator
                            val u = -((startPairX - endPairX) * (startPairY - geo1StartY) -
                                    (startPairY - endPairY) * (startPairX - geo1StartX)) / denominator
                            // t locates the crossing along the link segment and u along the edge.
                            // Example: link (0,0)→(10,0), edge (5,-5)→(5,5): denominator =
                            // (-10)(-10) = 100, t = 50/100 = 0.5, u = 50/100 = 0.5, both in [0,1],
                            // so they cross at the middle.
                            if (t in 0.0..1.0 && u in 0.0..1.0) {
                                return link
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Looks up the route for the session's searchIdentifier and checks its origin, its
     * destination, then every location in every via spot; a null session or a missing route gives
     * false.
     */
    private fun containsRouteSpotInRect(rect: NTGeoRect, guidanceRoute: RouteSearchSession?): Boolean {
        guidanceRoute?.let { routeSearchSession ->
            //出発地・目的地のチェック。
            if (rect.contains(routeSearchSession.findRoute(routeSearchSession.searchIdentifier)?.originLocation) ||
                rect.contains(routeSearchSession.findRoute(routeSearchSession.searchIdentifier)?.destinationLocation)
            ) {
                return true
            }
            //経由地のチェック。
            return routeSearchSession.findRoute(routeSearchSession.searchIdentifier)?.let { route ->
                (route.routeSection?.viaSpotList?.map { viaSpot ->
                    viaSpot.locationList
                }?.flatMap { locationList ->
                    locationList.map { it.location }
                }?.toList() ?: emptyList()).any { geoLocation ->
                    rect.contains(geoLocation)
                }
            } ?: false
        } ?: return false
    }

    /**
     * Runs on every guidance update, and after the guard it enqueues at most one search per call,
     * because it returns after the first target point inside the distance window.
     */
    private fun onUpdateGuide(
        guidanceInfo: GuidanceInfo,
        positioningData: CurrentLocation,
    ) {
        //迂回ルート提案済みの時、ルート上に迂回ポイントが存在しない時、提案停止中、および迂回ルート検索中は処理をしない。
        if (showedDetourRouteSuggest || !hasDetourPointOnRoute || pauseDetourRouteSuggest || duringDetourRouteSearch) {
            return
        }
        positioningData.location.let { userLocation ->
            targetCollisionPoints?.forEach { targetRegulationPos ->
                val distance = NTLocationUtil.getDistance(userLocation, targetRegulationPos)
                //900m以上かつ1000m以下の範囲内に進入した場合に迂回ルートの問い合わせを実施する。
                if (!(TARGET_DISTANCE_FROM <= distance && distance <= TARGET_DISTANCE_TO)) {
                    return@forEach
                }
                val specialTrafficRegulation = getDetourRouteMexaId()
                // requireNotNull throws when the route result or its priority is missing; a null
                // reroute section ends this update without searching.
                val rerouteSection = NavigationController.getInitializedInstance().createRerouteSection().apply {
                    (this as NTCarSection).priorityList = listOf(
                        RoutePriority.findById(
                            requireNotNull(mapStateController.getRouteResult()?.searchIdentifier?.priority).toInt()
                        ).priority
                    )
                } ?: return

                //残り距離と残り時間の取得。
                guidanceInfo.getGuidePointList(GuidanceInfo.GuidanceTargetType.TARGET).last()?.apply {
                    // Taken from the last TARGET guide point, so the values describe the remaining
                    // route to the final target rather than to the next point.
                    remainingDistance = distanceMeters
                    remainingTime = forecastPassSeconds
                }

                //これから通過する案内地点の料金を合計する。
                remainingCharge = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.SHOW).let { currentSectionIndex ->
                    guidanceInfo.getGuidePointList(GuidanceInfo.GuidanceTargetType.SHOW)
                        .filter { guidePoint ->
                            guidePoint.guidePoint.index >= currentSectionIndex
                        }.map {
                            it.guidePoint.getChargeDetail()?.fare
                        }.filterNotNull().sum()
                }

                mapStateController.mCurrentState.naviApis.connectionTask
                    .apply {
                        // Copies the reroute section so the special traffic regulation from
                        // getDetourRouteMexaId is set only on the detour request.
                        val detourSection = NTCarSection(rerouteSection as NTCarSection)
                        detourSection.setConsiderSpecialTrafficRegulations(specialTrafficRegulation)
                        val routeSearchRequest = CarRouteSearchListener(this, detourSection)

                        //Request識別のためにタグをつける。
                        val tag = DETOUR_ROUTE_SEARCH_TAG
                        if (!TextUtils.isEmpty(tag)) {
                            // The tag is what onFinishNavigation uses with cancelAll to drop
                            // pending detour searches; DETOUR_ROUTE_SEARCH_TAG is non-empty, so it
                            // is always set.
                            routeSearchRequest.setTag(tag)
                        }

                        //Queueに送信する。
                        NavigationController.getInitializedInstance().getRouteSearchRequestQueue()
                            .enqueue(routeSearchRequest, false)
                    }
                // Set after enqueueing so that later guidance updates return at the guard until a
                // result arrives or navigation ends.
                duringDetourRouteSearch = true
                return
            }
        }
    }

    //地図上の迂回対象区間にマーカーを表示する。
    private fun addDetourRouteMarkerOnRouteIfNeeds() {
        // Outside the ad's active time window no markers are added and hasDetourPointOnRoute is
        // left unchanged.
        if (!enableCurrentTime()) {
            return
        }
        getCollisionDetourPoint(mapStateController.getRouteResult()).let { detourPoints ->
            if (detourPoints.isNotEmpty()) {
                // Only ever set to true here; onAnyReroute and onFinishNavigation are what clear
                // it.
                hasDetourPointOnRoute = true
                detourPoints.forEach { detourPoint ->
                    val markerManager = mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
                    val marker = IconIdMarker(
                        markerManager.mapContext,
                        MarkerType.DETOUR_ROUTE_AD,
                        R.drawable.ic_detour_route_ad,
                        detourPoint.detourCoord.toGeoLocation()
                    )
                    marker.setGravity(AnchorPosition.CENTER)
                    marker.setOnMarkerClickListener(MarkerClickListener(markerManager))
                    val animation = MarkerScaleAnimation.DEFAULT
                    // Adding the marker and starting its animation both happen while holding the
                    // map lock the marker manager adds under, so they run as one step with respect
                    // to other code locking the same map.
                    synchronized(markerManager.mapContext.lock) {
                        markerManager.addMarker(marker)
                        marker.startAnimation(animation)
                    }
                }
            }
        }
    }

    /**
     * The detour point and the link starts come from two separate passes over the same route, so
     * they follow the same filtering and ordering.
     */
    private fun setTargetPointOnRoute(guidanceRoute: RouteSearchSession) {
        //迂回提案地点と、衝突したリンクの始点を設定する。
        nearDetourPoint = getCollisionDetourPoint(guidanceRoute).firstOrNull()
        targetCollisionPoints = getCollisionLinks(guidanceRoute).map {
            it.getCoordLocation(0)
        }
    }

    private fun onCompleteDetourRouteSearch(detourRoute: RouteSearchSession) {
        // Cleared before the checks, so a result that is ignored still lets onUpdateGuide start a
        // new search.
        duringDetourRouteSearch = false
        if (!mapStateController.isTrafficEnabled() ||
            mapStateController.isGuidanceEnabled() ||
            pauseDetourRouteSuggest ||
            //検索したルートも迂回対象区間にかかる場合は何もしない。
            isCollisionLink(detourRoute)
        ) {
            return
        }
        val nearDetourPoint = nearDetourPoint ?: return

        val findRouteLinkLastCoord = getCollisionLinks(mapStateController.getRouteResult()).firstOrNull()?.let { collisionLink ->
            mapStateController.getRouteResult()?.let { route ->
                route.findRoute(route.searchIdentifier)
            }?.routeResult?.let { routeResult ->
                //現在ルートの中から衝突したリンクと同じリンクを見つける。
                routeResult.getAllRouteLinks().firstOrNull { findRouteLink ->
                    collisionLink.ndkNvRouteLinkGetLinkIndex(collisionLink.nativeHandle) == findRouteLink.ndkNvRouteLinkGetLinkIndex(findRouteLink.nativeHandle)
                }?.getCoordLocation(0)
            }
        }

        // Set before the view is shown, so even when the guidance route or the last position is
        // missing and nothing appears, no further suggestion happens in this navigation; the TTS
        // and log below still run.
        showedDetourRouteSuggest = true
        val detourRouteOriginalRouteSummary = DetourRouteOriginalRouteSummary(
            remainingDistance,
            remainingCharge,
            remainingTime
        )

        // Clears the current navi-parts type before the detour suggestion is shown.
        mapStateController.mCurrentState.naviPartsApis.setNaviPartsType(NaviPartsType.NONE)
        //迂回ルートの提案を表示する。
        mapStateController.mCurrentState.apply {
            naviApis.naviManager.getGuidanceRoute()?.let { route ->
                mapFragment.garageLayer.lastPositionData?.location?.let { currentLocation ->
                    naviPartsApis.showDetourRoute(route, detourRoute, currentLocation.toCoord(), nearDetourPoint, detourRouteOriginalRouteSummary)
                }
            }
        }

        //音声で迂回ルートの提案を通知する。
        mapStateController.playTtsMessage(
            R.string.detour_route_suggest_tts_message,
            TTS_PRIORITY,
            TtsSession.MediaType2.NONE
        )

        getDetourRouteAd().firstOrNull()?.caseId?.let { caseId ->
            sendLog(
                mapOf(
                    "tag" to "media_detour_route",
                    "action" to "show_detour_route",
                    "caseId" to caseId,
                    "displayScene" to "route_navigation",
                )
            )
        }
    }

    /**
     * Resets every per-navigation flag and target but keeps the ad cache and the subscriptions, so
     * the next navigation reuses them without another startObserveNaviState call.
     */
    private fun onFinishNavigation() {
        if (nearDetourPoint != null) {
            mapStateController.removeDetourRouteMarker()
        }
        //迂回ルートの検索を取り消す。
        mapStateController.mCurrentState.naviApis.connectionTask
        NavigationController.getInitializedInstance().getRouteSearchRequestQueue()
            .cancelAll(DETOUR_ROUTE_SEARCH_TAG)
        nearDetourPoint = null
        targetCollisionPoints = null
        pauseDetourRouteSuggest = false
        hasDetourPointOnRoute = false
        showedDetourRouteSuggest = false
        duringDetourRouteSearch = false
    }

    /**
     * Does nothing when there is no route result. The flag is recomputed from isCollisionLink and
     * the time window, and the old markers are removed before new ones are added, so reroutes do
     * not leave duplicate markers.
     */
    private fun onAnyReroute() {
        mapStateController.getRouteResult()?.let {
            hasDetourPointOnRoute = isCollisionLink(it) && enableCurrentTime()
            mapStateController.removeDetourRouteMarker()
            addDetourRouteMarkerOnRouteIfNeeds()
            setTargetPointOnRoute(it)
        }
    }

    /**
     * Disposing the previous request first means only the latest log call stays subscribed; the
     * request runs on the io scheduler and is observed on the main thread.
     */
    private fun sendLog(queryMap: Map<String, String>) {
        logDisposable.disposeIfNotDisposed()
        logDisposable = io.reactivex.internal.operators.completable.CompletableObserveOn(logApi.sendEmptyLog(queryMap).subscribeOn(io.reactivex.schedulers.Schedulers.io()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe()
    }

    /**
     * Has the same effect as a showRealTimeReroute event: suggestions pause until a new-route
     * suggestion finishes or navigation ends.
     */
    fun debugShowRealTimeReroute() {
        pauseDetourRouteSuggest = true
    }

    companion object {
        /**
         * Priority passed to playTtsMessage for the spoken suggestion.
         */
        private const val TTS_PRIORITY = 5

        /**
         * Inclusive lower and upper bounds of the distance window that onUpdateGuide compares
         * against NTLocationUtil.getDistance.
         */
        private const val TARGET_DISTANCE_FROM = 900

        private const val TARGET_DISTANCE_TO = 1000

        /**
         * Public so that requests tagged in onUpdateGuide and cancelled in onFinishNavigation
         * share one value.
         */
        const val DETOUR_ROUTE_SEARCH_TAG = "detour_route_search"
    }
}
