package routecheck

import app.routesearch.RouteDiff
import app.routesearch.RouteSearchSession
import app.routesearch.RouteSearchTask2
import appstate.AppState
import com.sysazo.components.routesearch.search.PreviousRouteInfo
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import service.NavigationController

/**
 * Answers the navigation's route check request (a real-time reroute) as the phone's car navigation
 * does: only for members with real-time reroute on, it searches the route section again and, when
 * the service is still there, reroutes onto the result and speaks its reroute phrases.
 */
object RouteChecker {

    @JvmStatic
    fun check(param: PreviousRouteInfo) {
        val context = AppState.getInstance().context ?: return
        val kodein = (context as? KodeinAware)?.kodein ?: return
        val memberRepository = kodein.direct.instance<MemberRepository>()
        val naviSettingRepository = kodein.direct.instance<NavigationSettingRepository>()
        if (!(memberRepository.isMember() && naviSettingRepository.isRealTimeReroute())) return
        libraService()?.routeSearchRequestQueue?.enqueue(
            object : RouteSearchTask2(param.routeSection) {
                override fun onRouteSearched(search: RouteSearchSession, diff: RouteDiff) {
                    val service = libraService() ?: return
                    service.reroute(search)
                    search.findRoute(search.searchIdentifier)
                        ?.rerouteInfo?.also { info -> service.playGuidePhrases(info, 3) }
                }
            },
            false
        )
    }

    private fun libraService(): NavigationController? =
        try {
            NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }
}
