/*
 * Receives a finished search together with its diff against the previous route. When the latest
 * position has a route position and a guidance route exists, route spots are shown from the
 * guidance route, the new route, the diff and that position. Otherwise this step is skipped, and
 * in every case the route and diff are then emitted as a pair on appUrlsStore.
 */
package app.navigation.guidance

import app.map.control.MapResult.MapResultSuccess
import app.routesearch.RouteDiff
import app.routesearch.RouteSearchSession
import app.routesearch.RouteSearchTask2
import com.sysazo.components.routesearch.search.NTRouteSection
import kotlin.Pair
import service.NavigationController

class RouteDiffListener(
    private val owner: ConnectionTask,
    previousRoute: NTRouteSection
) :
    RouteSearchTask2(previousRoute) {

    override fun onRouteSearched(resultRoute: RouteSearchSession, result: RouteDiff) = owner.searchService.run {
        searchController.run {
            currentState.run {
                NavigationController.getInitializedInstance().latestPosData?.let {
                    it.source?.routePosition
                }?.let { e1 ->
                    naviApis.naviManager.getGuidanceRoute()?.let { s ->
                        naviPartsApis.showRouteSpots(s, resultRoute, result, e1)
                    }
                }
            }
            stateHolder.appUrlsStore.emit(
                MapResultSuccess(Pair(resultRoute, result))
            )
        }
    }
}
