/*
 * Car screen that hands all template building to a SpotListScreen presenter, created once at
 * construction from the map's current center.
 */
package app.car.parkingspot

import androidx.car.app.CarContext
import androidx.car.app.model.Template
import androidx.car.app.Screen
import app.auto.spots.BikeScreenComponent
import app.auto.spots.SpotListScreen
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.util8.toCoord
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuSwitchFunction1
import org.kodein.di.Kodein

internal class ParkingMapScreen
    constructor(
        carContext: CarContext,
        mapApi: MapControl,
        naviApi: NaviApi,
        kodein: Kodein,
        startNavigationOnFirstSelect: Boolean = false,
    ) : Screen(carContext), BikeScreenComponent {
        private val presenter: SpotListScreen =
            run {
                // The center is read only once here, and the same value goes to both the presenter
                // and the search action.
                val centerCoord = mapApi.center.toCoord()
                SpotListScreen(
                    bindLifecycleOwner = this,
                    mapApi = mapApi,
                    naviApi = naviApi,
                    centerCoord = centerCoord,
                    kodein = kodein,
                    startNavigationOnFirstSelect = startNavigationOnFirstSelect,
                    searchAction = MapMenuSwitchFunction1(this, centerCoord, 1),
                )
            }

        // Every template request is answered by the presenter, so this screen holds no list state
        // of its own.
        override fun onGetTemplate(): Template = presenter.buildTemplate()
    }
