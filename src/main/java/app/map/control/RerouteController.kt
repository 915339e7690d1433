package app.map.control

import app.carlocation.GuidanceVoiceType
import app.routesearch.RouteSearchSession
import app.util8.disposeIfNotDisposed
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultCallback
import com.sysazo.local.bike.presentation.routesearch.offline.OfflineRouteSearchHelper

class RerouteController(val searchController: MapController) {
    val state = RerouteScheduler(searchController)

    /** Reroutes are asked for only while a navigation runs. */
    fun isEnabled(): Boolean = searchController.mCurrentState.naviApis.naviManager.isDuringNavigation()

    /**
     * The failure is published on mapOverlay, where the section reroute's success goes, as an
     * error result carrying the section and code.
     */
    fun requestSectionReroute(section: NTRouteSection, code: Int) {
        searchController.stateHolder.mapOverlay.emit(
            MapResult.MapResultError(
                RouteSearchError(section, code)
            )
        )
    }

    /**
     * Same as requestSectionReroute, but the error also carries the via spot being added, on
     * mapSettingPrefStore where the added via's reroute succeeds.
     */
    fun requestAddVia(section: NTRouteSection, errorCode: Int, addedVia: NTRouteSpot) {
        searchController.stateHolder.mapSettingPrefStore.emit(
            MapResult.MapResultError(
                RouteSearchError(
                    section,
                    errorCode,
                    addedVia
                )
            )
        )
    }

    /**
     * A new navigation's reroute searching starts afresh: a retry still pending from an earlier
     * route is dropped and the retry count starts at zero (MapGuidanceController.startNavigation).
     */
    fun start() {
        disposeIfNotDisposed(state.disposable)
        state.disposable = null
        state.retryCount = 0
    }

    /**
     * Guidance now follows the route it was given: the route searches still queued and a pending
     * retry are cancelled (MapGuidanceController.startRouteGuidance, outside demo mode).
     */
    fun cancel() {
        start()
        searchController.cancelSearch()
    }

    fun restartRouteSearch(route: RouteSearchSession) {
        // A pending scheduled reroute is cancelled and its retry count reset before a new search,
        // so an old retry cannot fire over it.
        disposeIfNotDisposed(state.disposable)
        state.disposable = null
        state.retryCount = 0
        searchController.resetState()
        searchController.rerouteNewRoute(route, GuidanceVoiceType.REROUTE)
        // The reroute's readers (the HUD, the group drive) hear it, as RerouteListener hands it on.
        searchController.stateHolder.mapPrefAltStore.emit(MapResult.MapResultSuccess(route))
    }

    fun handleSectionFailure(section: NTRouteSection, code: Int) {
        // For network errors an offline search is tried first; a reroute is scheduled only if that
        // also fails, for the section it reports.
        if (OfflineRouteSearchHelper.isNetworkError(code)) {
            OfflineRouteSearchHelper.startOfflineRouteSearch(
                section = section,
                onCompleted = PhoneNumberResultCallback(1, this, searchController)::invoke,
                onFailed = { failedSection, _ ->
                    state.scheduleReroute(failedSection)
                }
            )
        } else {
            state.scheduleReroute(section)
        }
    }

}
