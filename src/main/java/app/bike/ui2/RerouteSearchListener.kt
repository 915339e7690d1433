package app.bike.ui2

import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import car.auto.RemoveViaFailureAction
import com.sysazo.components.routesearch.search.NTRouteSection
import timber.log.Timber

class RerouteSearchListener(
    section: NTRouteSection,
    private val host: AutoNavigationController,
    private val onFailure: RemoveViaFailureAction,
) : SectionRouteSearchTask(section) {
    override fun onStartedRouteSearch(section: NTRouteSection) {}

    override fun onCompletedRouteSearch(route: RouteSearchSession) {
        // With no libra service on the host, the found route is dropped and onFailure is not
        // called.
        host.getLibraService()?.reroute(route)
    }

    override fun onFailedRouteSearch(section: NTRouteSection, errorCode: Int) {
        // A failure logs the error code, then runs onFailure.
        Timber.w("startRemoveNextViaReroute failed. error=%d", errorCode)
        onFailure.invoke()
    }

}
