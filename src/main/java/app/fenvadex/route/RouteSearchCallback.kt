/*
 * Turns a finished route search into display candidates and map state for FenvaDexSearchViewModel.
 * On completion it stores the session, builds one numbered row for each selected car route, draws
 * every candidate route and the route markers, and selects the first candidate. It sets status to
 * Success only after all of that. An empty candidate list, or a failed search, sets Failed
 * instead.
 */
package app.fenvadex.route

import app.bike.badge.RouteSelector
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import route.paint.RouteType
import java.util.Date

/**
 * ルート検索
 */
class RouteSearchCallback(section: NTCarSection, val searchViewModel: FenvaDexSearchViewModel) :
    SectionRouteSearchTask(section) {

    override fun onCompletedRouteSearch(result: RouteSearchSession) {
        val status = searchViewModel.status
        // routeResult is stored before selectCandidate runs below, because selectCandidate only
        // touches the map when routeResult is set.
        searchViewModel.routeResult = result

        val candidateIdentifiers =
            RouteSelector.selectBestRoutes(result, searchViewModel.routeSettingUseCase)
        val candidates = searchViewModel.candidates
        // The shared list is emptied so a later result replaces the old candidates instead of
        // adding to them.
        candidates.clear()
        var ordinaryNumber = 0
        var highwayNumber = 0
        for (identifier in candidateIdentifiers) {
            val routeSummary = result.findRouteSummary(identifier)
            // Summaries that are not car summaries are skipped and use up no number.
            if (routeSummary is NTCarRouteSummary) {
                val priorityName: String
                // Routes with a charge take the highway counter and the rest take the ordinary
                // counter. Charges 0, 500, 0 give ordinary 1, highway 1, ordinary 2.
                if (routeSummary.charge > 0) {
                    priorityName = searchViewModel.appContext.getString(
                        R.string.route_result_tab_route_name_highway,
                        ++highwayNumber
                    )
                } else {
                    priorityName = searchViewModel.appContext.getString(
                        R.string.route_result_tab_route_name_ordinary,
                        ++ordinaryNumber
                    )
                }

                // 到着時刻は現在時刻から必要時間後を加えることで逆算する
                val hours = routeSummary.time / 3600
                // Time is in seconds. 5400 gives hours 1 and minutes 30, which shows as "1時間30分".
                // 3599 shows as "59分", and leftover seconds are dropped.
                val minutes = routeSummary.time % 3600 / 60
                val necessaryTimeStr = if (hours > 0) "${hours}時間${minutes}分" else "${minutes}分"
                // The arrival time is the clock at callback time plus the route time in
                // milliseconds, so it does not move forward later.
                val arrivalTimeStr = FenvaDexRouteCandidate.timeFormat.format(Date(System.currentTimeMillis() + routeSummary.time * 1000L))
                // Integer division truncates, so 12345 m shows as "12km" and anything under 1000 m
                // as "0km".
                val distanceStr = "${routeSummary.distance / 1000}km"
                val totalTollInt = routeSummary.charge

                candidates.add(
                    FenvaDexRouteCandidate(
                        identifier,
                        priorityName,
                        necessaryTimeStr,
                        arrivalTimeStr = arrivalTimeStr,
                        distanceStr,
                        totalTollInt
                    )
                )
            }
        }

        // This also covers a result where every identifier was skipped. In that case routeResult
        // is still set, but the map is left unchanged.
        if (candidates.isEmpty()) {
            status.set(SearchStatus.Failed)
        } else {
            // The map state is reset before the candidate routes are drawn, so only this result's
            // routes are added.
            searchViewModel.mapStateController.resetState()
            // 候補をマップに表示
            for (candidate in candidates) {
                searchViewModel.mapStateController
                    .addRoute(
                        result,
                        identifier = candidate.identifier,
                        type = RouteType.MAIN_ROUTE
                    )
            }
            // Spot markers are cleared before the route markers are added, so the two marker sets
            // are not shown together.
            searchViewModel.mapStateController.clearSpotMarkers()
            // The departure, via and destination markers of the result, without time balloons.
            searchViewModel.mapStateController
                .addRouteMarker(
                    route = result,
                    showTime = false
                )

            // 最初の項目を選択
            searchViewModel.selectCandidate(candidates.first())
            // Success is set only after selectCandidate, so observers that copy selectedCandidate
            // on Success get the first candidate.
            status.set(SearchStatus.Success)
        }
    }

    override fun onFailedRouteSearch(section: NTRouteSection, errorCode: Int) {
        // A failed search leaves candidates and routeResult as they were and changes only the
        // status.
        searchViewModel.status.set(SearchStatus.Failed)
    }

    override fun onStartedRouteSearch(section: NTRouteSection) {
        // NO OP
    }
}
