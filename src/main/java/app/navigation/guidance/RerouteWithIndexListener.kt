/*
 * Handles a reroute search tied to an index. Success reroutes with the REROUTE voice type and
 * emits the result on mapIconPrefStore. Failure emits a SkipRerouteSearchError that carries the
 * index given at construction along with the section and the error code.
 */
package app.navigation.guidance

import app.carlocation.GuidanceVoiceType
import app.map.control.MapResult.MapResultError
import app.map.control.MapResult.MapResultSuccess
import app.map.control.SkipRerouteSearchError
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.search.NTRouteSection

class RerouteWithIndexListener(
    private val owner: ConnectionTask,
    section: NTRouteSection,
    private val index: Int
) :
    SectionRouteSearchTask(section) {

    override fun onStartedRouteSearch(session: NTRouteSection) {}

    override fun onCompletedRouteSearch(result: RouteSearchSession) = owner.searchService.run {
        searchController.run {
            rerouteNewRoute(result, GuidanceVoiceType.REROUTE)
            stateHolder.mapIconPrefStore.emit(
                MapResultSuccess(result)
            )
        }
    }

    override fun onFailedRouteSearch(section: NTRouteSection, error: Int) =
        owner.searchService.run {
            searchController.stateHolder.mapIconPrefStore.emit(
                MapResultError(SkipRerouteSearchError(section, index, error))
            )
        }
}
