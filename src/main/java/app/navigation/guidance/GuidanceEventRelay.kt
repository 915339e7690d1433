/*
 * Receives route and guidance events from the navigation library and forwards each one to a
 * callback held in the session's SessionState, which is read afresh on every event. Guidance
 * events go to state.guidance.source.callback, and media events go to state.media.source.callback.
 * Selection, level and speech events fan out to every RouteSearchListener in state.listeners. When
 * the state or the relevant holder is null, or when a payload guarded by `?: return` is null, the
 * event is dropped silently. The reroute holder's attached flag is shared across calls: onSignal
 * sets it, and onStop or onCancel post a GpsLogStartAction and then clear it, so the action is
 * posted at most once each time the flag is set.
 */
package app.navigation.guidance

import service.NavigationController
import app.carlocation.RoadType
import app.carlocation.RouteEventListener
import com.sysazo.components.routesearch.guidance.GuidanceLandmark
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo
import com.sysazo.components.routesearch.route.RouteCheckResult
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.PreviousRouteInfo
import com.sysazo.libra.exception.LibraServiceInvalidException
import app.navi.guidance2.GuideStatus
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import media.PlaybackItem
import app.navi.action.GpsLogStartAction
import app.routesearch.RouteSearchSession
import app.util8.applyOriginalRouteId

/**
 * Keeps no state of its own besides the session, so replacing or clearing session.state takes
 * effect from the very next event.
 */
class GuidanceEventRelay(
    val session: NaviSessionController
) : RouteEventListener() {

    /**
     * The progress value is not used; any progress report reaches the callback as a resume of
     * navigation.
     */
    override fun onProgress(progress: Int) {
        session.state?.guidance?.source?.callback?.onNavigationResumed()
    }

    override fun onRouteChanged(playMedia: PlaybackItem?) {
        // The `?: return` inside the argument leaves the whole method when the item is null, so
        // onMediaPlay never receives null; the other `?: return` handlers below work the same way.
        session.state?.media?.source?.callback?.onMediaPlay(playMedia ?: return)
    }

    override fun onStart() {
        session.state?.guidance?.source?.callback?.onNavigationStart()
    }

    override fun onStop() {
        // GPS logging is restarted only after onSignal has marked the holder attached, and the
        // flag is cleared right after the post so that a later onStop or onCancel does not post
        // again.
        session.state?.reroute?.holder?.let { holder ->
            if (holder.attached) {
                // This lookup is not wrapped in a catch, so if getInitializedInstance throws
                // LibraServiceInvalidException the exception leaves the method and attached stays
                // true.
                NavigationController.getInitializedInstance().post(GpsLogStartAction())
                holder.attached = false
            }
        }
    }

    override fun onError() {
        session.state?.guidance?.source?.callback?.onError()
    }

    override fun onRouteAdded(playMedia: PlaybackItem?) {
        session.state?.media?.source?.callback?.onMediaPause(playMedia ?: return)
    }

    override fun onSectionChanged(playMediaFile: PlaybackItem.SourceInfo?) {
        session.state?.media?.source?.callback?.onMediaSourceChanged(playMediaFile ?: return)
    }

    /** The library tells this when following the road has stopped (StopNavigationStep): the map leaves following. */
    override fun onArrive() {
        session.state?.guidance?.source?.callback?.onStateRefresh()
    }

    override fun onDeparture() {}

    override fun onRouteSearchResult(
        guidanceInfo: GuidanceInfo?,
        positionData: CurrentLocation?,
        status: GuideStatus?
    ) {
        // The update is forwarded before the status is checked, so refreshNavigationState only
        // ever runs after the callback has handled the same status.
        session.state?.guidance?.source?.let { source ->
            source.callback.onGuidanceUpdate(guidanceInfo!!, positionData!!, status!!)
            // the statuses with ordinal 2 and 3 also refresh the navigation state
            val ordinal = status?.ordinal
            // The callback takes non-null values, so a null argument throws there. The check
            // depends on the enum's declaration order.
            if (ordinal == 2 || ordinal == 3) {
                source.refreshNavigationState()
            }
        }
    }

    /**
     * Like onDeparture, onAngle, onPause and onResume, this event is accepted and discarded.
     */
    override fun onAlternatives(landmarks: List<GuidanceLandmark?>?) {}

    override fun onFinish() {
        session.state?.guidance?.source?.callback?.onFinish()
    }

    override fun onMessage(level: Int, text: String?) {
        session.state?.guidance?.source?.callback?.onMessage(level, text)
    }

    override fun onWeatherForecast(info: NTWeatherForecastInfo?) {
        session.state?.guidance?.source?.callback?.onDestinationWeather(info ?: return)
    }

    override fun onSuddenRain(info: NTWeatherSuddenRainInfo?) {
        session.state?.guidance?.source?.callback?.onSuddenRain(info ?: return)
    }

    override fun onWeatherAlert(info: NTWeatherAlertInfo?) {
        session.state?.guidance?.source?.callback?.onWeatherAlert(info ?: return)
    }

    override fun onRouteUpdated(updatedRoute: PlaybackItem?) {
        session.state?.media?.source?.callback?.onMediaStop(updatedRoute ?: return)
    }

    override fun onSectionStart(section: CurrentLocation?) {
        val state = session.state ?: return
        val listeners = state.listeners ?: return
        if (listeners.isNotEmpty()) {
            // The list is a CopyOnWriteArrayList, so each listener gets the section in list order,
            // and additions or removals made during the loop do not affect this pass.
            for (listener in listeners) {
                listener.onRouteSelected(section)
            }
        }
    }

    override fun onLocationUpdated(location: RoadType?) {
        val state = session.state ?: return
        val listeners = state.listeners ?: return
        if (listeners.isNotEmpty()) {
            for (listener in listeners) {
                listener.onItemSelected(location)
            }
        }
    }

    override fun onReroute(
        newRoute: RouteSearchSession?,
        oldRoute: RouteSearchSession?
    ) {
        // Both routes are asserted non-null, so a null from the library throws a
        // NullPointerException here instead of being dropped like the `?: return` payloads.
        session.state?.guidance?.source?.callback?.onRouteSwitched(newRoute!!, oldRoute!!)
    }

    override fun onVoiceStart() {
        session.state?.guidance?.source?.callback?.onVoiceStart()
    }

    override fun onSpeech(speechResult: String?) {
        val state = session.state ?: return
        val listeners = state.listeners ?: return
        if (listeners.isNotEmpty()) {
            for (listener in listeners) {
                // The speech text reaches each listener through its onError method.
                listener.onError(speechResult)
            }
        }
    }

    override fun onLinkGuide(routeCheckResult: RouteCheckResult?) {
        session.state?.guidance?.source?.callback?.onRouteCheck(routeCheckResult ?: return)
    }

    override fun onLaneGuide(route: RouteSearchSession?, laneIndex: Int) {
        session.state?.guidance?.source?.let { source ->
            source.callback.onRouteSelected(route!!, laneIndex, source.navigationEnabled)
            source.navigationEnabled = false
        }
    }

    override fun onLevelChange(error: RoadType?, type: Int) {
        val state = session.state ?: return
        val listeners = state.listeners ?: return
        if (listeners.isNotEmpty()) {
            for (listener in listeners) {
                listener.onItemChanged(error, type)
            }
        }
    }

    override fun onCountdown(seconds: Int) {
        session.state?.guidance?.source?.callback?.onCountdown(seconds)
    }

    override fun onSpot(route: RouteSearchSession?, action: Int) {
        // The route is passed on even when it is null, because this callback accepts a nullable
        // value.
        session.state?.guidance?.source?.callback?.onSpot(route, action)
    }

    override fun onNext() {
        session.state?.guidance?.source?.callback?.onNext()
    }

    override fun onDistance(nextRoute: Int) {
        session.state?.guidance?.source?.callback?.onDistance(nextRoute)
    }

    override fun onAngle(angle: Int) {}

    override fun onSignal(signalInfo: Int) {
        val holder = session.state?.reroute?.holder ?: return
        // Only the signal value 1015 marks the holder attached; any other value leaves the flag
        // unchanged, and the event is ignored when there is no holder.
        if (signalInfo == 1015) {
            holder.attached = true
        }
    }

    override fun onRouteSwitch(route: RouteSearchSession?, newRoute: Int) {
        session.state?.guidance?.source?.let { source ->
            source.navigationEnabled = false
            source.callback.onRouteDropped(route)
        }
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onRetry() {
        session.state?.guidance?.source?.callback?.onRetry()
    }

    override fun onRouteLoaded(loadedRouteInfo: PlaybackItem?) {
        session.state?.media?.source?.callback?.onFenvaDexAudio(loadedRouteInfo ?: return)
    }

    override fun onProgressRange(min: Int, max: Int) {
        // min and max are not used; any range report pauses navigation.
        session.state?.guidance?.source?.callback?.onNavigationPause()
    }

    override fun onCancel() {
        session.state?.reroute?.holder?.let { holder ->
            if (holder.attached) {
                NavigationController.getInitializedInstance().post(GpsLogStartAction())
                holder.attached = false
            }
        }
    }

    override fun requestReroute(section: NTRouteSection?) {
        // A LibraServiceInvalidException here leaves controller null, which skips the route id
        // update below while the section is still sent to the callback.
        var controller: NavigationController? = null
        try {
            controller = NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {}
        if (controller != null) {
            var routeController: NavigationController? = null
            try {
                // This second lookup fetches the same singleton again, and its guidanceRoute is
                // combined with the first controller's latestPosData.
                routeController = NavigationController.getInitializedInstance()
            } catch (e: LibraServiceInvalidException) {}
            section!!.applyOriginalRouteId(routeController!!.guidanceRoute, controller.latestPosData)
        }
        // The library's off-route request (its section from the rider's position) is the map's section reroute.
        session.state?.guidance?.source?.callback?.onRouteSectionChanged(section!!)
    }

    override fun onRouteDetail(routeDetailInfo: PreviousRouteInfo?) {
        // The detail info is passed on unchanged, including null, because this callback accepts a
        // nullable value.
        session.state?.guidance?.source?.callback?.onRouteDetail(routeDetailInfo)
    }
}
