/*
 * Adapts MapStateController to RestingSpotGuideHost, passing the traffic flag and the car route's
 * id through and turning each guide request into a map warning.
 */
package app.bridge

import app.map.control.MapStateController
import app.message.MapMessage
import app.util8.getCarRouteSummary

class MapStateGuidanceHost(
    private val mapStateController: MapStateController
) : RestingSpotGuideHost {

    override val isTrafficEnabled: Boolean
        get() = mapStateController.isTrafficEnabled

    override fun showRestingSpotGuide(resId: Int, message: String) {
        // The message goes in as a single-element array, so one call shows exactly one line of
        // text.
        mapStateController.showMapWarning(arrayOf(message), resId, 2, MapMessage.Option.NONE)
    }

    override val routeId: String?
        get() = mapStateController.routeResult?.getCarRouteSummary()?.routeId
}
