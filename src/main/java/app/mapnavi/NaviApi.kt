/*
 * Declares, without implementing them, the navigation operations the car screens call: Boolean and
 * nullable queries on guidance state, route and position, plus commands that start and stop
 * guidance, search routes, reroute and control voice. Reroutes, destination changes and route
 * searches take their failure handler as a parameter rather than returning a result.
 */
package app.mapnavi

import app.brivadex.RouteSearchFailureHandler
import app.carlocation.RouteMatchStatus
import app.guidepoint.CurrentLocation
import app.reroute.AddViaRerouteFailure
import app.reroute.AutoChangeDestinationRerouteFailure
import app.routesearch.RouteSearchSession
import car.auto.RemoveViaFailureAction
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.PreviousRouteInfo
import com.sysazo.local.bike.presentation.biography.RouteResultCallback

/**
 * Navigation operations the car screens call: guidance state, route search, reroutes and voice.
 * AutoNavigationController implements it over the navigation service.
 */
interface NaviApi {
    /** False while the map is in the data-saving mode. */
    val isNotSaveDataMode: Boolean

    fun isNavigating(): Boolean

    fun isFollowingRoad(): Boolean

    fun getSpeedMonitor(): VoicePlayer

    fun isGuidanceActive(): Boolean

    fun getGuidanceRoute(): RouteSearchSession?

    fun hasViaSpot(): Boolean

    fun getViaSpotName(): String?

    /** Drops the next via spot and searches again from the current position. */
    fun rerouteFromCurrentPosition(onFailed: RemoveViaFailureAction)

    fun changeCurrentRoadType()

    fun muteGuidance()

    fun playRerouteGuidance()

    fun stopNavigation()

    /**
     * The one command here whose result is a Boolean; the others return nothing.
     */
    fun startNavigation(route: RouteSearchSession): Boolean

    fun autoSwitchRideMode()

    fun stopFollowRoadNavigation()

    /**
     * Both position getters are nullable, so callers must handle the case where no position is
     * returned.
     */
    fun getLatestPosData(): CurrentLocation?

    fun getLatestLocation(): NTRouteSpotLocation?

    fun createRerouteSection(): NTCarSection?

    fun changeDestination(spot: NTRouteSpot, onFailed: AutoChangeDestinationRerouteFailure)

    fun sendLocationInformation()

    /**
     * Takes the same NTCarSection type that createRerouteSection returns, once that result is not
     * null.
     */
    fun searchRoute(section: NTCarSection, onCompleted: RouteResultCallback, onFailed: RouteSearchFailureHandler)

    fun cancelNormalSearch()

    /**
     * Takes an NTRouteSection, a different type from the NTCarSection searchRoute takes;
     * cancelNormalSearch takes no section.
     */
    fun cancelRouteSearch(section: NTRouteSection)

    fun addViaReroute(spot: NTRouteSpot, onFailed: AddViaRerouteFailure)

    fun applyRouteSearchCondition(section: NTCarSection)

    fun getCurrentRouteMatchStatus2(): RouteMatchStatus

    fun onRealTimeReroute(param: PreviousRouteInfo)
}
