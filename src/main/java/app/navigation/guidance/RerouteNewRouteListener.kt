/*
 * Handles a search for a new route. On success, rerouteNewRoute is called with the route alone,
 * with no voice type, and the route is emitted as a success on cameraSubject. On failure, nothing
 * is rerouted, and a RouteSearchError with the section and the error code is emitted on
 * cameraSubject.
 */
package app.navigation.guidance

import app.map.control.MapResult.MapResultError
import app.map.control.MapResult.MapResultSuccess
import app.map.control.RouteSearchError
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.search.NTRouteSection

class RerouteNewRouteListener(
    private val parent: ConnectionTask,
    section: NTRouteSection
) :
    SectionRouteSearchTask(section) {

    override fun onStartedRouteSearch(session: NTRouteSection) {}

    override fun onCompletedRouteSearch(route: RouteSearchSession) = parent.searchService.run {
        searchController.run {
            rerouteNewRoute(route)
            stateHolder.cameraSubject.emit(MapResultSuccess(route))
        }
    }

    override fun onFailedRouteSearch(section: NTRouteSection, error: Int) = parent.searchService.run {
        searchController.stateHolder.cameraSubject.emit(
            MapResultError(RouteSearchError(section, error))
        )
    }
}
