/*
 * Turns each route section the presenter emits into the navigation's current car section and opens
 * a route preview for it. If there is no current car section, it only shows a no-location toast.
 */
package androidauto

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.Observer
import app.car.util.getScreenManagerOrNull
import app.brivadex.RoutePreviewScreen
import com.sysazo.local.bike.R

internal class SectionChangeObserver(private val screen: RouteSearchScreen, private val context: CarContext) :
        Observer<MyRoutePresenter.MyRouteSection> {
    override fun onChanged(section: MyRoutePresenter.MyRouteSection) {
        val carSection = screen.naviApi.getCurrentCarSection()
        if (carSection == null) {
            CarToast.makeText(context, R.string.common_no_current_location, CarToast.LENGTH_SHORT).show()
            return
        }
        // Clearing first keeps vias from earlier emissions from piling up. The origin is replaced
        // only when the section has one; otherwise the existing origin stays.
        carSection.clearViaSpot()

        section.origin?.let { carSection.originSpot = RouteSearchScreen.toRouteSpot(it) }
        section.vias.forEach { carSection.addViaSpot(RouteSearchScreen.toRouteSpot(it)) }

        carSection.destinationSpot = RouteSearchScreen.toRouteSpot(section.destination)

        screen.getScreenManagerOrNull()?.let { manager ->
            manager.push(
                RoutePreviewScreen(
                    context,
                    screen.mapApi,
                    screen.naviApi,
                    carSection,
                    screen.kodein
                )
            )
        }
    }
}
