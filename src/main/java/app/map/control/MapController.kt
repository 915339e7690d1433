package app.map.control

import com.sysazo.local.bike.data.setting.MapGarage
import app.drawable.CallbackHolder
import app.carlocation.GuidanceVoiceType
import app.drawable.NaviApis
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.kodein2.DefaultNaviMode
import app.kodein2.DemoOrdinaryRoadMode
import app.kodein2.IntersectionAutoZoomMode
import app.kodein2.MapGuidanceController
import app.kodein2.MapStateType
import app.kodein2.NoRouteMode
import app.kodein2.OrdinaryGuidanceMode
import app.kodein2.TrackingMode
import app.map.overlay.MarkerManager
import app.route.spot.RouteSpotConverter
import app.routesearch.RouteSearchSession
import app.tts.TtsSession
import app.util4.CameraOptions
import app.util4.MapPosition
import app.util8.toGeoLocation
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.value.enums.elnorix.ElnoRixGasStation
import com.sysazo.map.manager.marker.GasPriceMarker2
import app.navigation.guidance.RerouteWithIndexListener
import app.navigation.guidance.RerouteNewRouteListener
import app.carlocation.NaviArguments
import app.carlocation.RouteArgs
import app.navi.map.TelriRoPresenter
import navi.RouteSectionType
import maptype.OpenedRoadMode
import com.sysazo.components.map3.render.manager.openedroad.NTOpenedRoadManager
import action.PositioningLogEnabledAction
import dispatcher.ActionDispatcher
import com.sysazo.components.routesearch.search.CarType2
import com.sysazo.local.bike.data.setting.RegulationDivision
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.presentation.OnChangePositionHandler
import app.util8.toCoord
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam
import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.setting.MyLocationAnimation
import app.settings.NaviPrefs
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.local.bike.data.route.RouteFerry
import com.sysazo.local.bike.data.route.RouteInOutIc
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.map.manager.marker.FerryMarker
import com.sysazo.map.manager.marker.RouteInOutIcMarker
import com.sysazo.map.manager.marker.SapaMarker
import com.sysazo.map.manager.marker.SpotPinMarker
import com.sysazo.components.routesearch.search.NTCarSection
import androidx.databinding.ObservableBoolean
import app.navigation.guidance.RerouteViaSpotListener
import com.sysazo.local.bike.data.setting.TrafficLineMode
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.myarea.MyAreaCallback
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.map.MapFragment
import com.sysazo.map.manager.marker.BaseMarker
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.navi.NaviApiContext
import com.sysazo.naviparts.NaviPartsType
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.local.bike.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import map.traffic.DayNightMode
import maps.util.GeoUtils
import navi.DisplayMode
import map.traffic.MapDisplayMode
import map.traffic.MapMode2
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.infra.MapSettingRepository
import navigation.view.NavigationView
import org.kodein.di.generic.instance
import region.MapRegion
import route.BaseRouteLayer
import route.paint.RouteType
import service.NavigationController
import settings.AudioSetting
import settings.DynamicSetting
import settings.FeatureToggleSetting
import settings.MapOptionsSetting
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import settings.TrafficInfoStarterSetting
import dravelin.store.DraveLinDatabase

/**
 * The main map's state machine. It is built from the root activity and holds one
 * [MapGuidanceController] per [MapStateType]; [mCurrentState] is the one in force, switched by
 * [changeStateType]. Map work that depends on the state is passed on to [mCurrentState].
 */
class MapController(private val rootActivityHolder: RootActivityHolder) {

    private val activity: RootActivity get() = rootActivityHolder.rootActivity

    /** The navigation modules, whose events come back to this controller. */
    private val naviApis: NaviApis by lazy { NaviApis(NaviApiContext(activity, CallbackHolder(this))) }
    private val naviPartsApis: NavigationView get() = naviPartsFragment
    private val memberUseCase: MemberUseCase by activity.instance()

    /** The map fragment that the root layout's map container (map_fragment) holds. */
    val mapFragment: MapFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment

    /** The navigation parts fragment that the root layout's navi parts container (naviparts_fragment) holds. */
    val naviPartsFragment: NaviPartsFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.naviparts_fragment) as NaviPartsFragment

    /**
     * The map's events go to the screen shown in the root navigation host. While that screen does
     * not listen for them, they are dropped.
     */
    val mapEventListener: OnMapEventHandler
        get() = activity.navHostChildFragment as? OnMapEventHandler ?: object : OnMapEventHandler {}

    /** The state slots the settings post to (orientation fixed, map mode changed). */
    val stateStore = MapStateStore()

    /** The map's state slots, as [stateStore]. */
    val mapState: MapStateStore
        get() = stateStore

    /** The states are made on first use and kept, so each keeps its caches while it is away. */
    private val states = mutableMapOf<MapStateType, MapGuidanceController>()

    var currentStateType: MapStateType = MapStateType.DEFAULT
        private set

    val mCurrentState: MapGuidanceController
        get() = stateOf(currentStateType)

    private val stateTypeSubject = BehaviorSubject.createDefault(MapStateType.DEFAULT)

    /** The map state type: a new subscriber hears the current one first, then each change. */
    val routeSubject: Observable<MapStateType>
        get() = stateTypeSubject

    val currentState: MapGuidanceController
        get() = mCurrentState

    /** The route shown on the map (a search result or the route being guided). */
    var currentRoute: RouteSearchSession? = null

    /** Eco mode as set on the application settings screen; with it, the zoom follows the guidance target. */
    var isEcoMode = false

    /** True while the battery is charging (BatteryReceiver); eco-mode zooming then stays off. */
    var isChargingAnimationAllowed = false

    /**
     * Whether the swept path's store (the travel track database) can be used: its content Uri
     * exists and the disk is not full. The swept path setting is changed only then.
     */
    val isNavigationAllowed: Boolean
        get() = DraveLinDatabase.hasDraveLinSource()

    /** Set once when the battery first falls to 30% or below. */
    var chargingStateChanged = false

    /** The navigation settings the navigation events read (auto reroute and the like). */
    val naviSettingPref: NaviPrefs by lazy { NaviPrefs(activity) }

    /** The setting set on the map settings screen; before it is set there, the saved one. */
    private var myLocationAnimation: MyLocationAnimation? = null

    /** How the rider's position marker moves: ON, ON_WHILE_CHARGING or OFF (the map settings' my-location animation). */
    var myLocationAnimationSetting: MyLocationAnimation
        get() = myLocationAnimation ?: mCurrentState.mapSettingUseCase.myLocationAnimationType
        set(value) {
            myLocationAnimation = value
        }

    /**
     * Whether the position marker moves to [position] with an animation: always with ON, while
     * the battery is charging ([isChargingAnimationAllowed]) with ON_WHILE_CHARGING, never with
     * OFF.
     */
    fun isMovePositionAnimation(position: CurrentLocation): Boolean = when (myLocationAnimationSetting) {
        MyLocationAnimation.ON -> true
        MyLocationAnimation.ON_WHILE_CHARGING -> isChargingAnimationAllowed
        MyLocationAnimation.OFF -> false
    }

    /** True while the navigation follows the road (ride mode without a route). */
    val followingRoad: Boolean
        get() = NavigationController.instance.isFollowRoadNavigation()

    /** Whether the rider's location is ready: set at each fix; ride mode clears it while speed-based resuming is blocked. */
    var isLocationReady = false

    /** The event streams the map's listeners emit into and the screens subscribe to. */
    val stateHolder = MapStateHolder()

    /** The latest guidance update, stored before the states and subscribers hear of it. */
    var guidanceInfo: GuidanceInfo? = null

    /** Set while the position is off the route (on-route states 4 and 8), so the road is not followed. */
    var followingDisabled = false

    /** The map's initialization result; the navigation restore request is heard only after a success. */
    val initializeResult = MapStateStream<MapResult<Unit, Throwable>>()
    /** Whether to offer restoring an unfinished navigation. */
    val restoreNavigationRequest = MapStateStream<Boolean>()

    init {
        // A guidance the app's end left unfinished is offered when its halfway section was saved, else discarded.
        stateHolder.halfwaySectionStore.subscribe { restoreNavigationRequest.emit(it is MapResult.MapResultSuccess) }
    }

    /**
     * The main map is set up and its screen shows (RootActivity.setupMainMap): the screens hear the map's
     * initialization, then the navigation reports a guidance left unfinished (updateHalfwaySection).
     */
    fun onMapInitialized() {
        initializeResult.emit(MapResult.MapResultSuccess(Unit))
        naviApis.naviManager.updateHalfwaySection()
    }
    /** A search bar action picked on the map (a SearchBarAction as the success data). */
    val searchBarAction = MapStateStream<MapResult<Any, Throwable>>()
    val categoryTopRequest = MapStateStream<Unit>()
    /** A spot to register in My spots. */
    val registerLanraZoRequest = MapStateStream<Spot>()
    val streetViewRequest = MapStateStream<Triple<String, String, Number>>()
    val scrollMenuSpotSelect = MapStateStream<Spot>()
    /** A navigation part that covers the map: its type, whether it covers now, and the main menu visibility to set (null: by the cover). */
    val coveredMapVisibility = MapStateStream<Triple<NaviPartsType, Boolean, Boolean?>>()
    /** A main menu item picked (a MainMenu.Item as the success data). */
    val mainMenuSelect = MapStateStream<MapResult<Any, Throwable>>()
    /** The walk mode ended (a Boolean as the success data). */
    val walkModeEnd = MapStateStream<MapResult<Any, Throwable>>()
    val trafficFilterToggle = MapStateStream<Unit>()
    val spotDetailRequest = MapStateStream<Spot>()
    val mapMenuRequest = MapStateStream<Unit>()
    val wholeRouteMapRequest = MapStateStream<Unit>()
    /** The index of a via spot to delete. */
    val deleteViaRequest = MapStateStream<Int>()
    val mapDebugRequest = MapStateStream<Unit>()
    val gasPriceWebRequest = MapStateStream<Unit>()
    val totalPromoteCloseRequest = MapStateStream<Unit>()
    val totalPromoteVisibility = MapStateStream<Boolean>()
    /** True while the map is scrolled away from the current position. */
    val scrollState = MapStateStream<Boolean>()
    val gasStationPolygonSearch = MapStateStream<GasStationInPolygonSearchParam>()
    val gasStationRouteRequest = MapStateStream<Spot>()
    val gasStationMarkerRestore = MapStateStream<Unit>()
    /** Whether gas spots are displayed after the gas list changed. */
    val gasStationFilterChange = MapStateStream<Boolean>()
    val gasStationMarkerShow = MapStateStream<Unit>()
    val gasStationSelect = MapStateStream<Spot>()
    /** The road regulations to show. */
    val soldaVoRequest = MapStateStream<List<NTSoldaVoData>>()

    /*
     * The navigation's state as a group drive reports it to the other members (GroupDriveRepository
     * subscribes to each while a group drive runs).
     */
    /** Each guidance update: the rider moves on, with the forecast arrival of the last guide point. */
    val routeStatusObservable: Observable<MapResult<Triple<GuidanceInfo, CurrentLocation, app.navi.guidance2.GuideStatus>, Throwable>>
        get() = stateHolder.guidanceEvents

    /** Navigation started. */
    val routeSearchObservable: Observable<Unit>
        get() = stateHolder.navigationStartEvents

    /** Guidance paused. */
    val guidanceObservable: Observable<Unit>
        get() = stateHolder.pauseEvents

    /** The destination was reached. */
    val arrivalObservable: Observable<Unit>
        get() = stateHolder.arrivalEvents

    /** The route picked for guidance (the group drive checks whether the rider already stands at its goal). */
    val guidanceEndObservable: Observable<MapResult<Triple<RouteSearchSession, Int, Boolean>, Throwable>>
        get() = stateHolder.routeEvents

    /** The reroutes of the running navigation (RerouteListener). */
    val rerouteObservable: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.mapPrefAltStore

    /** The reroutes to the group's changed goal ([startChangeGoalRerouteRouteSearch]), as on [cameraSubject]. */
    val leaderObservable: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.cameraSubject

    /** The ends of the user's data syncs (see [MapStateHolder.resultSubject]). */
    val eventStore: Observable<MapResult<Boolean, Throwable>>
        get() = stateHolder.resultSubject

    /** The results of rerouting through an added via spot, as on [debugRepoStore]. */
    val addViaRerouteResult: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.mapSettingPrefStore

    /** The end of a navigation stopped by [stopNavigation]; subscribe before stopping. */
    val navigationEndResult = MapStateStream<MapResult<Unit, Throwable>>()

    /** Navigation started (heard after the new state is set). */
    val didStartNavi: Observable<Unit>
        get() = stateHolder.navigationStartEvents

    /** Each guidance update with the rider's position and the guidance status. */
    val updateGuide: Observable<MapResult<Triple<GuidanceInfo, CurrentLocation, app.navi.guidance2.GuideStatus>, Throwable>>
        get() = stateHolder.guidanceEvents

    /** Each guidance update, as [updateGuide] (the HUD and the route spot parts follow it under this name). */
    val layer1: Observable<MapResult<Triple<GuidanceInfo, CurrentLocation, app.navi.guidance2.GuideStatus>, Throwable>>
        get() = stateHolder.guidanceEvents

    /** The guided route was replaced by a new one (any reroute). */
    val updateNavigation: Observable<Unit>
        get() = stateHolder.routeChangedEvents

    /** The results of the map menu's route re-search ([rerouteFromStart]), as on [rerouteObservable]. */
    val debugShowManualReroute: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.mapPrefAltStore

    /** The rider left the route; the navigation then searches a new one. */
    val debugShowOffRouteRerouteObservable: Observable<Unit>
        get() = stateHolder.routeLostEvents

    /** The results of rerouting through an added via spot, as on [addViaRerouteResult]. */
    val debugShowAddViaReroute: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.mapSettingPrefStore

    /** The end of a navigation, as on [navigationEndResult]. */
    val debugShowNaviEnded: Observable<MapResult<Unit, Throwable>>
        get() = navigationEndResult

    val mapPrefAltStore: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.mapPrefAltStore

    val cameraSubject: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.cameraSubject

    /**
     * The end of a navigation stopped by [stopNavigation], as on [navigationEndResult]: a spot made the new goal
     * during a guidance waits on it to open the new route, the HUD to send its stop. (A reroute's route
     * difference goes to [MapStateHolder.appUrlsStore], which the navigation parts show.)
     */
    val appUrlsStore: Observable<MapResult<Unit, Throwable>>
        get() = navigationEndResult

    /**
     * The latest position the map's cursor was put at (the rider's own location), or null before
     * the first one.
     */
    val selectedSpotInfo: CurrentLocation?
        @JvmName("selectedSpotInfoValue") get() = mapFragment.garageLayer.lastPositionData

    fun getSelectedSpotInfo(): CurrentLocation? = selectedSpotInfo

    /** The rider's latest position as a route search spot (with road category and direction), or null before the first one. */
    val routeSpotLocation: NTRouteSpotLocation?
        @JvmName("routeSpotLocationValue") get() = selectedSpotInfo?.let { RouteSpotConverter.toRouteSpotLocation(it) }

    fun getRouteSpotLocation(): NTRouteSpotLocation? = routeSpotLocation

    /**
     * The results of the route searches queued by [startNormalRouteSearch]: the found route, or
     * the failed section with its error code (2000: too many via spots).
     */
    val headingSubject: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.mapOverlay

    /**
     * The results of rerouting through an added via spot: the new route, or the failed section
     * with its error code (2000: too many via spots).
     */
    val debugRepoStore: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.mapSettingPrefStore

    private fun stateOf(type: MapStateType): MapGuidanceController = states.getOrPut(type) {
        when (type) {
            MapStateType.DEFAULT ->
                NoRouteMode(activity, activity, type, naviApis, mapFragment, naviPartsApis)
            MapStateType.ROUTE ->
                DefaultNaviMode(activity, activity, type, naviApis, mapFragment, naviPartsApis)
            MapStateType.TRACKING_MAP ->
                TrackingMode(activity, activity, type, naviApis, mapFragment, naviPartsApis)
            MapStateType.FOLLOW_NAVIGATION_MAP ->
                OrdinaryGuidanceMode(activity, activity, type, naviApis, mapFragment, naviPartsApis)
            MapStateType.DURING_NAVIGATION_MAP, MapStateType.PAUSE_NAVIGATION_MAP ->
                IntersectionAutoZoomMode(activity, activity, type, naviApis, mapFragment, naviPartsApis)
            MapStateType.DEMO_DURING_NAVIGATION_MAP, MapStateType.DEMO_PAUSE_NAVIGATION_MAP ->
                DemoOrdinaryRoadMode(activity, activity, type, naviApis, mapFragment, naviPartsApis)
        }
    }

    /** Leaves the current state and makes [type] current. Nothing happens when [type] is already current. */
    fun changeStateType(type: MapStateType) {
        if (type == currentStateType) return
        mCurrentState.onStateExit(type)
        currentStateType = type
        stateTypeSubject.onNext(type)
    }

    /** Hides the distance (scroll) cursor while [enabled] is true (the callers pass !isShowDistanceCursor). */
    fun setStateEnabled(enabled: Boolean) = mCurrentState.setDistanceCursorSuppressed(enabled)

    /** Whether the camera follows the rider's position (a tracking mode other than NONE). */
    fun isLocationLocked(): Boolean =
        mapFragment.mapContext?.getMapModule()?.mapView?.getTrackingMode().let { it != null && it != map.traffic.TrackingMode.NONE }

    /** True while a route is on the map: shown, or guided along (running or paused, real or demo). */
    fun isInRoute(): Boolean = when (currentStateType) {
        MapStateType.DEFAULT, MapStateType.TRACKING_MAP, MapStateType.FOLLOW_NAVIGATION_MAP -> false
        else -> true
    }

    /** The route the navigation manager is guiding along, if any. */
    fun getRouteResult(): RouteSearchSession? = naviApis.naviManager.getGuidanceRoute()

    @get:JvmName("currentRouteResult")
    val routeResult: RouteSearchSession?
        get() = getRouteResult()

    /**
     * How many via spots a route may have, by the user's membership; the route spot limits are
     * this plus the start and the goal.
     */
    val zoomIndex: Int
        get() = memberUseCase.maxViaCount

    /** The navigation engine's voice playback settings (volume, amplification, ...), to change and apply. */
    val voicePlaybackSetting: AudioSetting
        get() = NavigationController.instance.getDynamicSetting(AudioSetting::class.java)

    fun applyVoicePlaybackSetting(setting: AudioSetting) = NavigationController.instance.setDynamicSetting(setting)

    /** Writes the feature toggles (e.g. weather guidance) back to the navigation engine. */
    fun applyDynamicSettingOption(setting: FeatureToggleSetting) = NavigationController.instance.setDynamicSetting(setting)

    /** The route search's traffic information settings, to change and apply with [updateStarterSetting]. */
    fun getRouteSearchStarterSetting(): TrafficInfoStarterSetting =
        NavigationController.instance.getStarterSetting(TrafficInfoStarterSetting::class.java)

    fun updateStarterSetting(setting: TrafficInfoStarterSetting) = NavigationController.instance.setStarterSetting(setting)

    /** The display mode of the navigation parts shown (e.g. COMPASS), or null outside navigation layouts. */
    fun getOverlayInfo(): DisplayMode? = naviPartsApis.getCurrentRoute()

    /** The navi parts show the tab at [index] (the route result restores the guided route's tab; -1: none). */
    fun selectedTabIndex(index: Int) = naviPartsApis.setTabIndex(index)

    /** The via spots of the route being guided along, in order; null without guidance. */
    fun getViaSpotList(): List<NTRouteSpot>? = getRouteResult()?.section?.viaSpotList

    /** Whether [index] is the index of one of those via spots. */
    fun isViaIndex(index: Int): Boolean = index in getViaSpotList().orEmpty().indices

    /**
     * True while a demo guidance runs (paused or not): the navigation events then pick the demo map states and parts
     * (NavigationEventHandler), a rider's own guidance the plain ones.
     */
    fun isGuidanceEnabled(): Boolean = isDemoNavigation && naviApis.naviManager.isDuringNavigation()

    /** A demo guidance (route simulation) is no ride: its start starts no travel log (NavigationStartHandler). */
    fun shouldSkipDorveRen(): Boolean = isGuidanceEnabled()

    /** True while the guidance is paused. */
    fun isBuildingEnabled(): Boolean = naviApis.naviManager.isPaused()

    /** Ends following the road (navigation without a route). */
    fun stopFollowingNavigation() = naviApis.naviManager.stopFollowRoad()

    /** Starts follow-road navigation (ride mode without a route); the engine's events then switch the state. */
    fun startFollowingNavigation() = NavigationController.instance.startFollowRoadNavigation()

    /** The navigation's current dynamic settings (route search conditions), to change and apply. */
    fun getRouteSearchCondition(): DynamicSetting? = naviApis.naviManager.getDynamicSetting()

    /** Writes changed dynamic settings back to the navigation. */
    fun applyDynamicSetting(setting: DynamicSetting) = naviApis.naviManager.setDynamicSetting(setting)

    /** Forgets the shown route and goes back to the default map. */
    fun resetState() {
        currentRoute = null
        changeStateType(MapStateType.DEFAULT)
    }

    /**
     * Forgets the navigation left unfinished when its restore is not offered: the saved halfway
     * route section and the navigation snapshot that makes the offer.
     */
    fun discardNavigation() {
        val controller = NavigationController.instance
        controller.deleteHalfwayNavigationRouteSection()
        controller.clearNavigationSnapshot()
    }

    /** Stops guidance, clears its map layers and returns to the default map. */
    fun stopNavigation() {
        val state = mCurrentState
        state.stopGuidance()
        state.clearNaviMapLayers()
        state.resetGuidance()
        resetState()
        navigationEndResult.emit(MapResult.MapResultSuccess(Unit))
    }

    fun addRoute(
        route: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
        type: RouteType,
        trafficEnabled: Boolean = false,
    ) = mCurrentState.addRoute(route, identifier, type, trafficEnabled)

    fun changeRouteType(
        route: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
        routeType: RouteType,
        trafficEnabled: Boolean = false,
    ) = mCurrentState.changeRouteType(route, identifier, routeType, trafficEnabled)

    /**
     * Guides along [route] from now on, redrawing its markers, and plays the fixed voice of
     * [voiceGuidanceType] if one is given (e.g. REROUTE).
     */
    fun rerouteNewRoute(route: RouteSearchSession, voiceGuidanceType: GuidanceVoiceType? = null) =
        mCurrentState.rerouteNewRoute(route, voiceGuidanceType)

    /**
     * Queues a route search for [section]; [tag] marks the request for [cancelRouteSearch] and the
     * result comes on [headingSubject]. A [hybrid] search (feature courses and touring roads) is
     * not held to the via spot limit.
     */
    fun startNormalRouteSearch(section: NTRouteSection, tag: String? = null, hybrid: Boolean = false) =
        mCurrentState.startNormalRouteSearch(section, tag, hybrid)

    /** The reroutes asked for during guidance (section reroutes, added via spots, their retries). */
    val routeController = RerouteController(this)

    /**
     * Puts the map's opened-road display in [mode]: NORMAL is the plain map, without the newly
     * opened roads drawn over it.
     */
    fun setOpenedRoadMode(mode: OpenedRoadMode) {
        val glContext = mapFragment.mapContext?.getMapModule()?.mapView?.mapCore?.mapEngine?.glContext ?: return
        val manager = glContext.managers["NTOpenedRoadManager"] as? NTOpenedRoadManager ?: return
        when (mode) {
            OpenedRoadMode.NORMAL -> manager.stopOpenedRoad()
        }
    }

    /** Starts the positioning log (the settings' switch), as its switching off dispatches PositioningLogDisabledAction. */
    fun logPositioning() = ActionDispatcher.getInstance().dispatch(PositioningLogEnabledAction())

    /**
     * Hands the positioning its map-matching settings again, so that it works on with the route
     * conditions just changed (the vehicle type and its regulation division).
     */
    fun refreshPositioningState() {
        val controller = NavigationController.instance
        controller.setDynamicSetting(controller.getDynamicSetting(MapOptionsSetting::class.java))
    }

    /**
     * Hands [onSnapshot] an image of the map as it is drawn now, or null while the map has no
     * laid-out view.
     */
    fun takeSnapshot(onSnapshot: (Bitmap?) -> Unit) {
        val view = mapFragment.view
        onSnapshot(if (view != null && view.isLaidOut) view.drawToBitmap() else null)
    }

    /**
     * In the compass display mode the parts show the compass, not the route guidance: once the
     * navigation parts are up, their route view is hidden again.
     */
    fun applyCompassGuidanceSuppression() {
        if (getOverlayInfo() == DisplayMode.COMPASS) naviPartsApis.setRouteVisible(false)
    }

    /** The root screen's side of the mySPIN (bike display) connection; enabled while a display is connected. */
    fun getFenvaDexHandler() = activity.rootActivityFenvaDexHandler

    /** The parts' travel log (REC) button: the root screen's travel log handler (MyAreaCallback over RootViewModel). */
    fun onDorveRenButtonClick() {
        MyAreaCallback(activity.viewModel, 2).invoke(null)
    }

    /** Cancels the queued route searches that were tagged with [tag]. */
    fun cancelRouteSearch(tag: String) = NavigationController.instance.getRouteSearchRequestQueue().cancelAll(tag)

    /**
     * Cancels every route search still queued, whatever its tag (the requests marked
     * filter-covered stay, as in [cancelRouteSearch]).
     */
    fun cancelSearch() {
        val queue = NavigationController.instance.getRouteSearchRequestQueue()
        if (queue.isStopped) return
        synchronized(queue.requests) {
            queue.requests.filterNot { it.isRequestFilterCovered }.forEach { it.cancel() }
        }
    }

    /** True while the guidance started by [startNavigation] runs as a demo (route simulation). */
    var isDemoNavigation = false
        private set

    /**
     * Starts guidance along [args]' route: it becomes the map's current route and the navigation
     * controller starts on it. [isDemo] marks the run as a demo; [sectionType] is the vehicle the
     * route was searched for.
     */
    fun startNavigation(args: RouteArgs, isDemo: Boolean, sectionType: RouteSectionType) {
        isDemoNavigation = isDemo
        currentRoute = args.routeResult
        NavigationController.instance.startNavigation(args)
    }

    /** The demo run's stop: each time guidance stops, the route simulation screen asks what to do with the route. */
    val markerLayerL: Observable<Unit>
        get() = stateHolder.stopEvents

    /** Whether the map runs in member mode (member-only layers and functions). */
    var isMemberMode = false
        private set

    /** The rider's position at each guidance update (the HUD sends its speed). */
    val gasSubject: Observable<CurrentLocation>
        get() = stateHolder.positionEvents

    /** The map screen as the navigation parts use it. */
    val stateListener: TelriRoPresenter by lazy { MapPartsPresenter(this) }

    /** The parts' emergency call button: the root screen opens the emergency call. */
    val emergencyCallRequest = MapStateStream<Unit>()

    /** The member mode after each [updateMemberState]. */
    val memberState = MapStateStream<Boolean>()

    /** Sets member mode; [updateMemberState] then applies it. */
    fun setMemberMode(isMember: Boolean) {
        isMemberMode = isMember
    }

    /** Applies the member mode: the map icons are shown again from the settings and the mode is posted. */
    fun updateMemberState() {
        refreshMapLayers()
        memberState.emit(isMemberMode)
    }

    /** Takes the member-only content off the map: the gas price markers and their group icons, and traffic. */
    fun clearMemberLayers() {
        hideGasStationGroupIcon()
        ElnoRixGasStation.values().forEach { clearGasStationMarker(it) }
        disableTraffic()
    }

    /** Takes one route of [route], the one with [identifier], off the map. */
    fun removeRoute(route: RouteSearchSession, identifier: NTRouteSummary.RouteSearchIdentifier) =
        mapFragment.routeOverlay.removeRouteOverlay(route, identifier)

    /** Draws a route line of its own (e.g. a highlighted section) on the map, until [removeRoute]. */
    fun setRouteOverlay(layer: BaseRouteLayer) = mapFragment.mapContext!!.getNTMap().addRoute(layer)

    fun removeRoute(layer: BaseRouteLayer) = mapFragment.mapContext!!.getNTMap().removeRoute(layer)

    /**
     * True when [spot] is not yet a spot (start, via or goal) of the route guided or shown, so it
     * may be added as a via spot; a spot without a location counts as new.
     */
    fun canAddVia(spot: NTRouteSpot): Boolean {
        val location = spot.spotLocation?.location ?: return true
        val section = (getRouteResult() ?: currentRoute)?.section ?: return true
        val spots = listOfNotNull(section.originSpot, section.destinationSpot) + section.viaSpotList.orEmpty()
        return spots.none { routeSpot ->
            val other = routeSpot.spotLocation?.location
            other != null && other.latitudeMillSec == location.latitudeMillSec &&
                other.longitudeMillSec == location.longitudeMillSec
        }
    }

    /** The callers ask it before adding a via spot during a reroute: the same test as [canAddVia]. */
    fun isSpotOnReroute(spot: NTRouteSpot): Boolean = canAddVia(spot)

    /**
     * A copy of the section of the route guided or shown, to search again; while guiding it
     * starts at the rider's position. Null without a route.
     */
    private fun rerouteSection(): NTCarSection? {
        val source = (getRouteResult() ?: currentRoute)?.section as? NTCarSection ?: return null
        val section = NTCarSection(source)
        if (naviApis.naviManager.isDuringNavigation()) {
            routeSpotLocation?.let { section.setOriginSpot(it) }
        }
        return section
    }

    /**
     * Searches the route again with [spot] added as its last via spot. The new route, or the
     * failed section with its error code (2000: more via spots than the membership allows), comes
     * on [debugRepoStore] / [addViaRerouteResult].
     */
    fun addViaSpot(spot: NTRouteSpot) {
        val section = rerouteSection() ?: return
        section.addViaSpot(spot)
        val task = naviApis.connectionTask
        if (section.viaSpotCount > task.connectionCategory) {
            task.searchService.requestAddVia(section, 2000, spot)
            return
        }
        NavigationController.instance.getRouteSearchRequestQueue().enqueue(RerouteViaSpotListener(task, section, spot), false)
    }

    fun requestAddViaReroute(spot: NTRouteSpot) = addViaSpot(spot)

    /**
     * Searches the route again without its via spot at [index] and guides along it, as a skipped
     * via spot ([executePassedNearbyVia]); the result comes on [deleteViaPoint]. False when there
     * is no route or no via spot at [index].
     */
    fun removeViaSpot(index: Int): Boolean {
        val section = rerouteSection() ?: return false
        if (!section.removeViaSpot(index)) return false
        NavigationController.instance.getRouteSearchRequestQueue()
            .enqueue(RerouteWithIndexListener(naviApis.connectionTask, section, index), false)
        return true
    }

    fun deleteViaSpot(index: Int): Boolean = removeViaSpot(index)

    /**
     * Whether the map is scrolled away from the rider now: the camera follows nothing (tracking
     * NONE), as when the current-location button shows.
     */
    fun getScrollState(): ObservableBoolean =
        ObservableBoolean(mapFragment.mapContext!!.getMapModule().trackingMode == map.traffic.TrackingMode.NONE)

    /**
     * Where an around-search looks: the map's centre while the map is scrolled, else the rider's
     * position (the map's centre before the first one).
     */
    fun getCategorySearchLocation(): NTGeoLocation =
        if (getScrollState().get()) getMapCenterLocation() else selectedSpotInfo?.location ?: getMapCenterLocation()

    /** Takes the shown route search results off the map. */
    fun clearRouteOverlay() = mapFragment.routeOverlay.clearRoutes()

    /** Takes the shown routes off the map and forgets the current route. */
    fun clearRoute() {
        mCurrentState.removeRoutes()
        currentRoute = null
    }

    /** Applies the palette chosen in the map settings again (RootActivity.updatePaletteFromSettings). */
    fun refreshMap() {
        val state = mCurrentState
        state.setPaletteTypeMode(MapDisplayMode.NORMAL, state.mapSettingUseCase.color.mode)
    }

    fun setCenterLocation(centerLocation: NTGeoLocation, animate: Boolean) =
        mCurrentState.setCenterLocation(centerLocation, animate)

    fun setCenterLocation(coord: Coord, animate: Boolean) = setCenterLocation(coord.toGeoLocation(), animate)

    /** Fits the camera to [region] as [options] say. */
    fun setRegion(region: MapRegion, options: CameraOptions, animate: Boolean) =
        mapFragment.mapContext!!.getNTMap().zoomToBounds(region, options, animate, null)

    /** Fits the camera to the region around [locations]; with no locations, to the options' location. */
    fun setRegionLocations(locations: List<Coord>, options: CameraOptions, animate: Boolean) {
        GeoUtils.computeBounds(locations.map { it.toGeoLocation() }.ifEmpty { listOfNotNull(options.location) })
            ?.let { setRegion(it, options, animate) }
    }

    /** The camera's position now (location, zoom, direction, tilt). This needs a map view. */
    fun getMapPosition2(): MapPosition = mapFragment.mapContext!!.getNTMap().getMapPosition()

    /** Puts the camera back at [position] (as [getMapPosition2] read it), without animation. */
    fun setMapPosition(position: MapPosition) = mapFragment.mapContext!!.getNTMap().moveToMapPosition(position, null, null)

    /** Fits the camera to the area these locations span (e.g. a searched polygon), as [setRegionLocations]. */
    fun showRegion(locations: List<Coord>, options: CameraOptions, animate: Boolean) =
        setRegionLocations(locations, options, animate)

    /** The camera's direction now, in degrees. This needs a map view. */
    fun getDirection(): Float = mapFragment.mapContext!!.getMapModule().mapView!!.mapCore.camera.tileCamera.direction

    /** The camera's tilt now. This needs a map view. */
    fun getTilt(): Float = mapFragment.mapContext!!.getMapModule().mapView!!.mapCore.camera.tileCamera.tilt

    /** The zoom-in button of the map's zoom controls: one zoom step in, animated. */
    fun clearRouteDisplay() = mapFragment.mapContext!!.getNTMap().zoomIn()

    /** The zoom-out button of the map's zoom controls: one zoom step out, animated. */
    fun stopRouteDisplay() = mapFragment.mapContext!!.getNTMap().zoomOut()

    /** The scale bar for the camera now: its label and its length on the screen. This needs a map view. */
    fun getScaleInfo3(): app.util4.ScaleInfo = mapFragment.mapContext!!.getMapModule().scaleInfo2

    val scaleInfo: app.util4.ScaleInfo
        get() = getScaleInfo3()

    /**
     * Whether zoom level 16 already draws the detailed map scale of zoom 17 (the map setting "scale
     * up at zoom level 16"). Without a map view nothing changes.
     */
    fun setScaleUpZoomLevel16(enabled: Boolean) {
        val mapCore = mapFragment.mapContext!!.getMapModule().mapView?.mapCore ?: return
        mapCore.lock()
        mapCore.camera.cameraFlags.extendedEnabled = enabled
        mapCore.mapChanged = true
        mapCore.unlock()
    }

    /** The map's zoom level now. Like the state's camera getters, this needs a map view. */
    fun getMapZoom(): Float = mapFragment.mapContext!!.getMapModule().mapView!!.mapCore.camera.zoomLevel()

    /** The location at the centre of the map now. This needs a map view. */
    fun getMapCenterLocation(): NTGeoLocation = mapFragment.mapContext!!.getMapModule().mapView!!.mapCore.getLocation()

    /** The map's spots (its letterings) within [radius] pixels of the client point [x], [y]. This needs a map view. */
    fun getAroundMapSpots(x: Float, y: Float, radius: Float): List<com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData> =
        mapFragment.mapContext!!.getMapModule().mapView!!.mapCore.mapEngine.glContext.getElnoRixLetteringManager()
            ?.getAroundElnoRix(x, y, radius).orEmpty()

    /** The client point of [location] on the map now. This needs a map view. */
    fun convertLocation(location: NTGeoLocation): android.graphics.PointF =
        mapFragment.mapContext!!.getMapModule().mapView!!.mapCore.camera.tileCamera.worldToClient(location)

    /** Draws the lettering of [spot], the spot a dragged marker is over, again; null (no spot) changes nothing. */
    fun setSelectedElnoRix(spot: com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData?) {
        spot ?: return
        mapFragment.mapContext!!.getMapModule().mapView!!.mapCore.mapEngine.glContext.getElnoRixLetteringManager()
            ?.redrawElnoRixLetteringBySpotData(spot)
    }

    /** Moves the map's centre off the middle of the view by [percentX] / [percentY] percent of its size. */
    fun updateMapState(percentX: Int, percentY: Int, animate: Boolean) =
        mCurrentState.setCenterOffset(percentX, percentY, animate)

    /**
     * Sets the camera's tilt (0: flat, looking straight down); callers restore a saved tilt with it
     * and flatten the map with 0.
     */
    fun setZoomLevel(tilt: Float, animate: Boolean = false) = mapFragment.mapContext!!.getNTMap().setTilt(tilt, animate)

    fun setMapScale(zoomIndex: Float, animate: Boolean) = mCurrentState.setZoomIndex(zoomIndex, animate)

    fun setZoomIndex(zoomIndex: Float, animate: Boolean) = mCurrentState.setZoomIndex(zoomIndex, animate)

    fun setTrackingMode(trackingMode: map.traffic.TrackingMode) = mCurrentState.setTrackingMode(trackingMode)

    fun setMapDirection(mapDirection: MapDirection) = mCurrentState.setMapDirection(mapDirection)

    /** The map's day/night palette now in force. */
    fun paletteMode(): DayNightMode = mapFragment.mapContext!!.getMapModule().getDayNightMode()

    /** Draws the map with the custom palette of this name (e.g. the touring road palette). */
    fun setPalette(paletteName: String) = mapFragment.mapContext!!.getNTMap().mapCore.setCustomPalette(paletteName)

    fun setPaletteMode(mode: DayNightMode) = mCurrentState.setPaletteTypeMode(MapDisplayMode.NORMAL, mode)

    /**
     * Shows the map in [mode]: data saving only where the offline data is downloaded
     * ([hasOfflineArchive], else the normal map: MapMode.effectiveMapMode); satellite imagery for
     * SATELLITE, the local (offline) data for data saving. The navi parts hear the mode shown.
     * [mapSettingRepository] holds the saved mode; [mode] is already the one to apply.
     */
    fun applyMapMode(mode: MapMode, mapSettingRepository: MapSettingRepository, hasOfflineArchive: Boolean) {
        val shown = MapMode.effectiveMapMode(mode, hasOfflineArchive)
        mapFragment.mapContext?.getMapModule()?.mapView?.mapCore?.mapEngine?.glContext?.getMapManager()?.let { manager ->
            manager.setMapMode(if (shown == MapMode.SATELLITE) MapMode2.SATELLITE else MapMode2.NORMAL)
            manager.setMapLocalMode(shown == MapMode.SAVE_DATA)
        }
        naviPartsApis.setMapMode(shown)
    }

    fun showGasPrice(isStart: Boolean) = mCurrentState.showGasPrice(isStart)

    fun resetMapView() = mCurrentState.resetMapView()

    fun restoreMapCondition(
        restoreTracking: Boolean = true,
        restoreDirection: Boolean = true,
        restoreZoom: Boolean = true,
        isAnimated: Boolean = true,
    ) = mCurrentState.restoreMapCondition(restoreTracking, restoreDirection, restoreZoom, isAnimated)

    fun saveMapCondition() = mCurrentState.saveMapCondition()

    /**
     * True while a route is guided and not paused: the callers' "during navigation" (the menu's
     * isDuringNavigation, the navigation events' DURING_NAVIGATION_MAP, adding stops); the name is theirs.
     */
    fun isTrafficEnabled(): Boolean =
        naviApis.naviManager.isDuringNavigation() && !naviApis.naviManager.isPaused() && getRouteResult() != null

    /** True while the traffic information is shown on the map. */
    fun isTrafficShown(): Boolean = mapFragment.trafficLayer.trafficInfoCondition.isVisible

    /** Stops showing the traffic information (congestion and regulations) and stops fetching it. */
    fun disableTraffic() = mapFragment.trafficLayer.hideTraffic()

    /** How the traffic lines are drawn along the roads (e.g. FIT while route results are shown). */
    fun setTrafficLineMode(mode: TrafficLineMode) =
        mapFragment.trafficLayer.trafficInfoCondition.setTrafficLineInfoMode(mode.mode)

    /** The time of the traffic information on the map (the VICS time), or null before any arrived. */
    val trafficResultDate: java.util.Date?
        get() = mapFragment.mapContext!!.getNTMap().mapCore.mapEngine.glContext.getTrafficInfoManager()?.getResultDate()

    /** True while the traffic information is shown, as [isTrafficShown] (the VICS buttons toggle on it). */
    fun isMarkerVisible(): Boolean = isTrafficShown()

    /** Shows the spot markers of these folders only: the user's folders and the extra folders. */
    fun setFolderIds(folderIds: List<String>, exFolderIds: List<String>) =
        mapFragment.spotMarkerLayer.setFolderIds(folderIds, exFolderIds)

    /** Shows or hides the spot markers, those already on the map too, as [setLanraZoVisible]. */
    fun setMarkerVisible(visible: Boolean) = setLanraZoVisible(visible)

    /** Shows or hides the user's spot (LanraZo) markers already on the map. */
    fun setLanraZoVisible(visible: Boolean) = mapFragment.spotMarkerLayer.setMarkersVisible(visible)

    /** Hands the clicks on the markers this controller puts on the map to [MarkerClickListener]. */
    val markerClickListener: Marker.OnMarkerClickListener by lazy {
        val listener = MarkerClickListener(this)
        object : Marker.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker) = listener.onMarkerClick(marker)

            // The markers are not draggable, so the drag callbacks do nothing.
            override fun onMarkerDragStart(marker: Marker) = Unit
            override fun onMarkerDrag(marker: Marker, nextX: Float, nextY: Float) = Unit
            override fun onMarkerDragEnd(marker: Marker) = Unit
            override fun onMarkerDragCancel(marker: Marker) = Unit
        }
    }

    /**
     * Puts the saved spot [lanraZo] on the map in its folder's colour (null: the default icon):
     * with its name beside the icon when [isNameVisible], as a plain folder icon otherwise.
     */
    fun addLanraZoMarker(lanraZo: LanraZo, folderColor: MyFolderColor?, isNameVisible: Boolean) {
        val layer = mapFragment.spotMarkerLayer
        if (isNameVisible) {
            // Before the map view exists the zoom counts as 0: the name callout starts hidden and
            // the layer shows it when the zoom passes 9.
            val zoom = mapFragment.mapContext!!.getMapModule().mapView?.let { it.mapCore.camera.zoomLevel() } ?: 0f
            layer.addSpotMarker(lanraZo, markerClickListener, folderColor, paletteMode(), zoom)
        } else {
            layer.addFolderMarker(lanraZo, markerClickListener, folderColor)
        }
    }

    /** Puts the saved spot [lanraZo], whose folder is not known, on the map with the default icon. */
    fun addLanraZoIconMarker(lanraZo: LanraZo, isNameVisible: Boolean) = addLanraZoMarker(lanraZo, null, isNameVisible)

    /** Takes the marker of the saved spot with [key] off the map, if it is in a folder of [folderType]. */
    fun removeFolderMarker(key: String, folderType: MyFolderType) =
        mapFragment.spotMarkerLayer.removeMarkers { spotKey, folderId, _ ->
            spotKey == key && LanraZo(folderId = folderId).isEx() == folderType.isEx()
        }

    /** Takes the markers of all saved spots in folders of [folderType] off the map. */
    fun removeFolderMarkers(folderType: MyFolderType) =
        mapFragment.spotMarkerLayer.removeMarkers { _, folderId, _ -> LanraZo(folderId = folderId).isEx() == folderType.isEx() }

    fun clearMyFolderLayer(folderType: MyFolderType) = removeFolderMarkers(folderType)

    /**
     * Takes the marker of a saved spot that has no key (an external spot not stored on the server
     * yet) off the map: the marker in its folder at its location.
     */
    fun removeLanraZo(lanraZo: LanraZo) {
        val location = NTGeoLocation(lanraZo.lat ?: 0, lanraZo.lon ?: 0)
        mapFragment.spotMarkerLayer.removeMarkers { spotKey, folderId, markerLocation ->
            spotKey == lanraZo.key && folderId == (lanraZo.folderId ?: "0") &&
                markerLocation.latitudeMillSec == location.latitudeMillSec &&
                markerLocation.longitudeMillSec == location.longitudeMillSec
        }
    }

    /** Takes the home marker off the map (the home was deleted, or is put again with [setScaleLocation]). */
    fun resetLocation() {
        val marker = mapFragment.scaleBarLayer.scaleMarker
        mapFragment.mapContext!!.getNTMap().removeMarkerListener(marker)
    }

    /**
     * Puts the home marker at [geoLocation], the registered home ([className] is the home's
     * registered class name, which the icon does not show).
     */
    fun setScaleLocation(className: String, geoLocation: NTGeoLocation) {
        val marker = mapFragment.scaleBarLayer.scaleMarker
        marker.setLocation(geoLocation)
        mapFragment.mapContext!!.getNTMap().addMarkerListener(marker)
    }

    /** Shows the saved spot markers of the folders chosen with [setFolderIds]. */
    fun showLanraZo() = mapFragment.spotMarkerLayer.setMarkersVisible(true)

    /** Puts the chosen garage (the rider's own position marker) on the map. */
    fun addGarageMarker(garage: MapGarage) = mapFragment.garageLayer.setupGarageMarker(garage)

    /** Shows or hides the touring-road lines. */
    fun setQuadeTixVisible(visible: Boolean) {
        mapFragment.touringRoadClusterLayer.condition?.isVisible = visible
    }

    /** Shows or hides the defined regulations. */
    fun setDefinedRegulationVisible(visible: Boolean) {
        mapFragment.regulationLayer.condition?.setVisible(visible)
    }

    /** Shows or hides the spot lettering. */
    fun setLetteringVisible(visible: Boolean) {
        mapFragment.elnoRixLayer.condition?.setVisible(visible)
    }

    /** The map's marker manager, which keeps the markers the screens put on the map. */
    private val markerManager: MarkerManager
        get() = mapFragment.mapContext!!.getTrafficModule()

    fun addMarker(marker: BaseMarker) = markerManager.addMarker(marker)

    fun removeMarker(marker: BaseMarker) = markerManager.removeMarker(marker)

    fun getMarkersByType(markerType: MarkerType): ArrayList<BaseMarker> = markerManager.getMarkersByType(markerType)

    /** Puts the departure, via, destination and route-end markers of [route] on the map. */
    fun addRouteMarker(route: RouteSearchSession, showTime: Boolean) = markerManager.addRouteMarker(route, showTime)

    /**
     * Takes the markers of [markerType] off the map; the screens call it when they leave, after
     * removing the markers they hold, so none of that type stays behind.
     */
    fun showMarkerType(markerType: MarkerType) = markerManager.removeMarkersByType(markerType)

    /** Puts [marker] on the map; its clicks go to [markerClickListener]. */
    private fun addClickableMarker(marker: BaseMarker) {
        marker.setOnMarkerClickListener(markerClickListener)
        markerManager.addMarker(marker)
    }

    /** Puts a pin for [spot] at its coordinate, with the icon of its spot kind or category; a tap on it goes to the screen shown. */
    fun addSpotMarker(spot: Spot) = addClickableMarker(SpotPinMarker(mapFragment.mapContext!!, spot))

    /**
     * Takes the SA/PA markers of the route shown before off the map; the callers then put the
     * selected route's on with [addSapaMarkers].
     */
    fun showSapaMarker() = markerManager.removeMarkersByType(MarkerType.SAPA)

    fun addSapaMarkers(sapaList: List<Sapa>) = sapaList.forEach { addClickableMarker(SapaMarker(mapFragment.mapContext!!, it)) }

    /** Takes the highway in/out IC markers off the map before [addRouteInOutIcMarker] puts the selected route's on. */
    fun showInOutIcMarker() = markerManager.removeMarkersByType(MarkerType.ROUTE_RESULT_IN_OUT_IC)

    fun addRouteInOutIcMarker(ic: RouteInOutIc) = addClickableMarker(RouteInOutIcMarker(mapFragment.mapContext!!, ic))

    /** Takes the ferry markers off the map before [addFerryMarkers] puts the selected route's on. */
    fun showFerryMarkers() = markerManager.removeMarkersByType(MarkerType.ROUTE_RESULT_FERRY)

    /** Marks where the route boards the [ferry] and where it lands (the ferry markers take no taps). */
    fun addFerryMarkers(ferry: RouteFerry) {
        markerManager.addMarker(FerryMarker(mapFragment.mapContext!!, ferry.departure, true))
        markerManager.addMarker(FerryMarker(mapFragment.mapContext!!, ferry.arrival, false))
    }

    /** Takes the detour route ad markers off the map. */
    fun removeDetourRouteMarker() = markerManager.removeMarkersByType(MarkerType.DETOUR_ROUTE_AD)

    /** Takes the route's spot markers (departure, via, destination, route end) off the map. */
    fun clearSpotMarkers() = markerManager.removeMarkersOfTypes(MarkerManager.ROUTE_MARKER_TYPES)

    /**
     * Draws [gas]'s price pin large and in front while [selected], normal otherwise. The pin is
     * found among the plain and the member price markers.
     */
    fun setGasStationSelected(gas: Spot, selected: Boolean) {
        markerManager.changeGasPinMarkerSelectedState(gas, selected)
        markerManager.changeMemberFilterGasPinMarkerSelectedState(gas, selected)
    }

    /** Shows the spots of [elnoRix] on the map. */
    fun addElnoRix(elnoRix: ElnoRix) = mapFragment.elnoRixLayer.addElnoRix(elnoRix)

    /** Takes the spots of [elnoRix] off the map. */
    fun removeElnoRix(elnoRix: ElnoRix) = mapFragment.elnoRixLayer.removeElnoRix(elnoRix)

    fun setScaleVisible(visible: Boolean) {
        mapFragment.scaleBarLayer.scaleMarker.setVisible(visible)
    }

    /**
     * Whether registering a spot from the map as My spot went through (true) or not (false: not
     * a member, no room, the folder choice cancelled, or a failure), for the map's My spot control
     * that asked with [registerLanraZoRequest].
     */
    val lanraZoRegisterState = MapStateStream<Boolean>()

    fun updateLanraZoRegisterState(registered: Boolean) = lanraZoRegisterState.emit(registered)

    /**
     * Hands the gas stations found in the traced polygon to the gas price map's list (an empty
     * list after a failed search); the distances count from the rider's position.
     */
    fun setPolygonGasStationList(gasStationList: List<Spot>) =
        naviPartsApis.showSpots(gasStationList, selectedSpotInfo?.location?.toCoord())

    /**
     * Puts [spot]'s price pin for [gasPrice] on the map; [isMemberPrice] shows the member price.
     * A tap on it goes to the screen shown (the member filter gas pin).
     */
    fun addGasStationMarker(spot: Spot, gasPrice: MapGasPrice, isMemberPrice: Boolean) =
        addClickableMarker(GasPriceMarker2(mapFragment.mapContext!!, spot, gasPrice, isMemberPrice))

    /**
     * The price pins on the map whose spot is of the brand [gasStation] (by the spot's map spot
     * tags; a spot of no listed brand counts as OTHER).
     */
    private fun gasStationMarkers(gasStation: ElnoRixGasStation): List<GasPriceMarker2> =
        getMarkersByType(MarkerType.GAS).filterIsInstance<GasPriceMarker2>().filter { marker ->
            val tags = marker.spot.elnoRix?.tags
            (ElnoRixGasStation.values().firstOrNull { it.tags == tags } ?: ElnoRixGasStation.OTHER) == gasStation
        }

    /** Shows the price pins of the brand [gasStation]. */
    fun showGasStationMarker(gasStation: ElnoRixGasStation) = gasStationMarkers(gasStation).forEach { it.setVisible(true) }

    /**
     * Hides the gas station spot icons that the gas price map selected on the spot lettering
     * (MapGuidanceController.showGasPrice), so only the price pins of the search stand there.
     */
    fun hideGasStationGroupIcon() {
        val layer = mapFragment.elnoRixLayer
        ElnoRixGasStation.values().forEach { layer.selectedTags.removeAll(it.tags) }
        layer.updateLettering()
    }

    /** Takes the price pins of the brand [gasStation] off the map. */
    fun clearGasStationMarker(gasStation: ElnoRixGasStation) = gasStationMarkers(gasStation).forEach { removeMarker(it) }

    /**
     * The rider passed near the next via spot and chose to skip it: the route is searched again
     * without the via spot at [index] and guided along with the reroute voice; the result (or
     * the failed section with [index]) comes on [deleteViaPoint].
     */
    fun executePassedNearbyVia(index: Int) {
        val section = rerouteSection() ?: return
        if (!section.removeViaSpot(index)) return
        NavigationController.instance.getRouteSearchRequestQueue()
            .enqueue(RerouteWithIndexListener(naviApis.connectionTask, section, index), false)
    }

    /** The reroutes after a via spot was skipped ([executePassedNearbyVia]). */
    val deleteViaPoint: Observable<MapResult<RouteSearchSession, SkipRerouteSearchError>>
        get() = stateHolder.mapIconPrefStore

    /** The detour route searches' results (DetourRouteAdRepository's tagged searches). */
    val newRouteSuggest: Observable<MapResult<RouteSearchSession, RouteSearchError>>
        get() = stateHolder.regulationEnabled

    /** A real-time reroute was offered during navigation; detour suggestions pause until [onFinishNewRouteSuggestion]. */
    val showRealTimeReroute = MapStateStream<Unit>()

    /** A new route suggestion ended: true when the suggested route was taken. */
    val onFinishNewRouteSuggestion = MapStateStream<Boolean>()

    /** The rider took the suggested detour route during navigation. */
    val onSelectDetourRouteDuringNavi = MapStateStream<Unit>()

    /** The rider went back to the current route during navigation. */
    val onSelectCurrentRouteDuringNavi = MapStateStream<Unit>()

    /** Takes the parking markers off the map. */
    fun showParkingMarker() = markerManager.removeMarkersByType(MarkerType.PARKING)

    /** Shows or hides the arrival time callouts of the route's via markers (hidden when zoomed out). */
    fun setViaCalloutsVisible(visible: Boolean) = getMarkersByType(MarkerType.VIA).forEach {
        if (visible) it.showCallout() else it.hideCallout()
    }

    /** Takes the marker of the selected spot (the spot detail marker) off the map. */
    fun clearSelectedSpot() = markerManager.removeMarkersByType(MarkerType.SPOT_DETAIL)

    /** Shows or hides the rider's position marker. */
    fun setUseCurrentLocationVisibility(visible: Boolean) = mapFragment.garageLayer.garageMarker.setVisible(visible)

    /** The map draws again what the markers and routes just changed. */
    fun resumeState() = mCurrentState.invalidate()

    /**
     * Searches the route again from [spot] (the rider's position) as its new start and guides
     * along it with the reroute voice; the result comes on [rerouteObservable]. False when there
     * is no route to search again.
     */
    fun rerouteFromStart(spot: NTRouteSpot): Boolean {
        val section = rerouteSection() ?: return false
        section.setOriginSpot(spot)
        NavigationController.instance.getRouteSearchRequestQueue()
            .enqueue(app.navigation.guidance.RerouteListener(naviApis.connectionTask, section), false)
        return true
    }

    /** Takes the saved spot markers of all folders off the map. */
    fun clearMySpots() = MyFolderType.values().forEach { removeFolderMarkers(it) }

    /** Shows the traffic information (congestion and regulations), or stops showing and fetching it. */
    fun setTrafficInfoEnabled(enabled: Boolean) =
        if (enabled) mapFragment.trafficLayer.showTraffic(null) else disableTraffic()

    /** Spot lettering shows the price of this fuel at gas stations (NONE: no price). */
    fun setGasPriceType(gasPrice: MapGasPrice) {
        val layer = mapFragment.elnoRixLayer
        layer.lettering.gasPriceType = gasPrice
        layer.updateLettering()
    }

    /** The size of the spot icons on the map. */
    fun setMarkerSize(size: ElnoRixSize) {
        val layer = mapFragment.elnoRixLayer
        layer.lettering.spotSize = size
        layer.updateLettering()
    }

    /**
     * Shows the traffic information again without a time (a members' traffic filter, the settings
     * reset or a partner site's connection turns it back on), as [setTrafficInfoEnabled] with true.
     */
    fun resetMapSelection() = mapFragment.trafficLayer.showTraffic(null)

    /** Clears the traffic information's road type filter, so every road type shows. */
    fun clearTrafficFilter() = mapFragment.trafficLayer.trafficInfoCondition.clearTrafficRoadTypeFilter()

    /** Shows the home marker as the map settings' My area setting says. */
    fun showMyArea() = setScaleVisible(mCurrentState.mapSettingUseCase.isMyAreaEnable)

    /** Hides the traffic information (the traffic filter NONE), as [disableTraffic]. */
    fun stopMyLocationTracking() = disableTraffic()

    /** Takes the route result's SA/PA, parking, in/out IC and ferry markers off the map. */
    fun clearMarkers() = markerManager.removeMarkersOfTypes(
        setOf(MarkerType.SAPA, MarkerType.PARKING, MarkerType.ROUTE_RESULT_IN_OUT_IC, MarkerType.ROUTE_RESULT_FERRY)
    )

    /** Closes the gas price map (its navigation parts overlay). */
    fun exitGasPriceMap() = naviPartsApis.removeOverlay(NaviPartsType.GAS_PRICE)

    /**
     * Whether the rider chose a vehicle in the route settings; the vehicle size simulation (swept
     * path) needs one.
     */
    fun hasPreferenceCar(): Boolean = routeSettingUseCase.hasCarType()

    /** Takes the detour route ad markers off the map as the route result is left, as [removeDetourRouteMarker]. */
    fun showDetourAd() = removeDetourRouteMarker()

    /** Takes the spot pins ([addSpotMarker]) off the map. */
    fun showSpotPin() = markerManager.removeMarkersByType(MarkerType.SPOT_PIN)

    /** Takes the spot pins ([addSpotMarker]) and their callouts off the map, as a route result opens. */
    fun resetSpotLayer() = markerManager.removeMarkersOfTypes(setOf(MarkerType.SPOT_PIN, MarkerType.SPOT_PIN_CALL_OUT_MARKER))

    /** Drops the spot the rider tapped on the map (its detail marker), as [clearSelectedSpot]. */
    fun resetTapState() = clearSelectedSpot()

    /** Shows the navigation parts of the current state again and lays the map out for them (after a route simulation). */
    fun restoreNaviParts() = mCurrentState.resetNaviView()

    /** Takes the group drive members' markers off the map. */
    fun clearGroupDriveMembers() = markerManager.removeMarkersByType(MarkerType.GROUP_DRIVE_MEMBER_LOCATION)

    /**
     * Shows or hides the map's buildings: the building setting is carried by this flag
     * (MapSettingUseCase.setBuildingVisible), and the engine's building layer draws them.
     */
    fun setGuidanceVisible(visible: Boolean) {
        val mapCore = mapFragment.mapContext?.getNTMap()?.mapCore ?: return
        mapCore.mapEngine.buildingLayer.setEnabled(visible)
        mapCore.mapChanged = true
    }

    /** Whether a group drive runs: GroupDriveRepository switches it on when the drive starts and off when it stops. */
    var groupDriving = false

    fun setGroupDriveMode(enabled: Boolean) {
        groupDriving = enabled
    }

    /** The settings the running navigation takes at once when the rider changes them (NavigationSettingUseCase). */
    val naviContext = NaviSettingContext()

    /**
     * Searches the route again to the group's changed goal ([section] starts at the rider's
     * position) and guides along it; the result comes on [cameraSubject].
     */
    fun startChangeGoalRerouteRouteSearch(section: NTRouteSection) =
        NavigationController.instance.getRouteSearchRequestQueue()
            .enqueue(RerouteNewRouteListener(naviApis.connectionTask, section), false)

    /** Puts back the saved map condition (tracking, direction, zoom) a screen changed. */
    fun refreshMapCondition() = restoreMapCondition()

    /** Shows the spot lettering, saved spots and home again as the map settings say. */
    fun refreshMapLayers() = mCurrentState.mapSettingUseCase.applyMapIconVisibilityFromSetting()

    /** Stops showing the gas prices on the map. */
    fun stopGasPriceDisplay() = showGasPrice(false)

    /** Puts the map view back to its settings: zoom, tracking, tilt and touch rotation. */
    fun resetMapState() = resetMapView()

    /**
     * Hears each position of the rider with its accuracy (the root activity records it for the
     * emergency call and the recent log); null: nobody listens.
     */
    var navigationSession: ((NTGeoLocation, Float?) -> Unit)? = null

    /** The position listener of [navigationSession], as the navigation's position events read it. */
    val onVoicePositionListener: ((NTGeoLocation, Float?) -> Unit)?
        get() = navigationSession

    /**
     * Hears each position with its accuracy, direction and altitude (the root activity records
     * the travel log with it); null: nobody listens.
     */
    var routeSession: ((NTGeoLocation, Float?, Int, Int?) -> Unit)? = null

    /**
     * The position changes go to the riding-restriction overlay's model, to the screen shown in the root
     * navigation host (dropped while that screen does not take them), their speed to the ride-mode switch and the
     * position to the area notice (NormeroNotifier), as GuidancePositionUpdater hands them on. One handler for the
     * controller's life, as its activity is.
     */
    val changePositionHandler: OnChangePositionHandler = object : OnChangePositionHandler {
        override fun onChangePosition(coord: Coord, velocity: Long, isStableLocation: Int, isHighway: Boolean) {
            activity.prohibitViewModel.onChangePosition(coord, velocity, isStableLocation, isHighway)
            activity.experimentalGeofenceManager.value.notifyIfInsideArea(activity, coord.lat, coord.lon, isHighway)
            (activity.navHostChildFragment as? OnChangePositionHandler)?.onChangePosition(coord, velocity, isStableLocation, isHighway)
            isLocationReady = true
            activity.getRideModeAutoTransitionManager2().onVelocityUpdated(velocity)
        }
    }

    private val routeSettingUseCase: RouteSettingUseCase by activity.instance()

    /**
     * What a navigation start searches with: the vehicle profile of the chosen car type (UNDEF for
     * an unknown one; the default when none is chosen) and the displacement when it is within
     * 1..10000 (else no car spec).
     */
    fun buildCarSearchCondition(): NaviArguments {
        val arguments = NaviArguments()
        val settings = arguments.routeSearchSettings
        RegulationDivision.get(routeSettingUseCase.carType)?.let { division ->
            settings.profile = CarType2.values().firstOrNull { it.value == division.id } ?: CarType2.UNDEF
        }
        settings.carSection = routeSettingUseCase.searchCarSpec()
        return arguments
    }

    fun playTtsMessage(resId: Int, priority: Int, mediaType: TtsSession.MediaType2 = TtsSession.MediaType2.NONE) =
        mCurrentState.playTtsMessage(resId, priority, mediaType)

    fun playTtsMessage(
        messages: Array<String>,
        resId: Int,
        priority: Int,
        mediaType: TtsSession.MediaType2 = TtsSession.MediaType2.NONE,
    ) = mCurrentState.playTtsMessage(messages, resId, priority, mediaType)

    fun playTtsMessage(
        message: String,
        priority: Int,
        mediaType: TtsSession.MediaType2 = TtsSession.MediaType2.NONE,
        location: NTGeoLocation? = null,
    ) = mCurrentState.playTtsMessage(message, priority, mediaType, location)
}
