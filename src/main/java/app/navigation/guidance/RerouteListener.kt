/*
 * Handles a reroute search. On completion, the new route is applied through rerouteNewRoute with
 * the REROUTE voice type and then emitted as a success on mapPrefAltStore. On failure,
 * rerouteNewRoute is not called, and only an error carrying the section and the error code is
 * emitted on that same store.
 */
package app.navigation.guidance

import app.carlocation.GuidanceVoiceType
import app.map.control.MapResult.MapResultError
import app.map.control.MapResult.MapResultSuccess
import app.map.control.RouteSearchError
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.search.NTRouteSection

class RerouteListener(
    private val parent: ConnectionTask,
    section: NTRouteSection
) :
    SectionRouteSearchTask(section) {

    override fun onStartedRouteSearch(session: NTRouteSection) {}

    override fun onCompletedRouteSearch(result: RouteSearchSession) = parent.searchService.run {
        searchController.run {
            rerouteNewRoute(result, GuidanceVoiceType.REROUTE)
            stateHolder.mapPrefAltStore.emit(
                MapResultSuccess(result)
            )
        }
    }

    override fun onFailedRouteSearch(section: NTRouteSection, error: Int) =
        parent.searchService.run {
            searchController.stateHolder.mapPrefAltStore.emit(
                MapResultError(RouteSearchError(section, error))
            )
        }
}
