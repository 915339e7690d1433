/*
 * Connects a car app screen to the navigation service and turns the service's callbacks into
 * SharedFlow events for the UI. On construction it registers an offline or online environment with
 * a notification driver, applies speech and audio settings, starts positioning and listens for the
 * car host's auto-drive and stop requests. Goal changes, via edits, road type changes and
 * off-route recovery each build a reroute section and pass it to startRerouteSearch, which queues
 * a tagged search on the service's route search queue. Off-route recovery is timed by checkReroute
 * on each guide view update, and resetReroute clears that state. destroy stops the GPS log and
 * positioning, then releases the service.
 */
package com.sysazo.auto.manager.libra

import alert.VelocityAlertHandler
import android.annotation.SuppressLint
import android.media.AudioAttributes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.NavigationManagerCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import autodrive.AutoDriveSettings
import com.sysazo.auto.utils.safeLibraService
import com.sysazo.components.common.location.NTGeoLocation
import app.navi.guidance2.GuideStatus
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.PreviousRouteInfo
import com.sysazo.infra.offline.OfflineMapFiles
import com.sysazo.libra.core.LibraNotificationDriver
import service.NavigationController
import app.carlocation.RouteArgs
import app.carlocation.ServerConfigurer
import app.navi.action.LinkBindAction
import app.carlocation.RoadType
import app.navi.action.GpsLogStartAction
import app.navi.action.GpsStopAction
import app.carlocation.RouteMatchStatus
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import settings.AudioSetting
import com.sysazo.libra.setting.SpeechSetting
import com.sysazo.uuid.UuidManager
import com.sysazo.value.RouteSearchSpotValue
import com.sysazo.value.SpotValue
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import environment.OfflineLibraEnvironment
import environment.OnlineLibraEnvironment
import app.bike.badge.RemoteConfigFlags
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.LogSettings
import media.PlaybackItem
import app.guidepoint.GuidanceInfo
import app.guidepoint.CurrentLocation
import app.route.spot.RouteSpotConverter
import reroute.RerouteRequest.SearchType
import routecheck.RouteChecker
import routesearch.RouteSearchHelper
import routesearch.RouteSpotFactory
import routesearch.RouteSpotFactory.Type as OrdinalType
import converter.SpotConverter
import settings.AppSettings
import com.sysazo.local.bike.infra.DataSettingRepository
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import com.sysazo.local.bike.usecase.RecentLogUseCase
import app.bike.ui2.VoicePlayer
import app.carlocation.GuidanceVoiceType

/**
 * When files yields a path, the offline environment reads maps from it; otherwise the online
 * environment is used. The lifecycle's coroutine scope runs every flow emission and route search
 * completion.
 */
class AutoLibraManager(private val carContext: CarContext, private val lifecycle: Lifecycle, files: OfflineMapFiles?) {

    /**
     * Read in init for the voice guidance and background sound defaults, and in startSelroRix for
     * its user setting.
     */
    private val naviSetting = AppSettings.getInstance(carContext)

    /**
     * Resolved on first use, the first time the GPS log becomes ready. The application context
     * must implement KodeinAware, or the cast throws.
     */
    private val dataSettingRepository: DataSettingRepository by lazy {
        (carContext.applicationContext as KodeinAware).kodein.direct.instance<DataSettingRepository>()
    }

    /**
     * Updated with the guidance and position of each guide view update.
     */
    private val velocityAlertHandler = VelocityAlertHandler(carContext)

    /** Speaks texts through the navigation's voice playback queue, as the phone's car navigation does. */
    private val voicePlayer = VoicePlayer(carContext)

    /**
     * Only ever set to true, by the car host callback. startNavigation ORs it with the stored auto
     * drive setting.
     */
    private var isAutoDriveEnabled = false

    /**
     * True from the moment startRerouteSearch runs until resetReroute. While true, checkReroute
     * neither counts down nor queues a second reroute.
     */
    private var isRerouteWorking = false

    /**
     * None of these flows has replay or a buffer, so a value reaches only the collectors
     * subscribed when it is emitted, and emit suspends until they take it.
     */
    private val _onStartedNavigation = MutableSharedFlow<RouteSearchSession>()
    val onStartedNavigation: SharedFlow<RouteSearchSession> = _onStartedNavigation.asSharedFlow()

    /**
     * Carries the ended route together with the reason code passed to onEndedNavigation.
     */
    private val _onEndedNavigation = MutableSharedFlow<Pair<RouteSearchSession, Int>>()
    val onEndedNavigation: SharedFlow<Pair<RouteSearchSession, Int>> = _onEndedNavigation.asSharedFlow()

    /**
     * The value is always true; only the event matters.
     */
    private val _onStartedFollowRoadNavigation = MutableSharedFlow<Boolean>()
    val onStartedFollowRoadNavigation: SharedFlow<Boolean> = _onStartedFollowRoadNavigation.asSharedFlow()

    private val _onStoppedFollowRoadNavigation = MutableSharedFlow<Boolean>()
    val onStoppedFollowRoadNavigation: SharedFlow<Boolean> = _onStoppedFollowRoadNavigation.asSharedFlow()

    /**
     * Carries only the pause reason; the floor index is dropped.
     */
    private val _onPausedNavigation = MutableSharedFlow<Int>()
    val onPausedNavigation: SharedFlow<Int> = _onPausedNavigation.asSharedFlow()

    private val _onUpdateGuideView = MutableSharedFlow<Triple<GuidanceInfo, CurrentLocation, GuideStatus>>()
    val onUpdateGuideView: SharedFlow<Triple<GuidanceInfo, CurrentLocation, GuideStatus>> = _onUpdateGuideView.asSharedFlow()

    private val _onChangedPosition = MutableSharedFlow<CurrentLocation>()
    val onChangedPosition: SharedFlow<CurrentLocation> = _onChangedPosition.asSharedFlow()

    /**
     * The first element is the new route and the second the old one.
     */
    private val _onCompletedReroute = MutableSharedFlow<Pair<RouteSearchSession, RouteSearchSession>>()
    val onCompletedReroute: SharedFlow<Pair<RouteSearchSession, RouteSearchSession>> = _onCompletedReroute.asSharedFlow()

    /**
     * Decremented once per checkReroute call while off route. It therefore counts guide view
     * updates, and matches seconds only if updates arrive once a second.
     */
    private var rerouteCountDown = COUNT_DOWN_SECONDS

    /**
     * Assigned in init before any driver callback can run, because the position callbacks use it
     * inside their coroutines.
     */
    private lateinit var recentLogUseCase: RecentLogUseCase

    /**
     * Lets this class, which Hilt does not construct, fetch RecentLogUseCase from the singleton
     * component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AutoLibraManagerEntryPoint {
        fun recentLogUseCase(): RecentLogUseCase
    }

    init {
        recentLogUseCase = EntryPointAccessors.fromApplication(
            carContext.applicationContext,
            AutoLibraManagerEntryPoint::class.java
        ).recentLogUseCase()
        // Only one of the two branches runs, so only one notification driver is created and
        // registered.
        NavigationController.addListener(
            if (files?.getPath() != null) {
                OfflineLibraEnvironment(carContext, createNotificationDriver(), files.getPath())
            } else {
                OnlineLibraEnvironment(carContext, createNotificationDriver())
            }
        )
        // With no service, the speech and audio settings, positioning, the log link and the car
        // host callback are all skipped.
        safeLibraService?.let { libraService ->
            val settingSpeech = libraService.getDynamicSetting(SpeechSetting::class.java)
            // If no voice guidance value is stored, guidance defaults to on.
            settingSpeech.setVoiceGuidanceEnabled(if (naviSetting.hasVoiceGuidanceSetting()) naviSetting.isVoiceGuidanceEnabled() else true)
            val isBackgroundSound = if (naviSetting.hasBackgroundSoundSetting()) naviSetting.isBackgroundSoundEnabled() else true
            settingSpeech.setBackgroundSoundEnabled(isBackgroundSound)
            // One stored background sound value controls both background sound and background
            // voice.
            settingSpeech.setBackgroundVoiceEnabled(isBackgroundSound)
            libraService.setDynamicSetting(settingSpeech)
            val audio = NavigationController.getInitializedInstance().getDynamicSetting(AudioSetting::class.java)
            audio.enabled = true
            // Speech content with navigation guidance usage lets the platform route and duck audio
            // as navigation prompts.
            audio.attributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE).build()
            libraService.setDynamicSetting(audio)
            // Positioning starts before startSelroRix may post the log link binding.
            libraService.startPositioning()
            startSelroRix(libraService)

            val navManager = carContext.getCarService(NavigationManager::class.java)
            // The auto drive request from the car host only sets the flag, so it takes effect at
            // the next startNavigation.
            navManager.setNavigationManagerCallback(object : NavigationManagerCallback {
                override fun onAutoDriveEnabled() {
                    CarToast.makeText(carContext, "Auto drive enabled", CarToast.LENGTH_LONG).show()
                    isAutoDriveEnabled = true
                }

                override fun onStopNavigation() {
                    safeLibraService?.stopNavigation()
                }
            })
        }
    }

    @SuppressLint("MissingPermission")
    private fun createNotificationDriver(): LibraNotificationDriver {
        // emit is a suspend function, so each callback that publishes an event launches it in the
        // lifecycle scope. Synchronous work such as resetting the reroute runs before the launch.
        return object : LibraNotificationDriver() {
            override fun onStartedNavigation() {
                lifecycle.coroutineScope.launch {
                    // The guidance route is read inside the coroutine. If it is null by then, no
                    // start event is emitted.
                    safeLibraService?.getGuidanceRoute()?.let {
                        _onStartedNavigation.emit(it)
                    }
                }
            }

            override fun onEndedNavigation(route: RouteSearchSession, reason: Int) {
                // Clears the off-route countdown and any queued reroute tasks, so no reroute
                // starts for a route that has already ended.
                resetReroute()
                // The library leaves the ended route's navigation (StopNavigationStep), as the phone's end does.
                safeLibraService?.stopFollowRoadNavigation()
                lifecycle.coroutineScope.launch {
                    _onEndedNavigation.emit(Pair(route, reason))
                }
            }

            override fun onStartedFollowRoadNavigation() {
                super.onStartedFollowRoadNavigation()
                lifecycle.coroutineScope.launch {
                    _onStartedFollowRoadNavigation.emit(true)
                }
            }

            override fun onStoppedFollowRoadNavigation() {
                super.onStoppedFollowRoadNavigation()
                lifecycle.coroutineScope.launch {
                    _onStoppedFollowRoadNavigation.emit(true)
                }
            }

            override fun onStartedPlayMedia(playMedia: PlaybackItem) {
            }

            /**
             * floorIndex is ignored and only the reason is forwarded.
             */
            override fun onPausedNavigation(floorIndex: Int, reason: Int) {
                lifecycle.coroutineScope.launch {
                    _onPausedNavigation.emit(reason)
                }
            }

            override fun onResumedNavigation(floorIndex: Int) {
            }

            override fun onRequestRerouteForOffRoute(section: NTRouteSection) {
                // The off-route request is assumed to carry a car section; any other section type
                // makes the cast throw.
                startRerouteSearch(section as NTCarSection)
            }

            override fun onRequestBackToOnlineRoute(section: NTRouteSection) {
            }

            override fun onFailedChangeRoadType(roadType: RoadType, error: Int) {
                // A failed road type change is retried as a reroute search toward the opposite
                // road category. The failure toast shows only when that search cannot be started.
                if (!changeRoadTypeForce()) {
                    onFailedRouteSearch(SearchType.CHANGE_ROAD_TYPE_REROUTE)
                }
            }

            override fun onChangedRouteMatchStatus(status: RouteMatchStatus) {
            }

            override fun onUpdateGuideView(
                guidanceInfo: GuidanceInfo,
                positionData: CurrentLocation,
                status: GuideStatus
            ) {
                // Each guide view update advances the off-route countdown, so the reroute timing
                // follows how often the service sends updates.
                checkReroute()
                velocityAlertHandler.update(carContext, guidanceInfo, positionData)
                lifecycle.coroutineScope.launch {
                    _onUpdateGuideView.emit(Triple(guidanceInfo, positionData, status))
                    // Both the guide view and position callbacks record the position with a log
                    // timestamp, so a position can be recorded twice when both fire.
                    val timestamp = LogSettings.getLogTimestamp(carContext)
                    recentLogUseCase.onChangePosition(positionData.getLocation(), positionData.getAccuracy(), timestamp)
                }
            }

            override fun onReadyGpsLog() {
                // The GPS log (JaltaTor) follows the phone's location information setting.
                if (dataSettingRepository.isLocationInformationEnabled()) {
                    safeLibraService?.post(GpsLogStartAction())
                }
            }

            override fun onChangedPosition(positionData: CurrentLocation) {
                positionData.getRouteMatchResult().isValidRouteMatchResult
                // Position events are published and logged the same way as guide view updates, but
                // without the reroute check or the velocity alert.
                lifecycle.coroutineScope.launch {
                    _onChangedPosition.emit(positionData)
                    val timestamp = LogSettings.getLogTimestamp(carContext)
                    recentLogUseCase.onChangePosition(positionData.getLocation(), positionData.getAccuracy(), timestamp)
                }
            }

            @SuppressLint("MissingPermission")
            override fun onCompletedReroute(
                newRoute: RouteSearchSession,
                oldRoute: RouteSearchSession
            ) {
                // The fixed reroute phrase is spoken for the new route.
                safeLibraService?.playFixedGuidanceVoice(GuidanceVoiceType.REROUTE)
                // A completed reroute restores the countdown and clears the working flag, so
                // off-route detection starts again on the new route.
                resetReroute()
                lifecycle.coroutineScope.launch {
                    _onCompletedReroute.emit(Pair(newRoute, oldRoute))
                }
            }

            override fun onRequestRouteCheck(param: PreviousRouteInfo) {
                // The route check request goes to RouteChecker; nothing else is done here.
                RouteChecker.check(param)
            }

            override fun onFailedReroute(
                route: RouteSearchSession,
                error: Int
            ) {
            }
        }
    }

    /**
     * Returns false when there is no guidance route or no reroute section can be built. If the
     * current category is EXPRESS, it targets LOCAL; if the category is anything else, or unknown
     * because there is no position, it targets HIGHWAY. The tag makes a later failure show the
     * road-type toast through findRouteSearchType.
     */
    private fun changeRoadTypeForce(): Boolean {
        val roadType = if (safeLibraService?.getGuidanceRoute() != null) {
            val roadCategory = safeLibraService?.getLatestPosData()?.getRoadCategory()
            if (roadCategory == NTCarRoadCategory.EXPRESS) RoadType.LOCAL else RoadType.HIGHWAY
        } else {
            return false
        }
        val section = createChangeRoadTypeRouteSection(roadType) ?: return false
        section.setTag(SearchType.CHANGE_ROAD_TYPE_REROUTE)
        if (section is NTCarSection) {
            startRerouteSearch(section)
            return true
        }
        return false
    }

    /**
     * HIGHWAY sets the origin category to EXPRESS, and any other type sets ORDINARY_UNWARRANTED.
     * If the origin has no spot location, the section is returned unchanged.
     */
    private fun createChangeRoadTypeRouteSection(type: RoadType): NTRouteSection? {
        val section = safeLibraService?.createRerouteSection() ?: return null
        val priority = if (type == RoadType.HIGHWAY) {
            NTCarRoadCategory.EXPRESS
        } else {
            NTCarRoadCategory.ORDINARY_UNWARRANTED
        }
        section.originSpot.spotLocation?.setRoadCategory(priority)
        return section
    }

    /**
     * The single spot is put in a list only to reuse the list map; element 0 is that converted
     * spot.
     */
    private fun createNtRouteSpot(spotValue: SpotValue, type: OrdinalType): NTRouteSpot {
        val spotList = ArrayList<SpotValue>()
        spotList.add(spotValue)
        val routeSearchSpotValue = spotList.map { SpotConverter.toRouteSearchSpot(RouteSearchSpotValue(), it) }
        return RouteSpotFactory.create(
            carContext,
            routeSearchSpotValue[0],
            false,
            type
        )
    }

    /**
     * A section with no SearchType tag, such as an untagged off-route reroute, yields null.
     */
    private fun findRouteSearchType(routeSection: NTRouteSection?): SearchType? {
        if (routeSection == null) return null
        return routeSection.tag as? SearchType
    }

    /**
     * Each tagged reroute kind gets its own toast; a failed via removal is also spoken at priority
     * 0. A null or other type returns silently, so a failed off-route reroute shows nothing.
     */
    private fun onFailedRouteSearch(searchType: SearchType?) {
        when (searchType) {
            SearchType.CHANGE_ROAD_TYPE_REROUTE -> {
                CarToast.makeText(carContext, R.string.failed_route_search_toggle_road_type, CarToast.LENGTH_SHORT).show()
            }
            SearchType.CHANGE_GOAL_REROUTE -> {
                CarToast.makeText(carContext, R.string.failed_route_search_change_goal, CarToast.LENGTH_SHORT).show()
            }
            SearchType.ADD_VIA_REROUTE -> {
                CarToast.makeText(carContext, R.string.failed_route_search_add_via, CarToast.LENGTH_SHORT).show()
            }
            SearchType.REMOVE_VIA_REROUTE -> {
                CarToast.makeText(carContext, R.string.failed_route_search_remove_via, CarToast.LENGTH_SHORT).show()
                voicePlayer.playMessage(carContext.getString(R.string.failed_route_search_remove_via), 0)
            }
            else -> return
        }
    }

    private fun startSelroRix(libraService: NavigationController) {
        // isSelroRixEnabled is compared with true, so a null result counts as disabled.
        if (naviSetting.isSelroRixEnabled() == true && RemoteConfigFlags.getBooleanConfig(RemoteConfigKey.POSITIONING_LOG_ENABLE)) {
            // Positioning logging needs both the user setting and the feature flag.
            // The log link is bound with the server configuration, as the car navigation
            // controller does.
            libraService.post(LinkBindAction(ServerConfigurer(carContext, "bike", UuidManager.getUniversallyUniqueId(carContext, carContext.getString(R.string.auto_platform_compliance)))))
        }
    }

    /**
     * This and the two methods below only delegate to the service. isFollowRoadNavigation returns
     * false when no service is available.
     */
    fun startFollowRoadNavigation() {
        safeLibraService?.startFollowRoadNavigation()
    }

    fun stopFollowRoadNavigation() {
        safeLibraService?.stopFollowRoadNavigation()
    }

    fun isFollowRoadNavigation(): Boolean {
        return safeLibraService?.isFollowRoadNavigation() == true
    }

    /**
     * Pending ROUTE_SEARCH tasks are cancelled first, so restart searches do not pile up. The
     * stored halfway section is deleted before the priority check, so a section with an empty
     * priority list is discarded and no search runs.
     */
    fun restartNavigationIfNeed() {
        cancelRouteSearch()
        val libraService = safeLibraService ?: return
        val section = libraService.getHalfwayNavigationRouteSection() as? NTCarSection ?: return
        libraService.deleteHalfwayNavigationRouteSection()
        val priorityList = section.priorityList
        val priority = priorityList.firstOrNull()
        if (priority != null) {
            // When the saved priority is SECOND_DEFAULT, the other priorities are added after it.
            // For example, [SECOND_DEFAULT] becomes [SECOND_DEFAULT, DEFAULT, FREE, EXPRESS], and
            // the completed search can later select the SECOND_DEFAULT identifier.
            if (priority.value == NTCarRouteSearchPriority.SECOND_DEFAULT.value) {
                section.priorityList.add(NTCarRouteSearchPriority.DEFAULT)
                section.priorityList.add(NTCarRouteSearchPriority.FREE)
                section.priorityList.add(NTCarRouteSearchPriority.EXPRESS)
            }
            // The restart origin is the latest service position, falling back to the last location
            // stored in AppSettings.
            val newSection = RouteSearchHelper.createRestartSection(
                carContext,
                getLastLocation() ?: AppSettings.getInstance(carContext).getLastLocation(),
                section
            )
            CarToast.makeText(
                carContext,
                R.string.library_reroute_start_route_search,
                CarToast.LENGTH_SHORT
            ).show()
            val task = object : SectionRouteSearchTask(newSection) {
                override fun onStartedRouteSearch(section: NTRouteSection) {
                }

                override fun onCompletedRouteSearch(route: RouteSearchSession) {
                    // The launch runs route selection and startNavigation in the lifecycle scope.
                    // If no identifier matches, the route's current selection is kept.
                    lifecycle.coroutineScope.launch {
                        // Select the route that matches the restored search priority
                        if (priority.value == NTCarRouteSearchPriority.SECOND_DEFAULT.value) {
                            route.getRouteIdentifiers()?.find {
                                it.priority == priority.value
                            }?.let {
                                route.selectIdentifier(it)
                            }
                        }
                        startNavigation(route)
                    }
                }

                override fun onFailedRouteSearch(section: NTRouteSection, error: Int) {
                    lifecycle.coroutineScope.launch {
                        CarToast.makeText(
                            carContext,
                            R.string.get_route_lose_message,
                            CarToast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Tagged ROUTE_SEARCH so cancelRouteSearch can cancel it. Reroute tasks use
            // REROUTE_TAG, so the two kinds never cancel each other.
            task.setTag(ROUTE_SEARCH)
            libraService.routeSearchRequestQueue.enqueue(task, false)
        }
    }

    private fun startRerouteSearch(section: NTCarSection? = null) {
        // The flag is set before the service and section checks. If either is missing, it stays
        // true until resetReroute runs, and checkReroute pauses until then.
        isRerouteWorking = true
        safeLibraService?.let {
            // With no section given, as in the off-route case, one is built from the current
            // guidance; if none can be built, nothing is queued.
            val targetSection = section ?: it.createRerouteSection() ?: return
            val routeSearchTaskManager = it.routeSearchRequestQueue
            val task = object : SectionRouteSearchTask(targetSection) {
                override fun onStartedRouteSearch(section: NTRouteSection) {
                }

                override fun onCompletedRouteSearch(route: RouteSearchSession) {
                    // Hands the found route to the service. Completion is reported later through
                    // onCompletedReroute.
                    safeLibraService?.reroute(route)
                    resetReroute()
                }

                override fun onFailedRouteSearch(section: NTRouteSection, error: Int) {
                    // The section's tag selects the failure toast. Reset then lets off-route
                    // counting resume.
                    onFailedRouteSearch(findRouteSearchType(section))
                    resetReroute()
                }
            }
            task.setTag(REROUTE_TAG)
            routeSearchTaskManager.enqueue(task, false)
        }
    }

    /**
     * Returns Unit when the queue was reached and the tasks cancelled, and null when no service
     * was available.
     */
    fun cancelRouteSearch(): Unit? {
        safeLibraService?.routeSearchRequestQueue?.let { routeSearchTaskManager ->
            routeSearchTaskManager.cancelAll(ROUTE_SEARCH)
            return Unit
        }
        return null
    }

    /**
     * Replaces the reroute section's destination with the given spot. If the section is not a car
     * section, nothing is searched and no toast is shown.
     */
    fun startChangeGoalReroute(spot: SpotValue) {
        val section = safeLibraService?.createRerouteSection()
        if (section == null) {
            onFailedRouteSearch(SearchType.CHANGE_GOAL_REROUTE)
            return
        }
        section.destinationSpot = createNtRouteSpot(spot, OrdinalType.GOAL)
        section.tag = SearchType.CHANGE_GOAL_REROUTE
        if (section is NTCarSection) {
            startRerouteSearch(section)
            CarToast.makeText(carContext, R.string.reroute_start_change_goal, CarToast.LENGTH_LONG).show()
        }
    }

    fun startAddViaReroute(spot: SpotValue) {
        val section = safeLibraService?.createRerouteSection()
        if (section == null) {
            onFailedRouteSearch(SearchType.ADD_VIA_REROUTE)
            return
        }
        // The new via is inserted at index 0 of the reroute section's via list.
        section.addViaSpot(0, createNtRouteSpot(spot, OrdinalType.VIA))
        section.tag = SearchType.ADD_VIA_REROUTE
        if (section is NTCarSection) {
            startRerouteSearch(section)
            CarToast.makeText(carContext, R.string.reroute_start_add_via, CarToast.LENGTH_LONG).show()
        }
    }

    fun getNextViaSpot(): NTRouteSpot? {
        // The guided route keeps its stops: the next one follows those passed.
        safeLibraService?.getGuidanceRoute()?.let {
            // Example: with three vias and one passed, index 1 gives the second via; with all
            // three passed, getOrNull returns null.
            return it.section.viaSpotList.getOrNull(safeLibraService?.getPassedViaCount() ?: 0)
        }
        return null
    }

    /**
     * Counts every via on the guided route, including those already passed.
     */
    fun getViaSpotCount(): Int {
        return safeLibraService?.getGuidanceRoute()?.section?.viaSpotCount ?: 0
    }

    /**
     * True only while at least one via on the guided route is still unpassed.
     */
    fun hasViaSpot(): Boolean {
        return getNextViaSpot() != null
    }

    fun startRemoveNextViaReroute() {
        val section = safeLibraService?.createRerouteSection()
        if (section == null) {
            onFailedRouteSearch(SearchType.REMOVE_VIA_REROUTE)
            return
        }
        // Removes the via at index 0 of the reroute section, the first via that section holds.
        section.removeViaSpot(0)
        section.tag = SearchType.REMOVE_VIA_REROUTE
        if (section is NTCarSection) {
            startRerouteSearch(section)
            CarToast.makeText(carContext, R.string.reroute_start_remove_via, CarToast.LENGTH_LONG).show()
        }
    }

    /**
     * Asks the service to switch to the opposite road type. A failure comes back through
     * onFailedChangeRoadType, which retries with a reroute search. The toast shows even when no
     * service is available.
     */
    fun changeRoadType() {
        val roadCategory = safeLibraService?.getLatestPosData()?.getRoadCategory()
        val isChangeHighWay = roadCategory == NTCarRoadCategory.EXPRESS
        safeLibraService?.changeCurrentRoadType(
            if (isChangeHighWay) {
                RoadType.LOCAL
            } else {
                RoadType.HIGHWAY
            }
        )
        CarToast.makeText(carContext, R.string.reroute_start_toggle_road_type, CarToast.LENGTH_LONG).show()
    }

    fun playAnyGuidanceVoice(playText: String, priority: Int) {
        voicePlayer.playMessage(playText, priority)
    }

    /**
     * Prefers the reroute section. Without one, it returns a car section holding only an origin at
     * the latest position, or null if there is no position or the conversion fails.
     */
    fun getCurrentSection(): NTCarSection? {
        var section = safeLibraService?.createRerouteSection() as? NTCarSection
        if (section == null) {
            // Fall back to a section that starts at the current position
            safeLibraService?.getLatestPosData()?.let { positionData ->
                RouteSpotConverter.toRouteSpotLocation(positionData)?.let {
                    val spot = NTRouteSpot(it)
                    section = NTCarSection()
                    section?.originSpot = spot
                }
            }
        }
        return section
    }

    fun getLastLocation(): NTGeoLocation? {
        return safeLibraService?.getLatestPosData()?.getLocation()
    }

    /**
     * The GPS log is stopped and positioning stopped before the singleton is released, the reverse
     * of what init started.
     */
    fun destroy() {
        safeLibraService?.post(GpsStopAction())
        safeLibraService?.stopPositioning()
        NavigationController.releaseService()
    }

    /**
     * This and isDuringNavigation return false when no service is available.
     */
    fun isPauseNavigation(): Boolean {
        return safeLibraService?.isPauseNavigation() == true
    }

    fun isDuringNavigation(): Boolean {
        return safeLibraService?.isDuringNavigation() == true
    }

    /**
     * Example: the count starts at 15 and drops by one on each off-route update; the 15th
     * consecutive off-route update reaches 0 and starts a reroute. Any update that is not off
     * route restores 15. While a reroute is working, the count is frozen.
     */
    fun checkReroute() {
        safeLibraService?.let {
            if (it.getCurrentRouteMatchStatus() != RouteMatchStatus.OFF_ROUTE) {
                rerouteCountDown = COUNT_DOWN_SECONDS
                return
            }
            if (isRerouteWorking) {
                return
            }
            // Reroute once the position has stayed off route for the whole count down
            rerouteCountDown--
            if (rerouteCountDown <= 0) {
                startRerouteSearch()
            }
        }
    }

    /**
     * Cancels only tasks tagged REROUTE_TAG; restart searches tagged ROUTE_SEARCH are left queued.
     */
    fun resetReroute() {
        isRerouteWorking = false
        rerouteCountDown = COUNT_DOWN_SECONDS
        safeLibraService?.routeSearchRequestQueue?.cancelAll(REROUTE_TAG)
    }

    /**
     * Lists the origin, then the vias, then the destination, in that order. Spots without a
     * location are skipped, and an empty list is returned when there is no route or section.
     */
    fun getRouteLocationList(): List<NTGeoLocation> {
        safeLibraService?.getGuidanceRoute()?.let {
            val section = it.section ?: return emptyList()
            val spotList = ArrayList<NTRouteSpot>().apply {
                add(section.originSpot)
                addAll(section.viaSpotList)
                add(section.destinationSpot)
            }
            return spotList.mapNotNull { spot ->
                spot.spotLocation?.location
            }.toList()
        }
        return emptyList()
    }

    fun startNavigation(route: RouteSearchSession) {
        safeLibraService?.startNavigation(RouteArgs(route).apply {
            // Auto drive is on if the car host enabled it for this instance or the stored setting
            // enables it.
            autoDrive = isAutoDriveEnabled || AutoDriveSettings.isEnabled(carContext)
        })
    }

    fun deleteRestorationRouteSection() {
        safeLibraService?.deleteHalfwayNavigationRouteSection()
    }

    fun hasRestorationRouteSection(): Boolean {
        // True only when a halfway navigation section is stored for restoring a route.
        return (safeLibraService?.getHalfwayNavigationRouteSection() as NTCarSection?) != null
    }

    companion object {
        private const val ROUTE_SEARCH = "ROUTE_SEARCH"
        private const val REROUTE_TAG = "REROUTE_TAG"
        private const val COUNT_DOWN_SECONDS = 15

        // getInstance() throws while no LibraService has been initialized
        fun isWorkingPhoneApp(): Boolean {
            // Any Exception from the lookup counts as not working; only a normal return gives
            // true.
            return try {
                NavigationController.getInitializedInstance()
                true
            } catch (e: Exception) {
                false
            }
        }
    }

}
