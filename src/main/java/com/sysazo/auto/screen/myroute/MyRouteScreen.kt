/*
 * Car App Library search screen that lists saved routes from a view model and turns a selected
 * route into a car route section for a preview screen. The view model lives from lifecycle
 * onCreate to onDestroy and also acts as the SearchTemplate callback, so onGetTemplate works only
 * while it exists. A tapped item arrives through LiveData. handleRouteItemSelected then requires
 * the last known location, one of two createCarSection overloads builds a section that starts
 * there, and the result is pushed as a RoutePreviewScreen.
 */
package com.sysazo.auto.screen.myroute

import converter.CoordConverter
import converter.RouteNodeConverter
import converter.SpotConverter

import routesearch.RouteSpotFactory

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.routepreview.RoutePreviewScreen
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.value.RouteSearchSpotValue
import com.sysazo.value.ridersroute.myroute.MyRoutePlan
import com.sysazo.value.ridersroute.ridersroute.RidersRouteDetail

import repository.RidersRouteRepository

import java.util.Date

import kotlinx.coroutines.CoroutineScope

class MyRouteScreen(carContext: CarContext, manager: AutoManager) : Screen(carContext), MyRouteNavigator {
    private var viewModel: MyRouteViewModel? = null
    private val onItemSelected = Observer<MyRouteViewModel.RouteDetailItem> { item ->
        handleRouteItemSelected(
            manager = manager,
            context = carContext,
            routeItem = item,
        )
    }

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                viewModel = MyRouteViewModel(
                    navigator = this@MyRouteScreen,
                    repo = RidersRouteRepository(carContext),
                    coroutineScope = lifecycle.coroutineScope,
                )
                observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                viewModel = null
            }
        })
    }

    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onGetTemplate(): Template {
        val self = checkNotNull(viewModel)
        val isLoading = self.isLoading
        // Passing the view model as the search callback sends keyboard input straight to it. The
        // initial text is taken from its current input each time the template is rebuilt.
        val builder = SearchTemplate.Builder(self)
            .setHeaderAction(Action.BACK)
            .setShowKeyboardByDefault(false)
            .setLoading(self.isLoading)
            .setSearchHint(carContext.getString(R.string.my_route_search_hint))
            .setInitialSearchText(self.currentSearchInput)
        // The item list is set only once loading has finished, so a loading template carries no
        // list.
        if (!isLoading) {
            builder.setItemList(self.currentItemList(carContext))
        }
        return builder.build()
    }

    private fun observe() {
        checkNotNull(viewModel)
            .onItemSelected
            .observe(this, onItemSelected)
    }

    private fun handleRouteItemSelected(
        manager: AutoManager,
        context: CarContext,
        routeItem: MyRouteViewModel.RouteDetailItem
    ) {
        // With no origin no route can be built: the user sees a toast and the screen stays open.
        val startLocation = manager.libra.getLastLocation()
        if (startLocation == null) {
            CarToast.makeText(context, R.string.common_cant_get_current_location, CarToast.LENGTH_SHORT).show()
            return
        }

        // This when is an expression with no else branch, so it compiles only while it covers
        // every item type, and a new subtype forces a new branch here.
        val section = when (routeItem) {
            is MyRouteViewModel.RouteDetailItem.RidersRouteDetailItem -> {
                createCarSection(routeItem.route, startLocation)
            }
            is MyRouteViewModel.RouteDetailItem.MyRoutePlanItem -> {
                createCarSection(routeItem.plan, startLocation)
            }
        }

        screenManager.push(
            RoutePreviewScreen(
                carContext = context,
                manager = manager,
                section = section,
            )
        )
    }

    /**
     * Order of the result: current location as origin, every route point except the last as via
     * spots in order, the last point as goal, and departure set to now.
     */
    private fun createCarSection(route: RidersRouteDetail, origin: NTGeoLocation): NTCarSection {
        return NTCarSection().apply {
            originSpot = RouteSpotFactory.create(
                carContext,
                RouteSearchSpotValue().apply {
                    coord = CoordConverter.toCoord(origin)
                },
                false,
                RouteSpotFactory.Type.START
            )
            // Collects the converted via values and then the goal value in route order for
            // attachSpots. The origin is not included.
            val spotList = arrayListOf<RouteSearchSpotValue>()
            val viaSpotList = route.points
            // take(size - 1) holds back the final point for the goal. For example, with 4 points,
            // points 0 to 2 become via spots and point 3 the goal. The route needs at least one
            // point, because take with a negative count throws.
            viaSpotList.take(viaSpotList.size - 1)
                .map {
                    // Each point is converted using the route's datum and unit, then into a
                    // route-create spot value, before it becomes a search spot.
                    SpotConverter.toRouteSearchSpot(
                        RouteSearchSpotValue(),
                        RouteNodeConverter.toNodeValue(it, route.datum, route.unit).convertRouteCreateSpotValue(),
                    )
                }
                .forEach {
                    val spot = RouteSpotFactory.create(
                        carContext,
                        it,
                        false,
                        RouteSpotFactory.Type.VIA,
                    )
                    addViaSpot(spot)
                    spotList.add(it)
                }
            // Same conversion chain as the via points, applied to the final point.
            val goalSpot = route.points
                .last()
                .let {
                    SpotConverter.toRouteSearchSpot(
                        RouteSearchSpotValue(),
                        RouteNodeConverter.toNodeValue(it, route.datum, route.unit).convertRouteCreateSpotValue(),
                    )
                }
            destinationSpot = RouteSpotFactory.create(
                carContext,
                goalSpot,
                false,
                RouteSpotFactory.Type.GOAL
            )
            spotList.add(goalSpot)
            // Runs only after the via spots and the goal are set, and receives the converted
            // values in route order together with this section.
            DefaultTranslationService.attachSpots(
                spotList,
                this
            )
            // The departure time is the moment the section is built.
            setSpecifyTime(NTRouteSection.SpecifyTimeType.DEPATURE, Date(System.currentTimeMillis()))
        }
    }

    /**
     * Order of the result: current location as origin, the plan's start as the first via, then the
     * plan's vias in list order, and the plan's goal as destination, with departure set to now.
     */
    private fun createCarSection(route: MyRoutePlan, origin: NTGeoLocation): NTCarSection {
        return NTCarSection().apply {
            originSpot = RouteSpotFactory.create(
                carContext,
                RouteSearchSpotValue().apply {
                    coord = CoordConverter.toCoord(origin)
                },
                false,
                RouteSpotFactory.Type.START
            )
            destinationSpot = RouteSpotFactory.create(
                carContext,
                route.goal?.let { SpotConverter.toRouteSearchSpot(RouteSearchSpotValue(), it.convertRouteCreateSpotValue()) },
                false,
                RouteSpotFactory.Type.GOAL
            )
            // The plan's start cannot be the origin, because the origin is always the current
            // location, so it goes in as the first via spot.
            addViaSpot(
                RouteSpotFactory.create(
                    carContext,
                    route.start?.let { SpotConverter.toRouteSearchSpot(RouteSearchSpotValue(), it.convertRouteCreateSpotValue()) },
                    false,
                    RouteSpotFactory.Type.VIA
                )
            )
            // A null via list adds nothing more; otherwise each via follows the plan start.
            route.via?.map {
                SpotConverter.toRouteSearchSpot(RouteSearchSpotValue(), it.convertRouteCreateSpotValue())
            }
                ?.forEach {
                    val spot = RouteSpotFactory.create(
                        carContext,
                        it,
                        false,
                        RouteSpotFactory.Type.VIA,
                    )
                    addViaSpot(spot)
                }
            setSpecifyTime(NTRouteSection.SpecifyTimeType.DEPATURE, Date(System.currentTimeMillis()))
        }
    }

    /**
     * Only a toast: unlike the other error callbacks, this one leaves the screen open.
     */
    override fun showGetDetailError() {
        CarToast.makeText(carContext, R.string.my_route_get_record_error, CarToast.LENGTH_SHORT)
            .show()
    }

    /**
     * An empty result shows a toast and pops this screen.
     */
    override fun showEmptyError() {
        CarToast.makeText(carContext, R.string.my_route_empty, CarToast.LENGTH_SHORT)
            .show()
        screenManager.pop()
    }

    /**
     * A failed search shows a toast and pops this screen, as the list screen does.
     */
    override fun showSearchError() {
        CarToast.makeText(carContext, R.string.error_message, CarToast.LENGTH_SHORT)
            .show()
        screenManager.pop()
    }
}
