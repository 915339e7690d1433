/*
 * Adapts the car-screen navigation calls to the libra NavigationController singleton, which it
 * registers and configures once in the init block. It first tries a hybrid session backed by the
 * offline archive and falls back to an online session. It then copies map, guidance, audio and
 * weather settings from the repositories into the service, restarts positioning and optionally
 * binds location logging. Every later call goes through getLibraService, so each method quietly
 * does nothing or returns a default (false, null, Unit) while the service is not initialized.
 * Route searches run as tagged tasks on the service's request queue, and results come back through
 * callbacks, the driver listener or the routeEvents subject.
 */
package app.bike.ui2

import android.content.pm.PackageManager
import android.media.AudioAttributes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import app.analytics.AnalyticsLogger
import app.brivadex.RouteSearchFailureHandler
import app.carlocation.CarAppRequest
import app.carlocation.GuidanceVoiceType
import app.carlocation.MapImageFormat
import app.carlocation.NaviArguments
import service.NavigationController
import app.carlocation.RoadType
import app.carlocation.RouteArgs
import app.carlocation.RouteMatchStatus
import app.carlocation.ServerConfigurer
import com.sysazo.uuid.UuidManager
import io.reactivex.subjects.PublishSubject
import app.util8.setFlags
import app.guidepoint.CurrentLocation
import app.options.ConfigBundle
import app.options.NamedOptions
import app.options.PairOptions
import app.options.ParserOptions
import app.options.SourceOptions
import app.options.TextOptions
import app.options.OptionsHolder
import app.mapnavi.NaviApi
import app.navi.action.GpsLogStartAction
import app.navi.action.LinkBindAction
import app.navi.action.RouteSearchStep
import app.navigation.guidance.addViaSpotKeepPriority
import app.bike.badge.RemoteConfigFlags
import app.reroute.AddViaRerouteFailure
import app.reroute.AutoChangeDestinationRerouteFailure
import app.resource4.StringResources
import app.route.spot.RouteSpotConverter
import app.routesearch.CarPriorityParam
import app.routesearch.RouteDiff
import app.routesearch.RouteSearchSession
import app.routesearch.RouteSearchTask2
import app.routesearch.SectionRouteSearchTask
import car.auto.RemoveViaFailureAction
import app.carlocation.RouteEventListener
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.search.CarRouteAdditionalInfo
import com.sysazo.components.routesearch.search.CarType2
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.PreviousRouteInfo
import com.sysazo.components.routesearch.search.RouteSearchPriorityAddInfo
import com.sysazo.libra.exception.LibraNavigationException
import com.sysazo.libra.exception.LibraServiceInitializeException
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.R
import app.offline2.LocalStorage
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.setting.GuidanceVolumeValue
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.data.setting.RegulationDivision
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import com.sysazo.local.bike.infra.DataSettingRepository
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.biography.RouteResultCallback
import com.sysazo.local.bike.presentation.routesearch.offline.OfflineRouteSearchHelper
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import java.util.EnumSet
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import routeresult.RouteResult
import settings.AudioSetting
import settings.DynamicSetting
import settings.FeatureToggleSetting
import settings.MapOptionsSetting
import settings.LocationStarterSetting
import settings.DistanceStarterSetting
import settings.RefreshRateSetting
import settings.TimeoutStarterSetting
import settings.TrafficInfoStarterSetting
import timber.log.Timber

class AutoNavigationController(
    val context: CarContext,
    kodein: Kodein,
    val driver: RouteEventListener
) : NaviApi {

    /**
     * Kodein `by instance()` delegates resolve lazily, so each repository is looked up from the
     * container on first access rather than when the constructor runs.
     */
    private val appUrls by kodein.instance<AppUrls>()
    private val naviSettingRepository by kodein.instance<NavigationSettingRepository>()
    private val dataSettingRepository by kodein.instance<DataSettingRepository>()
    private val androidAutoSettingRepository by kodein.instance<AndroidAutoSettingRepository>()
    private val routeSettingUseCase by kodein.instance<RouteSettingUseCase>()
    private val memberRepository by kodein.instance<MemberRepository>()
    private val mapSettingRepository by kodein.instance<MapSettingRepository>()
    val requestHeader by kodein.instance<RequestHeader>()
    private val localStorage by kodein.instance<LocalStorage>()

    /**
     * Set by muteGuidance and read by startNavigation, which copies it into both the guidance mute
     * setting and the route arguments.
     */
    private var guidanceSilent: Boolean = false

    /**
     * Receives the outcome of searches started by cancelRouteSearch; as a PublishSubject it
     * delivers only to observers already subscribed when onNext is called, and earlier results are
     * not replayed.
     */
    val routeEvents: PublishSubject<RouteResult> = PublishSubject.create()

    /**
     * True for every map mode other than SAVE_DATA; autoSwitchRideMode uses it to choose between
     * starting road-follow navigation and showing the data-save notice.
     */
    override val isNotSaveDataMode: Boolean
        get() = mapSettingRepository.getMode() != MapMode.SAVE_DATA

    init {
        // initialize libra: hybrid (with the offline archive) first, online as fallback
        val baseUrl = appUrls.baseUrl
        // The same provider is passed to both the hybrid and the online session, so either path
        // sends requests with this controller's header.
        val headerProvider = RequestHeaderProvider(this)
        // An empty archive path becomes null, which skips the hybrid attempt entirely and leaves
        // libraServiceInitialized false.
        val offlineArchivePath = localStorage.offlineArchivePath
            .takeIf { it.isNotEmpty() }
        // Only a LibraServiceInitializeException from registering the hybrid session is caught and
        // turned into false; any other exception propagates out of the constructor.
        val libraServiceInitialized = offlineArchivePath?.let { path ->
            try {
                NavigationController.addListener(
                    BikeSessionPrimary(baseUrl, path, this, headerProvider, context)
                )
                Timber.tag("AutoOffline").i("libra initialized: HYBRID")
                true
            } catch (e: LibraServiceInitializeException) {
                Timber.tag("AutoOffline").e(e, "libra hybrid initialize failed. fallback to ONLINE")
                false
            }
        } ?: false

        // Runs when no archive path exists or the hybrid registration threw, so exactly one
        // session listener is added on each construction path.
        if (!libraServiceInitialized) {
            NavigationController.addListener(
                BikeSessionSecondary(baseUrl, this, headerProvider, context)
            )
            Timber.tag("AutoOffline").i("libra initialized: ONLINE")
        }

        // If the singleton still reports itself invalid, getLibraService gives null and the whole
        // configuration block is skipped, leaving the service with its own defaults.
        getLibraService()?.let { scope ->
            // configure map settings
            with(
                scope.getDynamicSetting(MapOptionsSetting::class.java)
                        as MapOptionsSetting
            ) {
                // Each settings object is read from the service, changed in place and written back
                // with setDynamicSetting; a change only takes effect once it is written back.
                useCache = true
                useGps = true
                useCompass = true
                scope.setDynamicSetting(this)
            }

            // configure guidance settings
            with(
                NavigationController.getInitializedInstance()
                    .getDynamicSetting(DynamicSetting::class.java)
                        as DynamicSetting
            ) {
                guidanceMute = naviSettingRepository.isGuidanceMute()
                mergingPointGuidanceEnabled = naviSettingRepository.isGuidanceMargePoint()
                // The notification flag mirrors the same repository value as mergingPointGuidanceEnabled.
                mergingPointNotificationEnabled = naviSettingRepository.isGuidanceMargePoint()
                speedCameraAlertEnabled = naviSettingRepository.isGuidanceOrbis()
                policeTrapGuidanceEnabled = naviSettingRepository.isGuidancePoliceTrap()
                setFlags(naviSettingRepository.isGuidanceTraffic())
                accidentGuidanceEnabled = naviSettingRepository.isGuidanceAccident
                landmarkGuidanceEnabled = naviSettingRepository.isGuidanceLandmark
                constructionGuidanceEnabled = naviSettingRepository.isGuidanceConstruction
                stopGuidanceEnabled = naviSettingRepository.isGuidanceStop()
                curveGuidanceEnabled = naviSettingRepository.isGuidanceCurve
                railwayCrossingEnabled = naviSettingRepository.isGuidanceRailwayCrossing()
                scenicGuidanceEnabled = naviSettingRepository.isGuidanceScenic()
                // These fixed flags are forced on regardless of user choice, while the flags above
                // follow the navigation setting repository.
                guidanceDisabled = false
                laneGuidanceEnabled = naviSettingRepository.isReccomendLane
                enabled = true
                velocityTuningEnabled = naviSettingRepository.isGuidanceVelocityTuning()
                guidanceOn = true
                speedOn = true
                laneGuide = true
                junctionGuide = true
                trafficLightEnabled = naviSettingRepository.isTrafficLightEnabled
                crosswalkEnabled = naviSettingRepository.isCrosswalkEnabled
                crosswalkGuide = true
                scope.setDynamicSetting(this)
            }

            // configure audio settings
            with(
                NavigationController.getInitializedInstance()
                    .getDynamicSetting(AudioSetting::class.java)
                        as AudioSetting
            ) {
                enabled = true
                // The stored volume integer is mapped to a GuidanceVolumeValue whose volume and
                // amplification are applied together, so both always come from the same preset.
                GuidanceVolumeValue.fromGuidanceVolumeInt(naviSettingRepository.getGuidanceVolume())
                    .also {
                        setVolume(it.volume)
                        setSpeed(it.amplification)
                        // USAGE_MEDIA makes guidance follow the media volume when the user syncs
                        // it with music; otherwise the navigation-guidance usage lets the platform
                        // route and duck it as navigation audio.
                        attributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .setUsage(
                                if (androidAutoSettingRepository.isSyncVolumeWithMusic()) {
                                    AudioAttributes.USAGE_MEDIA
                                } else {
                                    AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE
                                }
                            ).build()
                    }
                scope.setDynamicSetting(this)
            }

            // configure weather guidance
            with(
                NavigationController.getInitializedInstance()
                    .getDynamicSetting(FeatureToggleSetting::class.java)
                        as FeatureToggleSetting
            ) {
                // Weather guidance is driven only by its own repository flag, through the
                // FeatureToggleSetting object.
                enabled = naviSettingRepository.isGuidanceWeather()
                scope.setDynamicSetting(this)
            }

            // configure dynamic event (i.e vehicle speed sensor)
            if (context.checkSelfPermission("com.google.android.gms.permission.CAR_SPEED")
                == PackageManager.PERMISSION_GRANTED
            ) {
                // With the car speed permission already granted, the step is posted at once;
                // without it, the request below hands ServiceBinding the service, and any
                // exception from the request is swallowed so construction continues.
                scope.post(
                    RouteSearchStep(CarAppRequest(context))
                )
            } else {
                try {
                    context.requestPermissions(
                        listOf("com.google.android.gms.permission.CAR_SPEED"),
                        ServiceBinding(scope, this)
                    )
                } catch (_: Exception) {
                }
            }

            // restart positioning
            scope.stopPositioning()
            // Positioning is stopped before it is started so that it restarts under the settings
            // written above, even if it was already running.
            scope.startPositioning()

            // start to collect location event for analysis
            if (dataSettingRepository.isSelroRixEnabled() &&
                RemoteConfigFlags.getBooleanConfig(RemoteConfigKey.POSITIONING_LOG_ENABLE)
            ) {
                // Logging is bound only when both the user's data setting and the remote config
                // flag are on; the id comes from UuidManager, keyed by a string resource.
                val androidId = UuidManager.getUniversallyUniqueId(
                    context,
                    context.getString(StringResources.identification)
                )
                val serverConfigurer = ServerConfigurer(context, "bike", androidId)
                scope.post(LinkBindAction(serverConfigurer))
            }
        }
    }

    /**
     * Created only after the init block has finished, because Kotlin runs property initializers
     * and init blocks in source order.
     */
    private val speedMonitor = VoicePlayer(context)

    /**
     * The libra session settings the car's session contexts (BikeSessionPrimary/Secondary and the car
     * manager's Online/OfflineLibraEnvironment) hand to the service; they read no instance state.
     */
    companion object {
        // Each URL builder appends a path straight onto baseUrl with no separator, so baseUrl must
        // end with a slash for the joined URL to be well formed.
        @JvmStatic
        fun createGpsLogProperties(baseUrl: String): ConfigBundle =
            ConfigBundle("${baseUrl}jaltator/regist")

        // The parser gets a 300 ms starter timeout, and map images are requested as WEBP.
        @JvmStatic
        fun createNavigationProperties(): ParserOptions =
            ParserOptions().apply {
                parser = TimeoutStarterSetting().apply {
                    timeoutMs = 300
                }
                encoding = MapImageFormat.WEBP
            }

        // Only the first slot of the holder is filled; the remaining slots keep whatever defaults
        // OptionsHolder gives them.
        @JvmStatic
        fun createPositioningProperties(): OptionsHolder =
            OptionsHolder().apply {
                // The positioning provider adds source 1 (sensor) for vibrate and source 2 (map
                // matching) for voiceGuide.
                first = LocationStarterSetting().apply {
                    vibrate = true
                    voiceGuide = true
                }
            }

        // Traffic info uses a 60 second timeout, real-time data, an offset of 1 and all four
        // listed real and prediction sources; when searchMultiplePriorities is true, one search
        // covers the recommend, free and highway priorities.
        @JvmStatic
        fun createRouteSearchProperties(
            baseUrl: String,
            searchMultiplePriorities: Boolean
        ): TextOptions =
            TextOptions().apply {
                primary = TrafficInfoStarterSetting().apply {
                    timeoutSec = 60
                    enabled = true
                    useRealtime = true
                    offset = 1
                    trafficSources = EnumSet.of(
                        TrafficInfoStarterSetting.TrafficInfoType.VICS_REAL,
                        TrafficInfoStarterSetting.TrafficInfoType.PROBE_REAL,
                        TrafficInfoStarterSetting.TrafficInfoType.VICS_PREDICTION,
                        TrafficInfoStarterSetting.TrafficInfoType.PROBE_PREDICTION
                    )
                    // If CarPriorityParam.of returns null, schedule keeps its default.
                    if (searchMultiplePriorities) {
                        CarPriorityParam.of(
                            RoutePriority.RECOMMEND.priority.value,
                            RoutePriority.FREE.priority.value,
                            RoutePriority.HIGHWAY.priority.value
                        )?.let { priorityParam ->
                            schedule = priorityParam.copy()
                        }
                    }
                }
                enabled = true
                label = "${baseUrl}mocha/mapdealer"
            }

        // Simulation uses a distance of 1000 and a refresh range whose minimum and maximum are
        // both 60, so the rate is fixed rather than adaptive.
        @JvmStatic
        fun createRouteSimulationProperties(): PairOptions =
            PairOptions().apply {
                alpha = DistanceStarterSetting().apply {
                    distance = 1000
                }
                beta = RefreshRateSetting().apply {
                    minRange = 60
                    maxRange = 60
                }
            }

        @JvmStatic
        fun createVoicePlaybackProperties(baseUrl: String): NamedOptions =
            NamedOptions("${baseUrl}tts/synthesize")

        @JvmStatic
        fun createWeatherGuidanceProperties(baseUrl: String): SourceOptions =
            SourceOptions("${baseUrl}weather/info")
    }

    // null while libra is not initialized
    internal fun getLibraService(): NavigationController? =
        try {
            // Every accessor in this class depends on this call, which turns
            // LibraServiceInvalidException into null so callers can treat an uninitialized service
            // as simply absent.
            NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }

    /**
     * Indexes the guidance route's via list by the passed-via count, so the index is the first via
     * not yet reached. For example, with vias [A, B, C] and a count of 1 it gives B; with a count
     * of 3 getOrNull gives null.
     */
    private val nextViaSpot: NTRouteSpot?
        get() =
            getLibraService()?.let { scope ->
                scope.getPassedViaCount().let { count ->
                    getGuidanceRoute()?.section?.viaSpotList
                        ?.getOrNull(count)
                }
            }

    /**
     * These status queries all return false when no service is available instead of throwing.
     */
    override fun isNavigating(): Boolean {
        return getLibraService()?.let { scope ->
            return@let scope.isDuringNavigation
        } ?: false
    }

    override fun isFollowingRoad(): Boolean {
        return getLibraService()?.let { scope ->
            return@let scope.isFollowRoadNavigation
        } ?: false
    }

    override fun getSpeedMonitor(): VoicePlayer = speedMonitor

    /**
     * Reports whatever restoreNavigation returns on the live service, and false when there is
     * none.
     */
    override fun isGuidanceActive(): Boolean {
        return getLibraService()?.let { scope ->
            return@let scope.restoreNavigation()
        } ?: false
    }

    override fun getGuidanceRoute(): RouteSearchSession? {
        return getLibraService()?.let { scope ->
            return@let scope.guidanceRoute
        }
    }

    /**
     * True while a via spot remains ahead on the current guidance route, which also means
     * getViaSpotName returns that spot's name.
     */
    override fun hasViaSpot(): Boolean = nextViaSpot != null

    override fun getViaSpotName(): String? = nextViaSpot?.spotName

    /**
     * Drops the first via spot (index 0) from a reroute section built from the current position
     * and queues a search for it; with vias [A, B] the search runs over [B].
     */
    override fun rerouteFromCurrentPosition(onFailed: RemoveViaFailureAction) {
        getLibraService()?.let { scope ->
            scope.createRerouteSection()?.let { section ->
                section.removeViaSpot(0)
                getLibraService()?.routeSearchRequestQueue?.let { queue ->
                    val task = RerouteSearchListener(section, this, onFailed)
                    task.setTag("REMOVE_VIA_REROUTE_TAG")
                    queue.enqueue(task, false)
                }
                // The early return means onFailed runs only when the service or reroute section is
                // missing. A null queue also returns here without queuing anything, so in that
                // case neither the task nor onFailed runs.
                return
            }
        }
        onFailed.invoke()
    }

    /**
     * Shared by changeDestination and addViaReroute. A successful search replaces the guidance
     * route through reroute, and the tag lets the queue tell these tasks apart.
     */
    fun searchRerouteWithTag(section: NTRouteSection, tag: String, onFailed: () -> Unit) {
        getLibraService()?.routeSearchRequestQueue?.let { queue ->
            val task = object : SectionRouteSearchTask(section) {
                override fun onStartedRouteSearch(section: NTRouteSection) {}

                override fun onFailedRouteSearch(section: NTRouteSection, error: Int) {
                    Timber.w("%s failed. error=%d", tag, error)
                    // Only network errors get a second try through the offline search; any other
                    // error code goes straight to onFailed, and the offline path's section and
                    // error are dropped before onFailed is called.
                    val isNetworkError = OfflineRouteSearchHelper.isNetworkError(error)
                    if (!isNetworkError) {
                        onFailed.invoke()
                        return
                    }
                    offlineReroute(
                        section = section,
                        onCompleted = {},
                        onFailed = { _, _ -> onFailed.invoke() }
                    )
                }

                override fun onCompletedRouteSearch(route: RouteSearchSession) {
                    getLibraService()?.reroute(route)
                }
            }
            task.setTag(tag)
            // A null result from enqueue means the task was not queued, so the caller
            // is told it failed.
            if (queue.enqueue(task, false) != null) {
                return
            }
        }
        onFailed.invoke()
    }

    /**
     * Retries a reroute without the network, using the offline priority list. onCompleted runs
     * after the new route is applied, and onFailed gets a section and an error code.
     */
    fun offlineReroute(
        section: NTRouteSection,
        onCompleted: () -> Unit,
        onFailed: (NTRouteSection, Int) -> Unit
    ) {
        // This code is passed to onFailed for failures found before any search runs: a non-car
        // section, or a queue that is missing or refuses the task.
        val errorCode = 1011
        val carSection = section as? NTCarSection
        if (carSection == null) {
            onFailed.invoke(section, errorCode)
            return
        }
        // The offline search runs on a new NTCarSection built from the car section, with no
        // original route id and an empty priority list, and then enables each offline priority.
        // These changes are made to the new object, not to the section that was passed in.
        val offlineSection = NTCarSection(carSection)
        offlineSection.setOriginalRouteId(null)
        offlineSection.setPriorityList(emptyList())
        for (priority in OfflineRouteSearchHelper.OFFLINE_PRIORITY_LIST) {
            offlineSection.setEnabledPriority(priority, true)
        }
        Timber.tag("AutoOffline").i("offline reroute search started")
        val queue = getLibraService()?.routeSearchRequestQueue
        // A null result from enqueue is treated as not queued and falls through to onFailed, just
        // as a missing service or queue does.
        if (queue != null && queue.enqueue(
                object : SectionRouteSearchTask(offlineSection) {
                    override fun onStartedRouteSearch(section: NTRouteSection) {}

                    override fun onFailedRouteSearch(section: NTRouteSection, error: Int) {
                        Timber.tag("AutoOffline").w("offline reroute search failed. error=%d", error)
                        onFailed.invoke(section, error)
                    }

                    override fun onCompletedRouteSearch(route: RouteSearchSession) {
                        Timber.tag("AutoOffline").i("offline reroute search succeeded")
                        getLibraService()?.reroute(route)
                        onCompleted.invoke()
                    }
                },
                false
            ) != null
        ) {
            return
        }
        onFailed.invoke(offlineSection, errorCode)
    }

    /**
     * Switches between road levels using the latest position, but only when its source is valid. A
     * position on an EXPRESS category asks for LOCAL, and any other category asks for HIGHWAY.
     */
    override fun changeCurrentRoadType() {
        val changed = getLibraService()
            ?.latestPosData
            ?.takeIf {
                it.source.isValid
            }
            ?.let { latestPosData ->
                getLibraService()?.let { scope ->
                    val roadType = when (latestPosData.roadCategory) {
                        NTCarRoadCategory.EXPRESS -> RoadType.LOCAL
                        else -> RoadType.HIGHWAY
                    }
                    scope.changeCurrentRoadType(roadType)
                    Unit
                }
            }

        // With no service, no position or an invalid source, nothing is switched and the driver is
        // told UNKNOWN together with the value 9999.
        if (changed == null) {
            driver.onLevelChange(RoadType.UNKNOWN, 9999)
        }
    }

    /**
     * Only sets the flag; the mute is applied when the next startNavigation call runs.
     */
    override fun muteGuidance() {
        guidanceSilent = true
    }

    override fun playRerouteGuidance() =
        getLibraService()?.playFixedGuidanceVoice(
            GuidanceVoiceType.REROUTE
        ) ?: Unit

    override fun stopNavigation() =
        getLibraService()?.stopNavigation() ?: Unit

    /**
     * Returns false when the service is missing or startNavigation throws
     * LibraNavigationException, and true once the start call returns.
     */
    override fun startNavigation(route: RouteSearchSession): Boolean {
        val scope = getLibraService() ?: return false
        val silent = guidanceSilent
        // The mute setting is written before the route starts, so the silent choice is already in
        // force for the first guidance of the new route.
        with(scope.getDynamicSetting(DynamicSetting::class.java) as DynamicSetting) {
            guidanceMute = silent
            scope.setDynamicSetting(this)
        }
        return try {
            val arguments = RouteArgs(route)
            arguments.silent = silent
            scope.startNavigation(arguments)
            true
        } catch (e: LibraNavigationException) {
            false
        }
    }

    /**
     * Runs only for plus members who enabled automatic ride mode. Outside data-save mode it starts
     * road-follow navigation with the vehicle profile and car spec; in data-save mode it shows a
     * toast and logs an analytics event instead.
     */
    override fun autoSwitchRideMode() {
        if (memberRepository.isPlusMember() && naviSettingRepository.isAutoSwitchRideMode()) {
            if (isNotSaveDataMode) {
                val config = NaviArguments()
                val settings = config.routeSearchSettings
                // The profile is the CarType2 whose value equals the regulation division id, or
                // UNDEF when none matches; if RegulationDivision.get gives null, the profile is
                // left unchanged.
                RegulationDivision.get(routeSettingUseCase.carType)?.let { division ->
                    val id = division.id
                    settings.profile = CarType2.values().firstOrNull { it.value == id }
                        ?: CarType2.UNDEF
                }
                // Only the displacement is known; outside 1..10000 no spec is passed.
                settings.carSection = routeSettingUseCase.searchCarSpec()
                getLibraService()?.startFollowRoadNavigation(config)
            } else {
                // Show message guiding to disable data save mode
                val status =
                    when {
                        // This branch is only reached when isNotSaveDataMode was false, so the
                        // mode is read again here and the status is DataSave unless the mode
                        // changed between the two reads.
                        mapSettingRepository.getMode() == MapMode.SAVE_DATA -> "DataSave"
                        else -> null
                    }

                if (status != null) {
                    CarToast.makeText(
                        context,
                        R.string.auto_ride_mode_unavailable_data_save,
                        CarToast.LENGTH_LONG
                    ).show()

                    // The analytics label is a fixed text prefix followed by the status string.
                    AnalyticsLogger.logSelectContent(
                        "AndroidAuto",
                        "\u30e9\u30a4\u30c9\u30e2\u30fc\u30c9\u958b\u59cb\u4e0d\u53ef_" + status
                    )
                }
            }
        }
    }

    override fun stopFollowRoadNavigation() =
        getLibraService()?.stopFollowRoadNavigation() ?: Unit

    override fun getLatestPosData(): CurrentLocation? =
        getLibraService()?.latestPosData

    override fun getLatestLocation(): NTRouteSpotLocation? {
        return getLibraService()
            ?.latestPosData
            ?.let { data -> RouteSpotConverter.toRouteSpotLocation(data) }
    }

    /**
     * Prefers the service's own reroute section when it is an NTCarSection. Otherwise it builds a
     * new section whose only spot is an origin at the latest position, and returns null when there
     * is no service or no position.
     */
    override fun createRerouteSection(): NTCarSection? {
        val rerouteSection = getLibraService()?.createRerouteSection() as? NTCarSection
        if (rerouteSection != null) {
            return rerouteSection
        }
        // The bare section from this fallback has no destination, so callers must add one before
        // searching.
        val latestPosData = getLibraService()?.latestPosData ?: return null
        val spot = NTRouteSpot(RouteSpotConverter.toRouteSpotLocation(latestPosData))
        return NTCarSection().apply {
            setOriginSpot(spot)
        }
    }

    /**
     * Gives the new destination the user's alongside option, then searches with the
     * change-destination tag. onFailed runs directly only when no reroute section can be made;
     * later failures arrive through searchRerouteWithTag.
     */
    override fun changeDestination(spot: NTRouteSpot, onFailed: AutoChangeDestinationRerouteFailure
    ) {
        getLibraService()?.let { instance ->
            instance.createRerouteSection()?.let { section ->
                spot.alongsideOption = routeSettingUseCase.searchAlongSide.option
                section.destinationSpot = spot
                searchRerouteWithTag(section, "CHANGE_DESTINATION_REROUTE_TAG", onFailed)
                return
            }
        }
        onFailed.invoke()
    }

    /**
     * Posts a GPS log start action only when the user enabled location information; with the
     * setting off or no service, nothing happens.
     */
    override fun sendLocationInformation() {
        if (dataSettingRepository.isLocationInformationEnabled()) {
            getLibraService()
                ?.post(GpsLogStartAction())
        }
    }

    /**
     * Tags the task so that cancelNormalSearch can remove it. Without a service or queue nothing
     * is queued and neither callback is ever invoked.
     */
    override fun searchRoute(
        section: NTCarSection,
        onCompleted: RouteResultCallback,
        onFailed: RouteSearchFailureHandler
    ) {
        getLibraService()?.routeSearchRequestQueue?.let { queue ->
            val task = RouteSearchCallbackAdapter(section, onCompleted, onFailed)
            task.setTag("NORMAL_SEARCH_TAG")
            queue.enqueue(task, false)
        }
    }

    /**
     * Cancels by the NORMAL_SEARCH_TAG that searchRoute sets; tasks queued under other tags are
     * not touched.
     */
    override fun cancelNormalSearch() {
        getLibraService()?.let { scope ->
            scope.routeSearchRequestQueue?.cancelAll("NORMAL_SEARCH_TAG")
        }
    }

    /**
     * Queues a search over the given section and publishes the outcome on routeEvents as Success
     * or Failed. Nothing is emitted when the service or queue is missing.
     */
    override fun cancelRouteSearch(section: NTRouteSection) {
        getLibraService()?.let { scope ->
            scope.routeSearchRequestQueue
                ?.enqueue(
                    object : SectionRouteSearchTask(section) {
                        override fun onStartedRouteSearch(section: NTRouteSection) {}
                        override fun onFailedRouteSearch(section: NTRouteSection, error: Int) {
                            routeEvents.onNext(RouteResult.Failed(section, error))
                        }

                        override fun onCompletedRouteSearch(route: RouteSearchSession) {
                            routeEvents.onNext(RouteResult.Success(route))
                        }
                    },
                    false
                )
        }
    }

    /**
     * Same flow as changeDestination, but inserts the spot as a via with addViaSpotKeepPriority
     * before the add-via reroute search.
     */
    override fun addViaReroute(spot: NTRouteSpot, onFailed: AddViaRerouteFailure) {
        getLibraService()?.let { instance ->
            instance.createRerouteSection()?.let { section ->
                spot.alongsideOption = routeSettingUseCase.searchAlongSide.option
                section.addViaSpotKeepPriority(spot)
                searchRerouteWithTag(section, "ADD_VIA_REROUTE_TAG", onFailed)
                return
            }
        }
        onFailed.invoke()
    }

    /**
     * Applies the use case's conditions for the member state, enables the highway entrance and
     * passed road extra info, and gives every spot the same alongside option.
     */
    override fun applyRouteSearchCondition(section: NTCarSection) {
        routeSettingUseCase.applyRouteSearchCondition(
            section,
            memberRepository.isMember()
        )
        section.addEnabledRouteAdditionalInfo(
            CarRouteAdditionalInfo.HIGHWAY_ENTRANCE,
            CarRouteAdditionalInfo.PASSED_ROAD
        )
        // A single empty RouteSearchPriorityAddInfo instance is assigned to every RoutePriority,
        // so all priorities share one object.
        val addInfo = RouteSearchPriorityAddInfo()
        for (priority in RoutePriority.values()) {
            section.setRouteSearchPriorityAddInfo(priority.priority, addInfo)
        }
        // The option is read once and applied to the origin, the destination and each via spot, so
        // every spot in the section ends up with the same value.
        val option =
            routeSettingUseCase.searchAlongSide.option
        section.originSpot.alongsideOption = option
        section.destinationSpot.alongsideOption = option
        section.viaSpotList.forEach { spot ->
            spot.alongsideOption = option
        }
    }

    /**
     * Unlike the other accessors this calls getInitializedInstance directly, so an invalid-service
     * exception is not caught here and reaches the caller.
     */
    override fun getCurrentRouteMatchStatus2(): RouteMatchStatus {
        return NavigationController.getInitializedInstance()
            .currentRouteMatchStatus
    }

    /**
     * Runs only for members who enabled real-time rerouting. The queued search is built from the
     * previous route's section, and its result replaces the guidance route.
     */
    override fun onRealTimeReroute(param: PreviousRouteInfo) {
        if (memberRepository.isMember() && naviSettingRepository.isRealTimeReroute()) {
            getLibraService()?.let { scope ->
                scope.routeSearchRequestQueue
                    ?.enqueue(
                        object : RouteSearchTask2(param.routeSection) {
                            override fun onRouteSearched(search: RouteSearchSession, diff: RouteDiff) {
                                val service = getLibraService() ?: return
                                service.reroute(search)
                                // After the reroute is applied, the route matching the search
                                // identifier provides reroute info, which is played as guide
                                // phrases with the argument 3; when findRoute or its info is null,
                                // nothing is played.
                                val id = search.searchIdentifier
                                search.findRoute(id)
                                    ?.rerouteInfo?.also { info ->
                                        service.playGuidePhrases(info, 3)
                                    }
                            }
                        },
                        false
                    )
            }
        }
    }
}
