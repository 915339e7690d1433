/*
 * Runs one feature-course route search at a time. It builds a car section from the departure,
 * arrival and via points, applies fixed search conditions, then subscribes for the first result on
 * the map controller's heading subject before starting the search under a fresh random tag. A
 * success carrying a session draws the main route and its markers and then calls onSuccess, while
 * an error or an empty session calls onFailure. The disposable and the tag are the only shared
 * state. Cancelling disposes the subscription, which in turn cancels the map-side search for that
 * tag.
 */
package com.sysazo.local.bike.presentation.featurecourse

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import io.reactivex.disposables.Disposable
import app.map.control.MapController
import app.map.control.MapResult
import app.map.control.RouteSearchError
import route.paint.RouteType
import app.routesearch.RouteSearchSession
import app.util8.disposeIfNotDisposed
import java.util.UUID

/**
 * 特色コースのルート検索コーディネータ。
 */
class FeatureCourseRouteSearchCoordinator(
    private val mapStateController: MapController,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private val isFerry: Boolean
) {

    /** search lifecycle disposable */
    private var searchDisposable: Disposable? = null

    /** 現在の検索tag */
    private var searchTag: String? = null

    /**
     * 経由地。`isVirtualSpot = true` の場合、その地点では音声案内を行わない。
     */
    data class ViaPoint(
        val coord: Coord,
        val isVirtualSpot: Boolean
    )

    /**
     * 経路検索を開始する。同時実行は想定しない (複数呼ばれた場合は前回を cancel)。
     */
    fun search(
        departure: Coord,
        arrival: Coord,
        viaSpots: List<ViaPoint>,
        onSuccess: (RouteSearchSession) -> Unit,
        onFailure: () -> Unit
    ) {
        // 既存リクエストがあれば cancel
        cancel()
        // マップの前回状態リセット
        mapStateController.resetState()

        /**
         * Origin and destination are set as plain locations, and via points are added in list
         * order. An empty list adds no via spots, so the route goes straight from departure to
         * arrival.
         */
        val section = NTCarSection().apply {
            setOriginSpot(NTRouteSpotLocation(NTGeoLocation(departure.lat, departure.lon)))
            setDestinationSpot(NTRouteSpotLocation(NTGeoLocation(arrival.lat, arrival.lon)))
            viaSpots.forEach { viaPoint ->
                val spot = NTRouteSpot(NTRouteSpotLocation(NTGeoLocation(viaPoint.coord.lat, viaPoint.coord.lon)))
                // virtual spot は音声案内しない
                spot.setVoiceGuide(!viaPoint.isVirtualSpot)
                addViaSpot(spot)
            }
        }

        /**
         * forceFerry is null rather than false when isFerry is false, so only the ferry case is
         * forced here.
         */
        routeSettingUseCase.applyRouteSearchCondition(
            section = section,
            isMember = memberUseCase.isMember,
            forcePriority = RoutePriority.NEW_RECOMMEND,
            forceFerry = if (isFerry) true else null,
            useFeatureCourseFixedCondition = true
        )

        /**
         * A new UUID per call keeps each tag distinct, so cancelling by tag in doOnDispose stops
         * only this request and never a later one.
         */
        val tag = generateSearchTag()
        searchTag = tag

        /**
         * The first result is taken. Disposing cancels the route search by this call's tag, so only
         * this request is cancelled.
         */
        searchDisposable = mapStateController.headingSubject.firstOrError().doOnDispose {
            mapStateController.cancelRouteSearch(tag)
        }.subscribe(
            { result -> handleSearchResult(onSuccess, onFailure, result) },
            {
                // A stream error, as distinct from a MapResultError value, also ends in onFailure.
                onFailure()
            }
        )

        /**
         * The subscription above is made before this call, so it is already listening when the
         * search starts.
         */
        mapStateController.startNormalRouteSearch(section, tag, true)
    }

    /** One route search result (FeatureCourseRouteSearchMapper calls it too). */
    internal fun handleSearchResult(
        onSuccess: (RouteSearchSession) -> Unit,
        onFailure: () -> Unit,
        result: MapResult<RouteSearchSession, RouteSearchError>
    ) {
        when (result) {
            is MapResult.MapResultSuccess -> {
                val session = result.data
                // The route is drawn before onSuccess runs, so the caller sees it on the
                // map. A success without a route counts as a failure.
                if (session == null) {
                    onFailure()
                } else {
                    redraw(session)
                    onSuccess(session)
                }
            }
            is MapResult.MapResultError -> {
                onFailure()
            }
        }
    }

    /**
     * ルートを地図に描画する。
     */
    fun redraw(route: RouteSearchSession) {
        // A session with null or empty identifiers is left undrawn, yet handleSearchResult still
        // passes it to onSuccess.
        val identifierList = route.routeIdentifiers ?: return
        val firstIdentifier = identifierList.firstOrNull() ?: return

        // Only the first identifier is drawn, and it is drawn as the main route.
        mapStateController.addRoute(route, firstIdentifier, RouteType.MAIN_ROUTE)

        mapStateController.resetTapState()
        mapStateController.addRouteMarker(route, false)
    }

    /**
     * 進行中リクエストを cancel する。
     */
    fun cancel() {
        searchDisposable.disposeIfNotDisposed()
        // Clearing the field makes isSearching return false until the next search.
        searchDisposable = null
        searchTag = null
    }

    /**
     * 経路検索中かどうか。
     */
    fun isSearching(): Boolean {
        // The property is a var, so it is copied to a local value to allow the smart cast and null
        // check.
        val disposable = searchDisposable
        return disposable != null && !disposable.isDisposed
    }

    /**
     * The tag is the prefix followed by a random UUID, for example "feature_course_route_" plus a
     * 36-character UUID string.
     */
    private fun generateSearchTag(): String = "$SearchTagPrefix${UUID.randomUUID()}"

    private companion object {
        const val SearchTagPrefix = "feature_course_route_"
    }
}
