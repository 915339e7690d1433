/*
 * Runs one scheduled reroute retry. It first drops the pending timer. Then, while navigation is
 * running, following is disabled and fewer than 30 retries have been made, it queues a new route
 * search for the section from the current route spot. In any other case it resets the retry count
 * to zero, so later retries start fresh.
 */
package app.map.control

import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTRouteSection
import app.util8.disposeIfNotDisposed
import app.navigation.guidance.RouteSectionListener
import service.NavigationController

class RouteSearchRetryAction(
    private val retryState: RerouteScheduler,
    private val owner: MapController,
    private val routeSection: NTRouteSection
) : Function1<Long, Unit> {
    /**
     * The pending retry is cleared first, so a later schedule starts from null.
     */
    override operator fun invoke(ignored: Long) {
        retryState.disposable.disposeIfNotDisposed()
        retryState.disposable = null
        val mapState = owner.currentState
        // Retries stop at 30. With retryCount at 29, one more search runs and the count becomes
        // 30, and the next invocation takes the reset branch.
        if (mapState.naviApis.naviManager.isDuringNavigation() && owner.followingDisabled && retryState.retryCount < 30) {
            retryState.retryCount++
            owner.getRouteSpotLocation()?.let { routeSection.setOriginSpot(NTRouteSpot(it)) }
            val currentMapState = owner.currentState
            val connection = currentMapState.naviApis.connectionTask
            NavigationController.instance.routeSearchRequestQueue.enqueue(RouteSectionListener(connection, routeSection), false)
        } else {
            retryState.disposable.disposeIfNotDisposed()
            retryState.disposable = null
            retryState.retryCount = 0
        }
    }
}
