/*
 * Sets a received spot as the destination of a new reroute section and opens a route preview with
 * it; throws NavigationError with NoLocationReason when no section can be created.
 */
package app.lanrazo

import app.car.util.getScreenManagerOrNull
import app.car.util.toNTRouteSpot
import app.brivadex.RoutePreviewScreen
import com.sysazo.local.bike.data.Spot

class SetDestinationFunction(private val session: MenuScreen, private val emitter: io.reactivex.SingleEmitter) : Function1<Spot, Unit> {
    override fun invoke(spot: Spot) {
        // Nothing runs once emitter.d() is true.
        if (emitter.d()) return
        (session.naviApi.createRerouteSection() ?: throw NavigationError(NavigationError.Reason.NoLocationReason)).also { calcRouteSection ->
            val routeSpot = spot.toNTRouteSpot()
            calcRouteSection.setDestinationSpot(routeSpot)
            session.getScreenManagerOrNull()?.f(RoutePreviewScreen(session.carContext, session.mapApi, session.naviApi, calcRouteSection, session.kodein))
        }
    }
}
