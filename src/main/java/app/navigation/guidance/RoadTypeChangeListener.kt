/*
 * Handles the search that follows a road-type change. A found route restarts the route search
 * through the search service. On failure, the section and error code go to handleSectionFailure
 * first, and then a short not-found toast is shown using the current state's context.
 */
package app.navigation.guidance

import android.widget.Toast
import app.carlocation.RoadType
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.R

class RoadTypeChangeListener(
    private val owner: ConnectionTask,
    section: NTCarSection,
    private val roadType: RoadType
) :
    SectionRouteSearchTask(section) {

    override fun onStartedRouteSearch(session: NTRouteSection) {}

    override fun onCompletedRouteSearch(route: RouteSearchSession) = owner.searchService.run {
        restartRouteSearch(route)
    }

    override fun onFailedRouteSearch(section: NTRouteSection, error: Int) = owner.searchService.run {
        handleSectionFailure(section, error)
        searchController.currentState.run {
            Toast.makeText(context, R.string.navi_change_road_type_not_found, Toast.LENGTH_SHORT).show()
        }
    }
}
