/*
 * Builds billing parameters from a simulated route's locations and the presenter's route date and
 * time basis, then shows them on the root view if one is attached.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.presentation.routesearch.result.AfterBillingFromRouteSimulation
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation

class RouteSimulationCallback(
    private val presenter: RootViewModel
) : (List<RouteResultLocation>) -> Unit {

    override fun invoke(locationList: List<RouteResultLocation>) {
        val timeBasis = presenter.routeSettingUseCase.routeTimeBasis
        val routeDate = presenter.routeSettingUseCase.routeDate
        // Intermediate points leave out both endpoints: five locations give indices 1..3, and two
        // or fewer give null.
        val shapePointList = locationList.takeIf { it.size > 2 }?.subList(1, locationList.size - 1)
        val sharedBillingParam = AfterBillingFromRouteSimulation(
            locationList.first(),
            locationList.last(),
            shapePointList,
            routeDate,
            timeBasis
        )
        presenter.rootView?.showAfterBilling(sharedBillingParam)
    }
}
