/*
 * Applies a route found after a via spot was added. On success, it reroutes with the REROUTE voice
 * type and emits on mapSettingPrefStore. On failure, nothing is emitted; the section, the error
 * code and the spot go to the search service's requestAddVia.
 */
package app.navigation.guidance

import app.carlocation.GuidanceVoiceType
import app.map.control.MapResult.MapResultSuccess
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTRouteSection

class RerouteViaSpotListener(
    private val owner: ConnectionTask,
    section: NTRouteSection,
    private val spot: NTRouteSpot
) :
    SectionRouteSearchTask(section) {

    override fun onStartedRouteSearch(session: NTRouteSection) {}

    override fun onCompletedRouteSearch(result: RouteSearchSession) = owner.searchService.run {
        searchController.run {
            rerouteNewRoute(result, GuidanceVoiceType.REROUTE)
            stateHolder.mapSettingPrefStore.emit(MapResultSuccess(result))
        }
    }

    override fun onFailedRouteSearch(section: NTRouteSection, error: Int) =
        owner.searchService.requestAddVia(section, error, spot)
}
