/*
 * Converts a selected spot to a route spot and pushes an action screen for it. It does nothing
 * when no screen manager is available.
 */
package app.reroute

import app.car.util.getScreenManagerOrNull
import app.car.util.toNTRouteSpot
import com.sysazo.local.bike.data.Spot

class SpotSelectedHandler(private val screen: LanraZoScreen) : (Spot) -> Unit {

    override fun invoke(spot: Spot) {
        getScreenManagerOrNull(screen)?.run {
            push(SpotActionScreen(screen.carContext, screen.naviApi, spot.toNTRouteSpot(), screen.kodein))
        }
    }
}
