/*
 * Turns section route search events into callbacks: a completed search passes its session to
 * onRouteFound, a failed one passes the section and error code to onRouteSearchFailed, and the
 * start event is ignored.
 */
package app.bike.ui2

import app.brivadex.RouteSearchFailureHandler
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.presentation.biography.RouteResultCallback

class RouteSearchCallbackAdapter(
    section: NTCarSection,
    private val onRouteFound: RouteResultCallback,
    private val onRouteSearchFailed: RouteSearchFailureHandler,
) : SectionRouteSearchTask(section) {
    override fun onStartedRouteSearch(section: NTRouteSection) {}

    override fun onCompletedRouteSearch(route: RouteSearchSession) {
        onRouteFound.invoke(route)
    }

    override fun onFailedRouteSearch(section: NTRouteSection, errorCode: Int) {
        onRouteSearchFailed.invoke(section, errorCode)
    }
}
