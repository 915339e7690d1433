/*
 * Shows a searchable, paged list of saved routes on a car screen. On lifecycle create it builds a
 * MyRoutePresenter from Kodein use cases, registers it as a lifecycle observer and watches its
 * section stream with SectionChangeObserver, which opens the route preview. onGetTemplate rebuilds
 * the list from the presenter's loading flag, query, results and page, and the RouteActions
 * overrides let the presenter show toasts or leave the screen.
 */
package androidauto

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.car.util.getScreenManagerOrNull
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyRouteUseCase
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.Kodein
import app.di.bindings.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class RouteSearchScreen(
        context: CarContext,
        val mapApi: MapControl,
        val naviApi: NaviApi,
        override val kodein: Kodein
) : Screen(context), KodeinAware, RouteActions {
    /**
     * Non-null only from lifecycle create to destroy; observe and onGetTemplate go through
     * checkNotNull and throw IllegalStateException when it is null.
     */
    private var state: MyRoutePresenter? = null

    private val observer = SectionChangeObserver(this, context)

    private val usesMyRouteOrigin: Boolean
        get() = false

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)

                val presenter = MyRoutePresenter(
                        this@RouteSearchScreen,
                        direct.instance<MyRouteUseCase>(),
                        direct.instance<MemberUseCase>(),
                        lifecycleScope,
                        usesMyRouteOrigin
                )
                state = presenter
                // Although it is added from inside onCreate, the lifecycle still brings the
                // presenter up to the screen's current state, so it receives its own create
                // callback.
                lifecycle.addObserver(presenter)
                // Must come after the assignment to state, because observe reads it through
                // checkNotNull.
                observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                state = null
            }
        })
    }

    private fun observe() {
        checkNotNull(state).section.observe(this, observer)
    }

    override fun showRouteError() = CarToast.makeText(carContext, R.string.auto_my_route_detail_error, CarToast.LENGTH_SHORT).show()

    override fun showRouteSaved() = CarToast.makeText(carContext, R.string.auto_my_route_via_count_over, CarToast.LENGTH_SHORT).show()

    override fun getRouteState(): CoroutineScope = lifecycleScope
    /**
     * Both this and refresh show a short toast before popping; if no screen manager is found, the
     * toast still shows but the screen stays.
     */
    override fun navigateBack() {
        CarToast.makeText(carContext, R.string.loading_error, CarToast.LENGTH_SHORT).show()
        getScreenManagerOrNull()?.pop()
    }

    override fun refresh() {
        CarToast.makeText(carContext, R.string.auto_my_route_empty, CarToast.LENGTH_SHORT).show()
        getScreenManagerOrNull()?.pop()
    }

    override fun onGetTemplate(): Template {
        val state = checkNotNull(state)
        val isLoading = state.isLoading
        return SearchTemplate.Builder(state).apply {
            setHeaderAction(Action.BACK)
            setSearchHint(carContext.getString(R.string.auto_my_route_search_hint))
            setShowKeyboardByDefault(false)
            setLoading(isLoading)
            setInitialSearchText(state.searchQuery)
            if (!isLoading) {
                val list = when {
                    state.filteredRoutes.isNotEmpty() -> {
                        val builder = ItemList.Builder()
                        // Showing filtered results resets paging, so clearing the search later
                        // starts again at page one.
                        state.searchPage = 1
                        state.filteredRoutes.map { state.buildRouteRow(it) }.forEach { builder.addItem(it) }
                        builder.build()
                    }
                    // A query with no matches shows the no-data message instead of falling back to
                    // the full list.
                    state.searchQuery.isNotEmpty() -> {
                        val builder = ItemList.Builder()
                        builder.setNoItemsMessage(carContext.getString(R.string.auto_my_route_search_no_data))
                        builder.build()
                    }
                    else -> {
                        val builder = ItemList.Builder().apply {
                            setNoItemsMessage(carContext.getString(R.string.auto_my_route_empty))
                            // Pages hold at most six rows. Page 1 shows up to six routes, or five
                            // plus a next row; later pages add a back row and show four routes
                            // plus a next row, or up to five routes at the end. With 15 routes:
                            // page 1 shows 0-4, page 2 shows 5-8, page 3 shows 9-12 and page 4
                            // shows 13-14.
                            val maxIndex = kotlin.math.min(6, state.routes.size)
                            val minIndex = 1
                            var from = 0
                            var to = maxIndex
                            if (state.searchPage > minIndex) {
                                val backRow = Row.Builder()
                                        .setTitle(carContext.getString(R.string.back_to))
                                        .setOnClickListener(DecrementClickListener(state))
                                        .build()
                                addItem(backRow)
                                // Page 1 uses routes 0-4 whenever a page 2 exists, so page p
                                // starts at 5 + 4(p-2): page 2 starts at 5 and page 3 at 9.
                                from = (state.searchPage - 2) * 4 + 5
                                to = kotlin.math.min(from + 5, state.routes.size)
                            }
                            // Leave room for the "next" row when more routes follow
                            if (to < state.routes.size) to--
                            state.routes.subList(from, to).map { state.buildRouteRow(it) }.forEach { addItem(it) }
                            // A next row appears only while routes remain beyond this page. With
                            // an empty route list nothing is added and the no-items message shows.
                            if (to != state.routes.size) {
                                val nextRow = Row.Builder()
                                        .setTitle(carContext.getString(R.string.next_to))
                                        .setOnClickListener(IncrementClickListener(state))
                                        .build()
                                addItem(nextRow)
                            }
                        }
                        builder.build()
                    }
                }
                setItemList(list)
            }
        }.build()
    }

    companion object {
        /**
         * Copies a route point's coordinates, name, spot code and node id onto a new NTRouteSpot
         * for the navigation section.
         */
        fun toRouteSpot(
            data: MyRoutePresenter.MyRoutePoint
        ): NTRouteSpot {
            val location = NTGeoLocation(data.lat, data.lon)
            val spot = NTRouteSpot(location)
            spot.spotName = data.name
            spot.spotID = data.spotCode
            spot.nodeID = data.nodeId
            return spot
        }
    }
}
