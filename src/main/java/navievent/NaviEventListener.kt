package navievent

import app.routesearch.RouteDiff
import com.sysazo.components.routesearch.route.NTRoutePosition
import com.sysazo.components.routesearch.route.RouteResultStore
import navi.DisplayMode
import routing.NaviRoute

/**
 * Receives the navigation events that the navi parts react to: demo state, gas price close, speed
 * limit visibility, route cleared or changed, realtime reroute candidates and navi mode changes.
 */
interface NaviEventListener {
    fun onDemoStateChanged(state: Int)

    fun onGasPriceClosed()

    fun onSpeedLimitVisibilityChanged(visible: Boolean)

    fun onRouteCleared()

    fun onRealtimeReroute(currentRoute: NaviRoute, newRoute: NaviRoute, routeDiff: RouteDiff, currentPosition: NTRoutePosition)

    fun onNaviModeChanged(naviMode: DisplayMode)

    fun onRouteChanged(result: RouteResultStore)
}
