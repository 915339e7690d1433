/*
 * Translates the navigation library's callbacks into changes on a MapController and events emitted
 * on its stateHolder. Lifecycle callbacks pick a MapStateType from the guidance, traffic and
 * building flags and pass it to changeStateType. After that, resetNaviView is called on
 * mCurrentState, so it runs on whichever state the change left current. Each guidance update feeds
 * the navigation and route sessions, sets the following flag, moves the position and emits
 * position and guidance events. Reroute and section callbacks enqueue searches on the
 * NavigationController request queue only when their settings allow it.
 */
package app.map.control

import service.NavigationController
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import timber.log.Timber
import app.kodein2.MapStateType
import app.pelreza.FenvaDexServerManager
import app.navi.guidance2.GuideStatus
import app.navigation.NavigationEventListener
import app.navigation.guidance.RouteDiffListener
import app.navigation.guidance.RouteSectionListener
import app.routesearch.RouteSearchSession
import app.util8.getPrefBoolean
import com.bosch.myspin.serversdk.FenvaDexException
import com.bosch.myspin.serversdk.utils.Logger
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6Route
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.PreviousRouteInfo
import media.PlaybackItem
import navi.DisplayMode
import route.paint.RouteType

/**
 * Navigation event handler implementation.
 *
 * Handles navigation and route events.
 *
 * @property navigation The map controller instance
 */
internal class NavigationEventHandler(
    val navigation: MapController,
) : NavigationEventListener {
    /**
     * resetState runs before currentRoute is replaced by routeResult. The let block runs only when
     * a searchIdentifier is present, which also means currentRoute was non-null when it was read.
     */
    override fun onNavigationStart() {
        navigation.resetState()
        navigation.currentRoute = navigation.routeResult
        navigation.currentRoute?.searchIdentifier?.let { id ->
            navigation.addRoute(navigation.currentRoute!!, id, RouteType.MAIN_ROUTE)
        }
        val overlay = navigation.mCurrentState.mapFragment.routeOverlay
        // The route list is walked while holding the map context's lock, the same lock the overlay
        // takes when it changes its routes.
        synchronized(overlay.mapContext.lock) {
            // Every route in the overlay is cast to NTNvRs6Route, so an overlay holding any other
            // route type throws ClassCastException here. Traffic drawing is switched off on each
            // route, and refresh makes the change visible.
            overlay.routes.forEach { entry ->
                val routeOverlay = entry.routeOverlay
                val route = routeOverlay.route as NTNvRs6Route
                route.setTrafficEnabled(false)
                routeOverlay.refresh()
            }
        }
        // Guidance enabled selects the demo variant of the during-navigation map; otherwise the
        // plain during-navigation map is used.
        navigation.changeStateType(
            if (navigation.isGuidanceEnabled()) MapStateType.DEMO_DURING_NAVIGATION_MAP else MapStateType.DURING_NAVIGATION_MAP,
        )
        navigation.mCurrentState.resetNaviView()
        navigation.mCurrentState.startRouteGuidance()
        navigation.applyCompassGuidanceSuppression()
        // The start event is emitted last, after the new state, the view reset, the route guidance
        // and the compass suppression are all in place.
        navigation.stateHolder.navigationStartEvents.emit(Unit)
    }

    /**
     * Traffic enabled gives DURING_NAVIGATION_MAP. Otherwise, building enabled gives
     * PAUSE_NAVIGATION_MAP, and neither flag gives FOLLOW_NAVIGATION_MAP. The guidance flag is not
     * consulted here, unlike in onStateRefresh.
     */
    override fun onNavigationResumed() {
        navigation.changeStateType(
            if (navigation.isTrafficEnabled()) {
                MapStateType.DURING_NAVIGATION_MAP
            } else {
                if (navigation.isBuildingEnabled()) {
                    MapStateType.PAUSE_NAVIGATION_MAP
                } else {
                    MapStateType.FOLLOW_NAVIGATION_MAP
                }
            },
        )
        navigation.mCurrentState.resetNaviView()
    }

    /**
     * The same traffic and building choice as on resume, but with demo variants when guidance is
     * enabled and TRACKING_MAP as the fallback. For example, traffic off, building on and guidance
     * on give DEMO_PAUSE_NAVIGATION_MAP, while traffic and building both off give TRACKING_MAP
     * whatever the guidance flag is.
     */
    override fun onStateRefresh() {
        navigation.changeStateType(
            if (navigation.isTrafficEnabled()) {
                if (navigation.isGuidanceEnabled()) {
                    MapStateType.DEMO_DURING_NAVIGATION_MAP
                } else {
                    MapStateType.DURING_NAVIGATION_MAP
                }
            } else {
                if (navigation.isBuildingEnabled()) {
                    if (navigation.isGuidanceEnabled()) {
                        MapStateType.DEMO_PAUSE_NAVIGATION_MAP
                    } else {
                        MapStateType.PAUSE_NAVIGATION_MAP
                    }
                } else {
                    MapStateType.TRACKING_MAP
                }
            },
        )
        navigation.mCurrentState.resetNaviView()
    }

    override fun onFinish() {
        // Guidance is reset on the current state before listeners hear of the finish.
        navigation.mCurrentState.resetGuidance()
        navigation.stateHolder.finishEvents.emit(Unit)
    }

    override fun onDestinationReached() {
        navigation.stateHolder.arrivalEvents.emit(Unit)
    }

    override fun onMediaPlay(playMedia: PlaybackItem) {
    }

    override fun onMediaPause(playMedia: PlaybackItem) {
    }

    override fun onMediaStop(playMedia: PlaybackItem) {
    }

    override fun onError() {
        // Errors go out on routeEvents, the same flow onRouteSelected uses for its success result,
        // as a MapResultError wrapping an IllegalStateException with a fixed message.
        navigation.stateHolder.routeEvents.emit(MapResult.MapResultError(IllegalStateException("Error code : 1003")))
    }

    override fun onSuddenRain(suddenRainWeatherInfo: NTWeatherSuddenRainInfo) {
    }

    override fun onWeatherAlert(weatherAlertInfo: NTWeatherAlertInfo) {
    }

    override fun onDestinationWeather(destinationWeatherGuidanceInfo: NTWeatherForecastInfo) {
    }

    override fun onRerouteRequested(param: NTRouteSection) {
        // A reroute search is enqueued only when all three hold: the route controller is enabled,
        // the realtime auto-reroute preference is on (it counts as true when never set), and the
        // overlay is not in compass mode.
        if (navigation.routeController.isEnabled() &&
            getPrefBoolean(navigation.naviSettingPref.context, "config", "navi_realtime_auto_reroute_setting", true) &&
            navigation.getOverlayInfo() != DisplayMode.COMPASS
        ) {
            NavigationController.getInitializedInstance().getRouteSearchRequestQueue()
                .enqueue(
                    RouteDiffListener(navigation.mCurrentState.naviApis.connectionTask, param),
                    false,
                )
        }
    }

    /** The library's route check: the guided route's section is searched again and compared. */
    override fun onRouteDetail(routeDetailInfo: PreviousRouteInfo?) = onRerouteRequested(routeDetailInfo!!.routeSection)

    /**
     * Unlike onRerouteRequested, this path does not check the route controller, and it reads a
     * different preference key, which also defaults to true. The compass exclusion is the same.
     */
    override fun onRouteSectionChanged(section: NTRouteSection) {
        if (getPrefBoolean(navigation.naviSettingPref.context, "config", "navi_auto_reroute", true) &&
            navigation.getOverlayInfo() != DisplayMode.COMPASS
        ) {
            NavigationController.getInitializedInstance().getRouteSearchRequestQueue()
                .enqueue(
                    RouteSectionListener(navigation.mCurrentState.naviApis.connectionTask, section),
                    false,
                )
        }
    }

    override fun onRouteLost() {
        navigation.stateHolder.routeLostEvents.emit(Unit)
    }

    override fun onRouteCheck(routeCheckResult: com.sysazo.components.routesearch.route.RouteCheckResult) {
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
    ) {
        // Both sessions are optional callbacks; when either is null, its call is skipped. The
        // route session also receives direction and an altitude that is null when there is no
        // positioningResult.
        navigation.navigationSession?.invoke(
            positionData.getLocation(),
            positionData.getAccuracy(),
        )
        navigation.routeSession?.invoke(
            positionData.getLocation(),
            positionData.getAccuracy(),
            positionData.getDirection(),
            positionData.positioningResult?.getAltitude(),
        )
        val mapMatchMode =
            positionData.getRouteMatchResult().getOnRouteState()
        // Only the on-route states with ordinals 4 and 8 disable following
        val mode =
            when (mapMatchMode?.ordinal) {
                // A null on-route state maps to -1, which leaves followingDisabled false. For
                // example, ordinal 8 gives mode 2, so following is disabled; ordinal 3 gives mode
                // 0, so following stays enabled.
                null -> -1
                4 -> 1
                8 -> 2
                else -> 0
            }
        navigation.followingDisabled = (mode == 1 || mode == 2)
        // The position update reads the followingDisabled value just set, together with the
        // guidance flag and the animation decision for this location.
        navigation.mCurrentState.updatePosition(
            positionData,
            navigation.isGuidanceEnabled(),
            navigation.isMovePositionAnimation(positionData),
        )
        navigation.stateHolder.positionEvents.emit(positionData)
        // guidanceInfo is stored on the controller before the state's onGuidanceUpdate runs and
        // before the combined success event is emitted.
        navigation.guidanceInfo = guidanceInfo
        navigation.mCurrentState.onGuidanceUpdate(guidanceInfo, positionData, status)
        navigation.stateHolder.guidanceEvents.emit(
            MapResult.MapResultSuccess(Triple(guidanceInfo, positionData, status)),
        )
    }

    override fun onRouteChanged(route: RouteSearchSession) {
    }

    override fun onRouteSwitched(
        newRoute: RouteSearchSession,
        oldRoute: RouteSearchSession,
    ) {
        // A reroute that left the navigation's map (RerouteController.restartRouteSearch's
        // resetState) is guided on with it, as at the navigation's start.
        if (!navigation.isInRoute()) {
            navigation.changeStateType(
                if (navigation.isGuidanceEnabled()) MapStateType.DEMO_DURING_NAVIGATION_MAP else MapStateType.DURING_NAVIGATION_MAP,
            )
            navigation.mCurrentState.resetNaviView()
        }
        // Whether or not the map state was switched above, the current state is told about the new
        // and old routes before the change event goes out.
        navigation.mCurrentState.onRouteChanged(newRoute, oldRoute)
        navigation.stateHolder.routeChangedEvents.emit(Unit)
    }

    override fun onRouteRemoved(
        route: RouteSearchSession,
        selectedIndex: Int,
    ) {
        // The current state updates with the removed route's session, then a removal event is
        // emitted.
        navigation.mCurrentState.onRouteUpdated(route)
        navigation.stateHolder.routeRemovedEvents.emit(Unit)
    }

    override fun onMediaSourceChanged(playMediaFile: PlaybackItem.SourceInfo) {
        // The source info is forwarded unchanged as a media event; the play, pause and stop
        // callbacks above do nothing.
        navigation.stateHolder.mediaEvents.emit(playMediaFile)
    }

    override fun onFenvaDexAudio(playMedia: PlaybackItem) {
        // The handler is fetched outside the try, so an exception it throws is not caught by the
        // handler below.
        val handler = navigation.getFenvaDexHandler()
        try {
            val serverManager = FenvaDexServerManager.getInstance()
            val connection = serverManager.connection
            connection.h()
            connection.h()
            // The capability flag defaults to false, so a missing key means no connect is
            // attempted.
            val hasAudioHandlingCapability =
                connection.t.a.getBoolean(
                    "com.bosch.myspin.clientdata.KEY_HAS_AUDIOHANDLING_CAPABILITY",
                    false,
                )
            Logger.logDebug(
                Logger.LogCategory.SDKMain,
                "FenvaDexServerSDK/hasAudioHandlingCapability(): $hasAudioHandlingCapability",
            )
            // Connecting needs both the client's audio capability and an enabled handler.
            if (hasAudioHandlingCapability && handler.isEnabled) {
                serverManager.connect()
            }
        } catch (e: FenvaDexException) {
            val logger = Timber.Forest
            logger.w("audiofocus")
            logger.d("fenvaDexException e = ${e.message}")
        }
    }

    override fun onNavigationSuspended() {
        // Suspension returns to the during-navigation map, the demo variant when guidance is
        // enabled, rather than to a paused map.
        navigation.changeStateType(
            if (navigation.isGuidanceEnabled()) {
                MapStateType.DEMO_DURING_NAVIGATION_MAP
            } else {
                MapStateType.DURING_NAVIGATION_MAP
            },
        )
        val apis = navigation.mCurrentState.naviApis
        // The voice player is stopped only when no navigation is running any more.
        if (!apis.naviManager.isDuringNavigation()) apis.voiceController.stop()
        // The stop event is emitted whether or not the voice player was stopped.
        navigation.stateHolder.stopEvents.emit(Unit)
    }

    override fun onNavigationPause() {
        // Pausing selects the paused map, again with a demo variant when guidance is enabled, and
        // the pause event follows regardless of the voice check.
        navigation.changeStateType(
            if (navigation.isGuidanceEnabled()) {
                MapStateType.DEMO_PAUSE_NAVIGATION_MAP
            } else {
                MapStateType.PAUSE_NAVIGATION_MAP
            },
        )
        val apis = navigation.mCurrentState.naviApis
        // The voice player is paused only when no navigation is running any more.
        if (!apis.naviManager.isDuringNavigation()) apis.voiceController.pause()
        navigation.stateHolder.pauseEvents.emit(Unit)
    }

    override fun onRouteSelected(
        route: RouteSearchSession,
        searchType: Int,
        tollwayAvailable: Boolean,
    ) {
        // Following is re-enabled before the navigation starts, whatever the last guidance update
        // set.
        navigation.followingDisabled = false
        // followingRoad is read before startNavigation, and the stop decision below uses this
        // earlier value.
        val previousFollowingRoad = navigation.followingRoad
        // The first argument is true only when searchType equals 1005.
        navigation.mCurrentState.startNavigation(
            1005 == searchType,
            tollwayAvailable,
            navigation.buildCarSearchCondition(),
        )
        if (!previousFollowingRoad) {
            navigation.stopFollowingNavigation()
        }
        navigation.stateHolder.routeEvents.emit(
            MapResult.MapResultSuccess(
                Triple(
                    route,
                    searchType,
                    tollwayAvailable,
                ),
            ),
        )
        // Route selection always ends in TRACKING_MAP, whatever the guidance, traffic or building
        // flags are.
        navigation.changeStateType(MapStateType.TRACKING_MAP)
        navigation.mCurrentState.resetNaviView()
    }
}
