package app.map.control

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.routesearch.RouteDiff
import app.routesearch.RouteSearchSession
import app.tts.TtsSession
import com.sysazo.components.routesearch.search.NTRouteSection
import io.reactivex.subjects.PublishSubject
import com.sysazo.local.bike.data.eventtraffic.EventTrafficSpotPolygon
import map.traffic.DayNightMode
import media.PlaybackItem

/**
 * The event streams of one [MapController]. Navigation, route search, voice and map listeners
 * emit here what happened; the screens subscribe through the controller. Route search results are
 * MapResult values: a success carries the route, an error the failed section and code.
 */
class MapStateHolder {
    /** Navigation started. */
    val navigationStartEvents = MapStateStream<Unit>()
    /** Guidance finished (stopped by the user or the app). */
    val finishEvents = MapStateStream<Unit>()
    /** The destination was reached. */
    val arrivalEvents = MapStateStream<Unit>()
    /** Guidance stopped. */
    val stopEvents = MapStateStream<Unit>()
    /** Guidance paused. */
    val pauseEvents = MapStateStream<Unit>()
    /** The car left the route. */
    val routeLostEvents = MapStateStream<Unit>()
    val routeChangedEvents = MapStateStream<Unit>()
    val routeRemovedEvents = MapStateStream<Unit>()
    /** The route picked for guidance: the route, its search type and whether tollways are allowed. */
    val routeEvents = MapStateStream<MapResult<Triple<RouteSearchSession, Int, Boolean>, Throwable>>()
    /** The rider's position of each guidance update. */
    val positionEvents = MapStateStream<CurrentLocation>()
    /** Each guidance update with the position and status it was made for. */
    val guidanceEvents = MapStateStream<MapResult<Triple<GuidanceInfo, CurrentLocation, GuideStatus>, Throwable>>()
    val mediaEvents = MapStateStream<PlaybackItem.SourceInfo>()
    val voiceResultEvents = MapStateStream<MapResult<TtsSession, TtsError>>()
    val regulationListEvents = MapStateStream<ArrayList<*>>()
    val dayNightModeEvents = MapStateStream<DayNightMode>()
    val eventTrafficSpotEvents = MapStateStream<EventTrafficSpotPolygon>()
    /** The map is following the road while tracking is off. */
    val followingRoad = MapStateStream<Unit>()
    /** The halfway section of a navigation left unfinished, to resume it. */
    val halfwaySectionStore = MapStateStream<MapResult<NTRouteSection, Throwable>>()
    /** Position errors of the navigation, by their message. */
    val accessStore = MapStateStream<String>()
    /** Section reroutes; failures come from RerouteController.requestSectionReroute. */
    val mapOverlay = MapStateStream<MapResult<RouteSearchSession, RouteSearchError>>()
    /** Reroutes through an added via spot; failures come from RerouteController.requestAddVia. */
    val mapSettingPrefStore = MapStateStream<MapResult<RouteSearchSession, RouteSearchError>>()
    val mapPrefAltStore = MapStateStream<MapResult<RouteSearchSession, RouteSearchError>>()
    val cameraSubject = MapStateStream<MapResult<RouteSearchSession, RouteSearchError>>()
    val regulationEnabled = MapStateStream<MapResult<RouteSearchSession, RouteSearchError>>()
    val mapIconPrefStore = MapStateStream<MapResult<RouteSearchSession, SkipRerouteSearchError>>()
    /** The end of a refresh of the user's data (spots, folders, home): true after a successful sync with the server, false after a failed one or a refresh from the local data only. */
    val resultSubject: PublishSubject<MapResult<Boolean, Throwable>> = PublishSubject.create()
    /** A new route found with its difference to the current one. */
    val appUrlsStore = MapStateStream<MapResult<Pair<RouteSearchSession, RouteDiff>, Throwable>>()
}
