/*
 * Feeds a car-screen list of MyRoute entries. Creating the presenter starts a fetch that fills
 * routes. The search callback b narrows routes into filteredRoutes by title. buildRouteRow turns
 * one route into a clickable Row. fetchRouteDetail converts a route's coordinate points into a
 * MyRouteSection and publishes it through section, or reports through navigator. isLoading,
 * searchQuery, filteredRoutes and searchPage are read when the screen is rebuilt, so each change
 * to them is followed by a listUpdater invalidation.
 */
package androidauto

import androidx.car.app.model.OnClickDelegateImpl
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.auto.ScreenInvalidator
import geo.toTokyoDatum
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.RidersRouteDetail
import com.sysazo.local.bike.data.my.toMyRoute
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyRouteUseCase
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class MyRoutePresenter(
    private val navigator: RouteActions,
    private val routeUseCase: MyRouteUseCase,
    private val memberUseCase: MemberUseCase,
    val lifecycleScope: LifecycleCoroutineScope,
    private val originEnabled: Boolean
) : LifecycleObserver, SearchTemplate.SearchCallback {

    private val listUpdater = ScreenInvalidator(navigator)
    private val mutableSection = MutableLiveData<MyRouteSection>()

    /**
     * Exposes the same LiveData instance as mutableSection, so callers can also post to it.
     */
    val section: MutableLiveData<MyRouteSection> = mutableSection

    var isLoading = true
        private set
    var searchQuery = ""
        private set

    var routes: List<MyRoute> = emptyList()
        private set
    var filteredRoutes: List<MyRoute> = emptyList()
        private set
    var searchPage: Int = 1
        private set

    data class MyRoutePoint(
        val name: String,
        val lat: Int,
        val lon: Int,
        val nodeId: String?,
        val spotCode: String?
    )

    data class MyRouteSection(
        val origin: MyRoutePoint?,
        val vias: List<MyRoutePoint>,
        val destination: MyRoutePoint
    )

    init {
        /**
         * Runs in navigator.routeState. An empty result calls navigator.refresh and leaves routes
         * empty. A failure logs and navigates back.
         */
        launchWithLoading(navigator.routeState) {
            routeUseCase.fetchRidersMyRoutes().onSuccess {
                val list = it.routes?.map { it.toMyRoute() } ?: emptyList()
                if (list.isEmpty()) {
                    navigator.refresh()
                } else {
                    routes = list
                }
            }.onFailure {
                Timber.e(it, "failed to fetch my routes")
                navigator.navigateBack()
            }
        }
    }

    fun buildRouteRow(route: MyRoute): Row {
        val rowBuilder = Row.Builder()
        rowBuilder.d(route.title)
        // Each end name longer than 10 characters is cut to 10 plus an ellipsis, so "Yokohama
        // Minato" becomes "Yokohama M…". A 10-character name is kept whole.
        rowBuilder.a(route.orgName.let { if (it.length > 10) "${it.take(10)}…" else it } + " → " + route.destName.let { if (it.length > 10) "${it.take(10)}…" else it })
        rowBuilder.h = OnClickDelegateImpl.create(SaveRouteClickListener(this, route))
        return rowBuilder.build()
    }

    /**
     * Ignores the text; filtering happens only in b.
     */
    override fun a(searchText: String) {
    }

    override fun b(searchText: String) {
        searchQuery = searchText
        // Empty text clears the results instead of showing every route.
        filteredRoutes = if (searchText.isNotEmpty()) {
            routes.filter { it.title.set(searchText) }
        } else {
            emptyList()
        }
        // Each new query restarts paging at the first page.
        searchPage = 1
        listUpdater.invalidateSafely()
    }

    private fun toMyRoutePoints(detail: RidersRouteDetail): List<MyRoutePoint> {
        // Only a datum that passes the check with "wgs84" triggers the toTokyoDatum conversion
        // below.
        val isWgs84 = detail.datum?.w("wgs84") == true
        val points = detail.points ?: emptyList()
        return points.mapNotNull { point ->
            val coord = point.coordinate
            // Points missing either coordinate are dropped rather than failing the whole route.
            if (coord?.lat == null || coord.lon == null) return@mapNotNull null
            // Scales by 3,600,000 and then truncates with toInt, so a latitude of 35.5 becomes
            // 127,800,000.
            val lat = coord.lat * 3600000
            val lon = coord.lon * 3600000
            val tokyo = Coord(lat.toInt(), lon.toInt()).let { if (isWgs84) it.toTokyoDatum() else it }
            MyRoutePoint(
                name = point.name.orEmpty(),
                lat = tokyo.lat,
                lon = tokyo.lon,
                nodeId = point.node,
                spotCode = point.spot
            )
        }
    }

    private fun toMyRouteSectionOrNull(list: List<MyRoutePoint>): MyRouteSection? {
        // An empty point list gives no section. With one point, origin and destination are the
        // same point when originEnabled is set.
        val destination = list.lastOrNull() ?: return null
        return if (originEnabled) {
            MyRouteSection(
                origin = list.firstOrNull(),
                vias = list.drop(1).l(),
                destination = destination
            )
        } else {
            MyRouteSection(
                origin = null,
                vias = list.l(),
                destination = destination
            )
        }
    }

    fun launchWithLoading(scope: CoroutineScope, block: suspend () -> Unit) {
        // Invalidates before launching, so the loading state is drawn before block starts.
        isLoading = true
        listUpdater.invalidateSafely()
        scope.launch(EmptyCoroutineContext) {
            block()
            // Clears the flag on the main dispatcher, whatever dispatcher block ran on.
            withContext(Dispatchers.Main) {
                isLoading = false
                listUpdater.invalidateSafely()
            }
        }
    }

    /**
     * ルート詳細を取得してセクションに通知する
     */
    suspend fun fetchRouteDetail(route: MyRoute) {
        when (val result = routeUseCase.fetchRouteDetail(route.s3Location)) {
            is CallResult.Success -> {
                val points = toMyRoutePoints(result.value)
                val section = toMyRouteSectionOrNull(points)
                when {
                    // Fewer than two points counts as an error even when a section could be built.
                    section == null || points.size < 2 -> {
                        navigator.showRouteError()
                    }
                    // Too many vias for the member's limit goes to showRouteSaved instead of
                    // publishing the section.
                    section.vias.size > memberUseCase.maxViaCount -> {
                        navigator.showRouteSaved()
                    }
                    else -> {
                        mutableSection.j(section)
                    }
                }
            }
            is CallResult.Error -> {
                Timber.e(result.error, "failed to fetch my route detail")
                navigator.showRouteError()
            }
        }
    }

    /**
     * Waits 500 ms, then clears the loading flag and redraws.
     */
    suspend fun loadingDelayEnd() {
        delay(500)
        isLoading = false
        listUpdater.invalidateSafely()
    }

    /**
     * Same 500 ms delay and reset as loadingDelayEnd.
     */
    suspend fun loadingDelayEndSecond() {
        delay(500)
        isLoading = false
        listUpdater.invalidateSafely()
    }

}
