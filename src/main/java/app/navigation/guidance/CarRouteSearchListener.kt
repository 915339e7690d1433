/*
 * Passes the outcome of a car-section route search into the search controller's regulationEnabled
 * store, reached through the parent's search service. A completed search is emitted as a success
 * carrying the route, and a failure as an error carrying the section and the error code.
 */
package app.navigation.guidance

import app.map.control.MapResult.MapResultError
import app.map.control.MapResult.MapResultSuccess
import app.map.control.RouteSearchError
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection

class CarRouteSearchListener(
    private val parent: ConnectionTask,
    section: NTCarSection
) :
    SectionRouteSearchTask(section) {

    /**
     * The start of a search needs no action; only its outcome is reported.
     */
    override fun onStartedRouteSearch(session: NTRouteSection) {}

    override fun onCompletedRouteSearch(route: RouteSearchSession) = parent.searchService.run {
        searchController.stateHolder.regulationEnabled.emit(MapResultSuccess(route))
    }

    override fun onFailedRouteSearch(section: NTRouteSection, error: Int) = parent.searchService.run {
        searchController.stateHolder.regulationEnabled.emit(
            MapResultError(RouteSearchError(section, error))
        )
    }
}
