/*
 * Gathers the map screen's event channels into one object with no methods: every member is a val
 * created with the hub, so every emitter and reader holding the same instance shares each channel.
 * Most are b_2 of a payload, while isNavigating and isRerouting are a_2. A MapResult payload lets
 * one channel carry a success value or an error, and a payload holding a function type lets the
 * emitter pass a reply for the handler to call.
 */
package app.map.control

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.map.ui2.MapSearch
import app.navi.guidance2.GuideStatus
import app.routesearch.RouteDiff
import app.routesearch.RouteSearchSession
import app.tts.TtsSession
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.eventtraffic.EventTrafficSpotPolygon
import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam
import com.sysazo.local.bike.data.induction.MapInduction
import com.sysazo.local.bike.data.setting.ViaPointSkip
import com.sysazo.local.bike.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapInfo
import com.sysazo.local.bike.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.bike.data.weather.WeatherForecast
import com.sysazo.naviparts.NaviPartsType
import map.traffic.DayNightMode
import media.PlaybackItem
import xx.a_2
import xx.b_2

class RouteEventHub {
    /**
     * A Boolean on success or a Throwable on failure, the same shape as isMapCentered and the
     * regulation, highway and toll flags.
     */
    val isSearchAvailable = b_2<MapResult<Boolean, Throwable>>()
    val mapReady = b_2<Unit>()
    val mapClosed = b_2<Unit>()
    val isMapCentered = b_2<MapResult<Boolean, Throwable>>()
    val isVisible = b_2<Boolean>()
    val isDisplayed = b_2<Boolean>()

    val selectedSpot = b_2<Spot>()
    val selectedViaIndex = b_2<Int>()
    /**
     * The success value is a callback taking a Boolean, so the receiver answers by invoking it
     * instead of emitting a second event; onInput and onTextResult do the same with a String.
     */
    val onConfirm = b_2<MapResult<(Boolean) -> Unit, Throwable>>()
    val onInput = b_2<MapResult<(String) -> Unit, Throwable>>()
    val onTextResult =
        b_2<MapResult<(String) -> Unit, Throwable>>()
    val mapMoved = b_2<Unit>()
    val backPressed = b_2<Unit>()
    val searchResult =
        b_2<MapResult<MapSearch.Result, Throwable>>()
    val naviPartsResult = b_2<Triple<NaviPartsType, Boolean, Boolean>>()
    val isLoadingState = b_2<Boolean>()
    /**
     * Pairs the zoom level to move to with a callback given a Boolean once handled; zoomResult
     * carries only a Float level.
     */
    val zoomRequest =
        b_2<MapResult<Pair<Float, (Boolean) -> Unit>, Throwable>>()
    val zoomResult = b_2<MapResult<Float, Throwable>>()
    val trafficMapRequest =
        b_2<MapResult<Triple<Long, Long, (MutableList<TrafficMapCurrent>) -> Unit>, Throwable>>()
    val dismissEvent = b_2<Unit>()
    val messageSubject = b_2<String>()
    val spotUpdated = b_2<Spot>()
    val eventTrafficCleared = b_2<Unit>()
    val eventTrafficRefresh = b_2<Unit>()
    val isRegulationEnabled =
        b_2<MapResult<Boolean, Throwable>>()
    val isHighwayEnabled = b_2<MapResult<Boolean, Throwable>>()
    val isTollEnabled = b_2<MapResult<Boolean, Throwable>>()
    val weatherUpdated = b_2<Unit>()
    val weatherRequest = b_2<MapResult<(WeatherForecast) -> Unit, Throwable>>()
    val guidanceStopped = b_2<Unit>()
    val guidanceStarted = b_2<Unit>()
    val routeSearchResult =
        b_2<MapResult<Triple<GuidanceInfo, CurrentLocation, GuideStatus>, Throwable>>()
    val routeSearchCancel = b_2<Unit>()
    /**
     * Route channels differ in error type: this one and routeReplaced, routeSectionUpdate,
     * routeStartRequest, routeChanged and routeUpdated fail with RouteSearchError, while
     * routeSectionResult fails with SkipRerouteSearchError.
     */
    val addViaRequest =
        b_2<MapResult<RouteSearchSession, RouteSearchError>>()
    val routeSectionResult =
        b_2<MapResult<RouteSearchSession, SkipRerouteSearchError>>()
    /**
     * Keyed by a String; this one replies with a list of TrafficMapParameter, the next channel
     * with a single parameter.
     */
    val trafficParamsRequest =
        b_2<MapResult<Pair<String, (MutableList<TrafficMapParameter>) -> Unit>, Throwable>>()
    val trafficParamRequest =
        b_2<MapResult<Pair<String, (TrafficMapParameter) -> Unit>, Throwable>>()
    val routeReplaced =
        b_2<MapResult<RouteSearchSession, RouteSearchError>>()
    val pollingStopped = b_2<Unit>()
    val isPolling = b_2<Boolean>()
    val gasStationSearchParam =
        b_2<GasStationInPolygonSearchParam>()
    val distanceResult = b_2<MapResult<Double, Throwable>>()
    val gasStationSearchResult = b_2<MapResult<TtsSession, TtsError>>()
    val resumeRequested = b_2<Unit>()
    val guidancePaused = b_2<Unit>()
    val routeSectionUpdate = b_2<MapResult<RouteSearchSession, RouteSearchError>>()

    val trafficInfoRequest =
        b_2<MapResult<Pair<String, (TrafficMapInfo) -> Unit>, Throwable>>()
    val spotNameResult = b_2<Triple<String, String, Float>>()
    /**
     * The success value bundles a route session, an Int and a Boolean, in that order.
     */
    val rerouteResult =
        b_2<MapResult<Triple<RouteSearchSession, Int, Boolean>, Throwable>>()
    val roadRegulations =
        b_2<List<NTSoldaVoData>>()
    val trafficInfoState = b_2<PlaybackItem.SourceInfo>()
    val trafficState = b_2<DayNightMode>()

    // Starts out holding false
    val isNavigating = a_2<Boolean>().apply { c.lazySet(false) }
    /**
     * Unlike isNavigating, it is given no starting value here.
     */
    val isRerouting = a_2<Boolean>()
    val routeCleared = b_2<Unit>()
    val zoomLevelCleared = b_2<Unit>()
    val viaPointReordered = b_2<Unit>()
    val viaPointDeleted = b_2<Unit>()
    val loadButton = b_2<Unit>()
    val downloadButton = b_2<Unit>()
    val settingsButton = b_2<Unit>()
    val weatherButton = b_2<Unit>()
    val trafficButton = b_2<Unit>()
    val flipButton = b_2<Unit>()
    val menuButton = b_2<Unit>()
    val spotFocused = b_2<Spot>()

    val spotChanged = b_2<Spot>()
    val spotSelected = b_2<Spot>()
    val inductionResult = b_2<MapResult<MapInduction, Throwable>>()
    val onFlagResult = b_2<MapResult<(Boolean) -> Unit, Throwable>>()
    val eventPolygonUpdated = b_2<EventTrafficSpotPolygon>()
    val viaPointSkip = b_2<ViaPointSkip>()
    val eventPolygonSelected =
        b_2<EventTrafficSpotPolygon>()
    /**
     * On success holds an ItemClickListener for the receiver to use.
     */
    val pendingState = b_2<MapResult<ItemClickListener, Throwable>>()

    /**
     * Holds two route sessions; routeWithInfo pairs one session with its RouteDiff instead.
     */
    val routeSwapResult =
        b_2<MapResult<Pair<RouteSearchSession, RouteSearchSession>, Throwable>>()

    val routeSummaryResult =
        b_2<MapResult<Pair<List<NTRouteSummary>, RouteResultStore>, Throwable>>()

    val routeStartRequest =
        b_2<MapResult<RouteSearchSession, RouteSearchError>>()

    val routeWithInfo =
        b_2<MapResult<Pair<RouteSearchSession, RouteDiff>, Throwable>>()

    val routeChanged =
        b_2<MapResult<RouteSearchSession, RouteSearchError>>()

    val routeUpdated =
        b_2<MapResult<RouteSearchSession, RouteSearchError>>()

    /**
     * The success payload is the route section itself rather than a route session.
     */
    val sectionFailure =
        b_2<MapResult<NTRouteSection, Throwable>>()
}
