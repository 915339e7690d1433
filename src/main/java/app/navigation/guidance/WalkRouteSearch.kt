/*
 * Sets up a walking route searcher for the navigation context, aimed at a map dealer endpoint
 * built from the initializer's base URL. execute creates an OnlineRouteSearch with
 * TransportType.WALK and an anonymous callback. That callback keeps only the walk summaries from
 * each summary list it receives. When a section is cleared it drops those summaries and
 * routeSearchCallback. The remaining search events change no state.
 */
package app.navigation.guidance

import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.route.NTWalkRouteSummary
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.components.routesearch.search.BaseRouteSearch
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.NativeResultHolder
import com.sysazo.components.routesearch.search.OnlineRouteSearch
import com.sysazo.components.routesearch.search.SearchError
import com.sysazo.components.routesearch.search.TransportType
import com.sysazo.navi.NaviContext
import app.drawable.AppInitializer
import config.ConfigSource

class WalkRouteSearch(context: NaviContext) : NaviTask(context) {

    /**
     * Null until execute runs, and replaced with a new searcher each time execute is called.
     */
    var searcher: OnlineRouteSearch? = null
    private var routeSearchCallback: RouteSearchCallback? = null

    override fun execute(naviInitializer: AppInitializer) {
        searcher = OnlineRouteSearch(
            context,
            MapDealerConfig(naviInitializer),
            object : BaseRouteSearch.Callback {
                // Holds the walk summaries from the most recent summary list, and only this
                // callback object can see them.
                private var walkSummaries: List<NTWalkRouteSummary> = emptyList()

                override fun onResult(result: NativeResultHolder?) {}

                override fun onError(section: NTRouteSection?, error: SearchError?) {
                    routeSearchCallback?.let {}
                }

                override fun onSectionCleared(section: NTRouteSection?) {
                    // Clearing a section also drops the registered callback, so later results no
                    // longer reach it.
                    walkSummaries = emptyList()
                    routeSearchCallback = null
                }

                override fun onRouteResult(section: NTRouteSection?, routeResult: RouteResultStore?) {
                    routeSearchCallback?.let {}
                }

                override fun onSectionStart(section: NTRouteSection?) {}

                override fun onSummaryList(
                    section: NTRouteSection?,
                    summaries: MutableList<NTRouteSummary?>?
                ) {
                    // Entries that are null or not NTWalkRouteSummary are dropped, and a null list
                    // becomes an empty one; for example, a list of a walk summary, a null and a
                    // non-walk summary keeps only the walk summary.
                    walkSummaries = summaries?.mapNotNull { it as? NTWalkRouteSummary }.orEmpty()
                }
            },
            TransportType.WALK
        )
    }

    interface RouteSearchCallback

    private class MapDealerConfig(private val naviInitializer: AppInitializer) : ConfigSource {

        override val baseUrl: String
            get() = naviInitializer.urlInitializer.baseUrl + "mocha/mapdealer?CTRY=jp"

        override val headers: Map<String, String>
            get() = naviInitializer.urlInitializer.headersProvider()

        val downloadSpotListURL: String?
            get() = null
    }

    companion object
}
