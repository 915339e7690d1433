/*
 * Reports a completed section route search as a success on the mapOverlay store. A failure is not
 * emitted here: the section and error code are handed to the search service's
 * requestSectionReroute instead.
 */
package app.navigation.guidance

import app.map.control.MapResult.MapResultSuccess
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.search.NTRouteSection

class DefaultRouteSearchListener(
    private val parent: ConnectionTask,
    section: NTRouteSection
) :
    SectionRouteSearchTask(section) {

    override fun onStartedRouteSearch(session: NTRouteSection) {}

    override fun onCompletedRouteSearch(route: RouteSearchSession) = parent.searchService.run {
        searchController.stateHolder.mapOverlay.emit(MapResultSuccess(route))
    }

    override fun onFailedRouteSearch(achaMapSection: NTRouteSection, error: Int) =
        parent.searchService.requestSectionReroute(achaMapSection, error)
}
