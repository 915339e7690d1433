/*
 * RootViewModel holds the root screen's state: it keeps bindable observables and unread-badge
 * LiveData, and it drives the map controller for member and non-member modes, background
 * navigation timing, travel log stop and send, tab selection and a chain of startup content. It
 * works through two nullable collaborators: rootView, which onCleared drops, and mapController,
 * which is assigned from outside. While either is null, calls through it do nothing. The startup
 * chain runs along startUpShowContentList: showStartUpContentAt(index) reads one entry, and the
 * branch for that type continues with index + 1, either directly or from a callback handed to the
 * view. Rx subscriptions live in single-slot disposable fields or compositeDisposable, and a
 * coroutine job lives in resumeJob; onCleared releases all of them.
 */
package com.sysazo.local.bike.activity.root

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.data.account.OpeningPanel
import com.sysazo.local.bike.data.member.StatusCheckIdentifier
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.data.route.RouteSearchTrafficInformation
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.data.startupdialog.StartUpContentType
import com.sysazo.local.bike.data.dorveren.DorveRenState
import com.sysazo.local.bike.data.tutorial.TutorialBalloonType
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.passedNearbyVia.PassedNearbyViaCallback
import com.sysazo.local.bike.presentation.passedNearbyVia.PassedNearbyViaViewModel
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.CommonLogUseCase
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import com.sysazo.local.bike.usecase.EmergencyCallCleanupUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EventTrafficUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.InitializeUseCase
import com.sysazo.local.bike.usecase.LegacyGarageMigrationUseCase
import com.sysazo.local.bike.usecase.LegacySpotHistoryMigrationUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.RouteUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import com.sysazo.local.bike.usecase.DorveRenSendResult
import com.sysazo.local.bike.usecase.DorveRenUseCase
import com.sysazo.local.bike.R
import app.analytics.AnalyticsLogger
import navimode.NaviMode
import billing.PurchaseManager
import command.CancelPassedNearbyViaCommand
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.concurrent.timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.carlocation.GuidanceVoiceType
import service.NavigationController
import app.map.control.MapController
import app.root.callbacks.MemberStatusCheckHandler
import app.root.callbacks.LanraZoNameVisibilityUpdater
import app.kodein2.MapStateType as CarRouteSearchPriorityMap
import app.navrail.NavListener
import app.navrail.NavigationTab
import recyclerview.MapEventListener
import androidx.databinding.ObservableField
import com.tbruyelle.rxpermissions2.RxPermissions
import app.root.callbacks.ContentsPagesState
import app.root.callbacks.LocationInfoAction
import app.root.callbacks.LocationInfoRequestAction
import app.root.callbacks.NotificationPermissionResultHandler
import app.root.callbacks.PosLogRequestAction
import com.sysazo.local.bike.presentation.routesearch.result.SelroRixAction
import app.settings.AppPrefs
import app.settings.LastLocationPrefs
import app.settings.MapSettingsStore
import app.util8.disposeQuietly as disposeComposite
import app.util8.disposeIfNotDisposed
import app.util8.getPrefBoolean
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefString
import app.util8.toGeoLocation

/**
 * categoryUseCase and billingManager are read only in init. The two emergency call use cases
 * default to null, and checkAndShowEmergencySettingSheet returns false when the info one is
 * absent. myDataUseCase, mapSettingUseCase, dataSettingUseCase and navigationSettingUseCase are
 * not constructor parameters and must be assigned before the methods that use them can do that
 * work.
 */
class RootViewModel(
    rootView: RootView?,
    private val lastLocationDataPref: LastLocationPrefs,
    val initializeUseCase: InitializeUseCase,
    private val appInfoUseCase: ApplicationInformationUseCase,
    val memberUseCase: MemberUseCase,
    categoryUseCase: CategoryUseCase,
    private val addressUseCase: AddressUseCase,
    travelInfoUseCase: TravelInfoUseCase,
    val garageUseCase: GarageUseCase,
    val dorveRenUseCase: DorveRenUseCase,
    val routeSettingUseCase: RouteSettingUseCase,
    val logUseCase: LogUseCase,
    inAppMessagingUseCase: DriveInAppMessagingUseCase,
    val commonLogUseCase: CommonLogUseCase,
    val detourRouteAdUseCase: DetourRouteAdUseCase,
    private val eventTrafficUseCase: EventTrafficUseCase,
    private val routeSpotHolder: RouteSpotHolder,
    private val routeSpotUseCase: RouteSpotUseCase,
    routeUseCase: RouteUseCase,
    val appUrls: AppUrls,
    val appSettingPref: AppPrefs,
    private val mapSettingPref: MapSettingsStore,
    permission: RxPermissions,
    billingManager: PurchaseManager,
    private val requestHeaderManager: RequestHeaderManager,
    val legacySpotHistoryMigrationUseCase: LegacySpotHistoryMigrationUseCase,
    val legacyGarageMigrationUseCase: LegacyGarageMigrationUseCase,
    val navigationSettingRepository: NavigationSettingRepository,
    private val emergencyCallInfoUseCase: EmergencyCallInfoUseCase? = null,
    val emergencyCallCleanupUseCase: EmergencyCallCleanupUseCase? = null
) : ViewModel(), NavListener, MapEventListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    // Only onCleared writes this after construction, setting it to null. From then on, every
    // rootView?. call in this class, including those from late callbacks, does nothing.
    var rootView: RootView? = rootView
        private set

    /** The root screen (RootActivity), for sheets that ask it to show the loading indicator or refresh badges. */
    val activity: RootView?
        get() = rootView

    /** Bottom system bar inset in px, set from the root's window insets. */
    var bottomInset = 0

    /** Status bar height in px, set from the root's window insets (the sheets' map offset takes it as the top covered). */
    var counter = 0

    val isMemberObservable = ObservableBoolean(true)

    val isLocationEnabled = ObservableBoolean()

    val isNavigationMode = ObservableBoolean(false)

    val tabIndex = ObservableInt()

    val isDrawerOpen = ObservableBoolean(true)
    // Starts from memberUseCase.isMember at construction. switchToMember rewrites it to true,
    // clearMemberData rewrites it to false, and both outcomes of userStatusCheck copy
    // memberUseCase.isMember into it again.
    val isMemberObservableState = ObservableBoolean(memberUseCase.isMember)

    val isTrafficMapShown = ObservableBoolean(false)
    val trafficTutorialVisible = ObservableBoolean(false)
    // The order of entries is the order in which startup content is offered. While the list is
    // empty, showStartUpContent does nothing. A type listed twice is always resolved by indexOf to
    // its first position, so the chain continues after that first entry.
    val startUpShowContentList = mutableListOf<StartUpContentType>()

    // Starts at the map fragment id. onTabSelected and onMapMenuVisibilityChanged compare against
    // it to decide between resetting the map, opening the map menu and popping back.
    val currentTabId = ObservableInt(R.id.fragment_show_map)
    val selectedTab = ObservableField(NavigationTab.MAP)

    val isMapVisible = ObservableBoolean(false)

    /** The map alone, without the pages: the pages' layout hides and the search container shows. Nothing turns it on yet. */
    val isFullMapMode = ObservableBoolean(false)

    /** The night mode of the screen's configuration (RootActivity sets it); the tab bar and rail follow it. */
    val useDarkMode = ObservableBoolean(false)

    /** The progress overlay over the pages, and its message (0: none). RootActivity's progress is its dialog. */
    val showProgressOverlay = ObservableBoolean(false)
    val progressMessageResId = ObservableInt(0)

    /** The tabs as the bottom bar (true: portrait) or as the side rail (false: landscape); RootActivity sets it. */
    val useNavigationBar = ObservableBoolean(true)

    /** Whether the tab bar or rail is shown (RootView.setBottomBarVisible). */
    val isNavigationVisible = ObservableBoolean(true)

    var selectedIndex = 0
    var isGuideVisible = false
    var zoomLevel = 0f
    var isFirstLaunch = false
    /** Set while the traffic information was just shown, so the refresh after the startup information skips once (StartupInfoHandler). */
    var isTrafficVisible = false
    var pendingFlag = false
    var isRouteSearching = false
    // Read only by the APP_OPEN_AD startup branch. When it is true, that branch skips the ad once
    // and resets it to false.
    var pendingResume = false
    // Holds the my-data sync started by refreshMyFolders. A new refresh cancels it, and so does
    // onCleared.
    var resumeJob: Job? = null
    val isBackgroundNavi = ObservableBoolean(false)
    val compositeDisposable = CompositeDisposable()
    // The initial value is read once from appInfoUseCase when the view model is built. Later
    // changes arrive only by setting this LiveData.
    val unreadNoticeLiveData = MutableLiveData(appInfoUseCase.isUnreadNotice())
    val unreadNoticeState: LiveData<Boolean> = unreadNoticeLiveData
    val unreadOpinionLiveData =
        MutableLiveData(appInfoUseCase.isUnreadOpinion())
    val unreadOpinionState: LiveData<Boolean> = unreadOpinionLiveData
    // True when either unread state is true; a null value counts as false. For example, notice
    // true and opinion false gives true. MediatorLiveData follows its sources only while it has an
    // active observer, so the value is recomputed only then.
    val unreadBadgeLiveData = MediatorLiveData<Boolean>().apply {
        val updateBadge = {
            value = unreadNoticeState.value == true || unreadOpinionState.value == true
        }
        addSource(unreadNoticeState) { updateBadge() }
        addSource(unreadOpinionState) { updateBadge() }
    }
    val isTrafficEnabledObservable = ObservableBoolean(false)

    // When this is set, the OPENING_PANEL branch shows the panel, and the VER_UP_INTRODUCTION
    // branch skips the introduction.
    var openingPanel: OpeningPanel? = null

    var sharedFromGMap = false

    // Each of these three fields holds at most one live subscription. The old one is disposed
    // before a new one is stored, and onCleared disposes whatever is left.
    private var accountStatusDisposable: Disposable? = null
    private var addressDisposable: Disposable? = null
    private var spChangeLogDisposable: Disposable? = null

    var pendingTask: Disposable? = null
    // Every map operation in this class goes through this nullable reference, so that work is
    // silently skipped until it is assigned.
    var mapController: MapController? = null
    // The callbacks forward to mapController or rootView, so they do nothing while those are null.
    // The inner view model is cleared together with this one in onCleared.
    val passedNearbyViaViewModel = PassedNearbyViaViewModel(object : PassedNearbyViaCallback {
        override fun executePassedNearbyVia() {
            mapController?.executePassedNearbyVia(0)
        }

        override fun onCancelPassedNearbyVia() {
            // The cancel command is posted to the navigation controller only while a map
            // controller is set.
            mapController?.let {
                it.mCurrentState.naviApis.naviManager
                NavigationController.getInitializedInstance().post(CancelPassedNearbyViaCommand())
            }
        }

        override fun playTtsMessage(normal: Int, rgc: Int) {
            mapController?.playTtsMessage(normal, rgc)
        }

        override fun snack(resId: Int) {
            rootView?.showSnack(resId)
        }
    })

    private var trafficDisposable: Disposable? = null

    // These use cases are assigned after construction. Each step that reaches them through ?. is
    // skipped while they are null, for example the drive log clear in clearMemberData.
    var myDataUseCase: MyDataUseCase? = null
    var mapSettingUseCase: MapSettingUseCase? = null
    var dataSettingUseCase: DataSettingUseCase? = null
    var navigationSettingUseCase: NavigationSettingUseCase? = null

    init {
        // Successful purchase and restore events re-check the account status. Every other billing
        // outcome (the error snack and dialog events) only hides the progress indicator. All these
        // collectors stop when viewModelScope is cancelled.
        billingManager.purchaseSuccessEvent.onEach { userStatusCheck() }.launchIn(viewModelScope)
        billingManager.restoreSuccessEvent.onEach { userStatusCheck() }.launchIn(viewModelScope)
        billingManager.showErrorSnack.onEach { rootView?.hideProgress() }.launchIn(viewModelScope)
        billingManager.dialogState.onEach { rootView?.hideProgress() }.launchIn(viewModelScope)
        // The category tree the category search lists (stored in its database) is brought up to date at the start.
        compositeDisposable.add(categoryUseCase.checkCategoryTree().subscribe({}, {}))
    }

    /** Sends one empty log with a single query pair (e.g. "tag" to "navi_start"); failures are ignored. */
    fun sendLog(key: String, value: String) {
        viewModelScope.launch { logUseCase.sendEmptyLogCoroutine(key to value) }
    }

    // Member mode is switched on first, then the EX folder layer is cleared from the map. The
    // database delete runs afterwards in a coroutine, so it finishes after the layer is already
    // gone.
    fun clearExMyData() {
        switchToMember()
        mapController?.clearMyFolderLayer(MyFolderType.EX)
        viewModelScope.launch { myDataUseCase?.clearExMyDataFromDB() }
    }

    // Undoes switchToMember. It turns off the member layers, markers, my spots, navigation, the
    // route search condition and the starter setting, whose traffic sources become NONE, and then
    // traffic info. The drive log is cleared at once, but the my-data delete runs in a coroutine
    // and can finish later.
    fun clearMemberData() {
        isMemberObservableState.set(false)
        dataSettingUseCase?.clearDriveLog()
        viewModelScope.launch {
            myDataUseCase?.clearMyDataFromDB()
        }
        mapController?.run {
            clearMemberLayers()
            mCurrentState.mapFragment.spotMarkerLayer.clearMarkers()
            clearMySpots()
            setMemberMode(false)
            mCurrentState.naviApis.naviManager.setNavigationEnable(false)
            clearRoute()
            // The route search condition can be null. In that case no dynamic setting is applied,
            // and the starter setting below is still updated.
            getRouteSearchCondition()?.apply {
                enabled = false
                applyDynamicSetting(this)
            }
            getRouteSearchStarterSetting().apply {
                enabled = false
                trafficSources = RouteSearchTrafficInformation.NONE.trafficInfo
                updateStarterSetting(this)
            }
            setTrafficInfoEnabled(false)
            refreshMap()
            mCurrentState.displayState.setMemberFunctionEnabled(false)
        }
        mapController?.updateMemberState()
        mapSettingUseCase?.saveIsInitLanraZoVisibleSetting(false)
        // The view is told last, after the map state and the stored LanraZo setting have already
        // been changed.
        rootView?.onMemberDataCleared()
    }

    /** Stores whether the my-folder names show on the map (the my-spot map icon settings' switch). */
    fun launchLanraZoNameVisibilityAction(visible: Boolean) {
        viewModelScope.launch { LanraZoNameVisibilityUpdater(this@RootViewModel, visible)() }
    }

    // Restores member features on the map. The traffic layer follows the stored road type filter
    // together with the "map_traffic_fine" flag (default false). The traffic parts become visible
    // unless the filter is NONE. The starter setting is enabled with ALL traffic sources, while
    // the route search condition is still stored as disabled.
    fun switchToMember() {
        isMemberObservableState.set(true)
        mapController?.run {
            mapSettingPref.getTrafficRoadTypeFilter().apply {
                val isFineTrafficDisplay = getPrefBoolean(mapSettingPref.context, "config", "map_traffic_fine", false)
                mCurrentState.mapFragment.trafficLayer.applyRoadTypeFilter(this, isFineTrafficDisplay)
                mCurrentState.naviPartsApis.setTrafficVisible(this != TrafficRoadTypeFilter.NONE)
            }
            setMemberMode(true)
            mCurrentState.naviApis.naviManager.setNavigationEnable(true)
            getRouteSearchCondition()?.apply {
                enabled = false
                applyDynamicSetting(this)
            }
            getRouteSearchStarterSetting().apply {
                enabled = true
                trafficSources = RouteSearchTrafficInformation.ALL.trafficInfo
                updateStarterSetting(this)
            }
            setTrafficInfoEnabled(true)
            mCurrentState.displayState.setMemberFunctionEnabled(true)
            refreshMap()
        }
        mapController?.updateMemberState()
        // This event is logged even when mapController is null and nothing on the map changed.
        AnalyticsLogger.logEvent("nt_status_change_to_member")
    }

    fun setBackgroundNavi(isBackgroundNavi: Boolean) {
        mapController?.run {
            // Without a background navigation manager, this return leaves only the run block. The
            // observable at the end is still updated.
            val manager = mCurrentState.naviApis.backgroundNaviManager ?: return@run
            val binder = manager.binder
            // Nothing is changed on the service unless a binder exists and the service reports it
            // is bound. The observable below is still updated in every case.
            if (binder != null && binder.service.bound) {
                if (isBackgroundNavi) {
                    val service = binder.service
                    // The time left until background navigation ends (the notification setting's
                    // timeout).
                    val remainingTime = manager.idleTimeoutMillis
                    service.naviMode = NaviMode.ON_OFF_TIMER
                    // The continue voice plays at most once per flag. It needs a navigation
                    // session and a reachable navigation controller; if getInitializedInstance
                    // throws, no voice plays. The flag is cleared either way.
                    if (service.needsContinueVoice) {
                        if (service.navigationSession != null) {
                            val libraService = try {
                                NavigationController.getInitializedInstance()
                            } catch (e: LibraServiceInvalidException) {
                                null
                            }
                            libraService?.playFixedGuidanceVoice(GuidanceVoiceType.BG_CONTINUE)
                        }
                        service.needsContinueVoice = false
                    }
                    if (remainingTime > 0L) {
                        // Locks on the service so that starting the timer here and cancelling it
                        // in the OFF branch cannot interleave on offTimer. The first tick comes
                        // five minutes (offTimeoutMillis) before the end.
                        synchronized(service) {
                            // 残り時間から周期分を引いた時間を初回の遅延とする
                            val delay = (remainingTime - service.offTimeoutMillis).takeIf { it > 0L } ?: 0L
                            // kotlin.concurrent.timer starts a new Timer thread, so
                            // playBackgroundGuidance runs on that thread and not on the main
                            // thread.
                            service.offTimer = timer(initialDelay = delay, period = service.offTimeoutMillis) {
                                service.playBackgroundGuidance()
                            }
                        }
                    }
                } else {
                    val service = binder.service
                    // The OFF path switches the mode and cancels the timer under the same lock the
                    // ON path uses to start it.
                    service.naviMode = NaviMode.OFF
                    synchronized(service) {
                        service.offTimer?.cancel()
                        service.offTimer = null
                    }
                }
            }
        }
        // This runs on every path, including when no manager or bound service exists. The
        // observable can therefore show the requested state without the service having changed.
        this.isBackgroundNavi.set(isBackgroundNavi)
    }

    // The content pages are closed first, and the result decides what follows. REPLACED returns
    // from the whole method, which skips the map reset and the route spot clearing. NOT_POPPED,
    // when guidance is off and the location is not locked, starts an address lookup for the last
    // stored location. POPPED, or null when there is no view, falls through to the reset.
    fun updateAddressFromLocation() {
        mapController?.run {
            val isContinue = isGuidanceEnabled()
            val closeState = rootView?.closeContentsPages()
            when (closeState) {
                ContentsPagesState.REPLACED -> {
                    return
                }
                ContentsPagesState.NOT_POPPED -> {
                    if (!isContinue && !isLocationLocked()) {
                        lastLocationDataPref.lastLocation?.first?.let {
                            // Only one address lookup is kept. The previous one is disposed before
                            // a new one starts, its errors are ignored, and each result goes to
                            // mapAddressResponse.
                            disposeIfNotDisposed(addressDisposable)
                            addressDisposable = addressUseCase
                                .getAddress(it.toGeoLocation())
                                .subscribeBy(
                                    onError = { },
                                    onNext = ::mapAddressResponse
                                )
                        }
                    }
                }
                ContentsPagesState.POPPED, null -> Unit
            }
        }
        rootView?.resetMapView()
        routeSpotHolder.clearSetting()
    }

    // Releases every subscription and the sync job, clears the inner view model and drops the
    // view. The billing collectors from init end on their own, because viewModelScope is cancelled
    // for a cleared view model.
    override fun onCleared() {
        disposeIfNotDisposed(accountStatusDisposable)
        disposeComposite(compositeDisposable)
        disposeIfNotDisposed(addressDisposable)
        disposeIfNotDisposed(spChangeLogDisposable)
        disposeIfNotDisposed(trafficDisposable)
        resumeJob?.cancel()
        resumeJob = null
        passedNearbyViaViewModel.onCleared()
        rootView = null
    }

    // Only the traffic map balloon has an effect. Taps on any other balloon type are ignored.
    override fun onTapBalloon(type: TutorialBalloonType) {
        when (type) {
            TutorialBalloonType.TRAFFIC_MAP -> {
                hideTrafficMapTutorial()
            }
            else -> Unit
        }
    }

    private fun mapAddressResponse(response: Any?) {
        // nop
    }

    // The early return means the preference is written only when the tutorial goes from visible to
    // hidden. A repeated call therefore writes nothing.
    fun hideTrafficMapTutorial() {
        if (!trafficTutorialVisible.get()) {
            return
        }
        trafficTutorialVisible.set(false)
        putPrefBoolean(appSettingPref.context, "app_info_v7", "key_showed_traffic_map_tutorial_visible", true)
    }

    // Map tab while already on the map: only the map is reset. Traffic tab for a non-member: the
    // member page opens instead of the tab. Map tab from another tab: the map is reset and the
    // back stack pops to the first entry. Any other tab: navigation goes to its id. In every case
    // the route spot setting is cleared afterwards.
    override fun onTabSelected(tab: NavigationTab) {
        val tabId = tab.id
        if (tabId == R.id.fragment_show_map && this.currentTabId.get() == R.id.fragment_show_map) {
            rootView?.resetMapView()
        } else if (tabId == R.id.fragment_traffic_map && memberUseCase.isMember.not()) {
            rootView?.showMemberPage(MemberPageInductionType.TRAFFIC_MAP)
        } else {
            when (tabId) {
                R.id.fragment_show_map -> {
                    rootView?.resetMapView()
                    rootView?.popBackStackToFirst()
                }
                else -> {
                    rootView?.navigateTo(tabId)
                }
            }
        }
        routeSpotHolder.clearSetting()

        // The labels are analytics values. An id that is not listed returns before logging, and
        // the route tab also logs its own event first.
        val contentName = when (tabId) {
            R.id.fragment_route_search_top -> {
                AnalyticsLogger.logEvent("nt_tap_go_drawer_search_route")
                "ルート"
            }
            R.id.fragment_show_map -> "地図"
            R.id.fragment_traffic_map -> "交通情報"
            R.id.fragment_premium -> "プレミアム"
            R.id.fragment_other_top -> "その他"
            R.id.fragment_setting_top -> "設定"
            else -> return
        }
        AnalyticsLogger.logSelectContent(
            "地図フッターv7",
            contentName
        )
    }

    // Starts the startup chain at the first entry once the view reports it is shown.
    fun onPageShown() {
        rootView?.postOnShown { showStartUpContentAt(0) }
    }

    /**
     * 走行ログ再開処理
     */
    fun onDorveRenResume() {
        // At the limit, no resume is requested. The dialog offers either stopping and sending the
        // log or pausing it.
        if (dorveRenUseCase.isLimitReached) {
            rootView?.showDorveRenLimitDialog(
                { stopAndSendDorveRen() },
                { viewModelScope.launch { pauseDorveRen() } }
            )
            return
        }
        dorveRenUseCase.requestResume()
    }

    /**
     * 走行ログ終了処理
     */
    fun stopAndSendDorveRen() {
        // Logging is stopped only in LOGGING or PAUSE; any other state goes straight to sending.
        // The progress indicator covers the suspended send, and the result picks the success or
        // error message.
        viewModelScope.launch {
            val currentState = dorveRenUseCase.currentState
            if (currentState == DorveRenState.LOGGING
                || currentState == DorveRenState.PAUSE
            ) {
                dorveRenUseCase.stopLogging()
                dorveRenUseCase.requestStop()
            }
            rootView?.showProgress()
            val resultType = dorveRenUseCase.send(garageUseCase)
            rootView?.hideProgress()
            when (resultType) {
                DorveRenSendResult.Success -> rootView?.showDorveRenSendSuccess()
                DorveRenSendResult.Error -> rootView?.showDorveRenSendError()
            }
        }
    }

    /**
     * 送信待ちの走行ログを送り直す. In SEND_WAIT the stop step of [stopAndSendDorveRen] is
     * skipped, so only the send runs.
     */
    fun tryResendReservation() {
        stopAndSendDorveRen()
    }

    /**
     * 走行ログの状態表示を更新する: the map's travel log button shows the current state again.
     */
    fun updateState() {
        mapController?.apply {
            mCurrentState.naviPartsApis.showDorveRenState(
                dorveRenUseCase.currentState, dorveRenUseCase.elapsedSeconds.value
            )
        }
    }

    /**
     * 走行ログ画面へ移動する (the travel logs are under the biography tab).
     */
    fun navigateLogging() {
        rootView?.navigateTo(R.id.fragment_biography)
    }

    /**
     * 地図上メニュー切り替え時処理
     */
    override fun onMapMenuVisibilityChanged(isShow: Boolean) {
        // Only a show gesture on the map tab opens the menu, and only a hide gesture on the menu
        // pops back. Gestures on other tabs change nothing and are not logged.
        if (isShow) {
            if (currentTabId.get() == R.id.fragment_show_map) {
                rootView?.navigateTo(R.id.fragment_map_menu)
                AnalyticsLogger.logSelectContent(
                    "ナビパーツv7",
                    "地図メニュー表示（上スワイプ）"
                )
            }
        } else {
            if (currentTabId.get() == R.id.fragment_map_menu) {
                rootView?.popBackStackToFirst()
                AnalyticsLogger.logSelectContent(
                    "ナビパーツv7",
                    "地図メニュー非表示（下スワイプ）"
                )
            }
        }
    }

    /**
     * スタートアップの表示処理の分岐
     */
    fun showStartUpContent(type: StartUpContentType) {
        // Each branch either continues with nextIndex or hands nextIndex to a view callback or
        // action object. A branch that returns without doing so leaves the next step to the view,
        // or ends the chain. Example: with [OPENING_PANEL, LOCATION_PERMISSION, APP_OPEN_AD],
        // LOCATION_PERMISSION has index 1 and nextIndex 2. Its permission callback calls
        // showStartUpContentAt(2), which offers APP_OPEN_AD.
        if (startUpShowContentList.isNotEmpty()) {
            // スタートアップコンテンツの表示中＆次に表示するコンテンツ決定処理
            val index = startUpShowContentList.indexOf(type)
            // A type that is not in the list is ignored, because indexOf returns -1.
            if (index < 0) return
            val nextIndex = index + 1
            when (type) {
                StartUpContentType.FIRST_MEMBER_PROMOTE,
                StartUpContentType.MEMBER_PROMOTE -> {
                    showStartUpContentAt(nextIndex)
                }
                StartUpContentType.ERROR_SP_CHANGE_BILLING -> {
                    if (!memberUseCase.isCompletedSpChangeBilling) {
                        // Note: 移行フローがエラー かつ 購入判定回復が未成功の場合
                        //　購入判定回復の失敗ログを送信し、回復画面を表示して以降の処理を行わない
                        disposeIfNotDisposed(spChangeLogDisposable)
                        spChangeLogDisposable = logUseCase.sendEmptyLog("tag" to "sp_change_error")
                            .subscribe()

                        // The chain is not continued here: the restore page opens instead, after
                        // the error log is sent.
                        rootView?.openWebPage(
                            MemberPageUrls.AHAMO_RESTORE_PAGE.createUrl(appUrls.baseUrl)
                        )
                    } else {
                        showStartUpContentAt(nextIndex)
                    }
                }
                StartUpContentType.OPENING_PANEL -> {
                    // Without a panel, the chain continues at once. With a panel, it continues
                    // when the panel's callback runs.
                    openingPanel?.let { panel ->
                        rootView?.showOpeningPanel(panel) { showStartUpContentAt(nextIndex) }
                    } ?: showStartUpContentAt(nextIndex)
                }
                StartUpContentType.VER_UP_INTRODUCTION -> {
                    // The checks run in this order: an opening panel is set, the stored marker
                    // already matches, a route result exists during navigation, a first install
                    // has a blank marker, or there is no view. Each one continues without showing
                    // the introduction. Otherwise the marker is stored before the introduction is
                    // shown, so an interrupted introduction is not offered again.
                    val shownVersion = getPrefString(
                        appSettingPref.context, "app_info_v7", "pref_key_version_popup_showed", ""
                    )
                    if (openingPanel != null) {
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    if (shownVersion == "v.4.6.0_愛車の燃費") {
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    mapController?.let {
                        if (it.getRouteResult() != null) {
                            // If the navigation controller instance cannot be obtained, the
                            // exception is treated as not navigating, so the introduction can
                            // still be shown.
                            val libraService = try {
                                NavigationController.getInitializedInstance()
                            } catch (e: LibraServiceInvalidException) {
                                null
                            }
                            if (libraService != null && libraService.isDuringNavigation()) {
                                showStartUpContentAt(nextIndex)
                                return
                            }
                        }
                    }
                    // A blank marker on an install that was never updated counts as a fresh
                    // install. The marker is stored without showing the introduction, so later
                    // launches skip it by the earlier marker check.
                    if (shownVersion.isBlank() && !appSettingPref.isUpdatedSinceInstall()) {
                        showStartUpContentAt(nextIndex)
                        putPrefString(
                            appSettingPref.context, "app_info_v7", "pref_key_version_popup_showed",
                            "v.4.6.0_愛車の燃費"
                        )
                        return
                    }
                    val view = rootView
                    if (view == null) {
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    putPrefString(
                        appSettingPref.context, "app_info_v7", "pref_key_version_popup_showed",
                        "v.4.6.0_愛車の燃費"
                    )
                    view.showVersionUpIntroduction { showStartUpContentAt(nextIndex) }
                }
                StartUpContentType.LOCATION_PERMISSION -> {
                    // The chain continues only from the permission callback. With no view, the
                    // chain stops here.
                    rootView?.requestLocationPermission { showStartUpContentAt(nextIndex) }
                }
                StartUpContentType.POST_NOTIFICATIONS_PERMISSION -> {
                    rootView?.showLocalPush(NotificationPermissionResultHandler(this, nextIndex))
                }
                StartUpContentType.POSITIONING_LOG_PERMISSION -> {
                    // Non-members never see the positioning log request and go straight to the
                    // next entry.
                    if (!memberUseCase.isMember) {
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    // The request is skipped if it was already shown or logging is already on.
                    // Enabling happens only through the first action, while the second marks the
                    // request shown and always continues the chain.
                    if (getPrefBoolean(appSettingPref.context, "app_info_v7", "pref_key_pos_log_request_showed", false)) {
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    if (dataSettingUseCase?.isSelroRixEnabled() == true) {
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    mapController?.let {
                        if (it.getRouteResult() != null) {
                            val libraService = try {
                                NavigationController.getInitializedInstance()
                            } catch (e: LibraServiceInvalidException) {
                                null
                            }
                            if (libraService != null && libraService.isDuringNavigation()) {
                                showStartUpContentAt(nextIndex)
                                return
                            }
                        }
                    }
                    rootView?.showRouteResult(SelroRixAction(this, 1), PosLogRequestAction(this, nextIndex))
                }
                StartUpContentType.OFF_PEEK_CAMPAIGN -> {
                    val context = appSettingPref.context
                    // When both flags are set, the dialog is shown and the shown flag is reset to
                    // false, so it appears once. The chain is not continued from here. In every
                    // other case the next entry follows.
                    if (getPrefBoolean(context, "app_info_v7", "PREF_KEY_IS_SHOWN_CAMPAIGN_DIALOG_2023_summer", false)
                        && getPrefBoolean(context, "app_info_v7", "PREF_KEY_OFF_PEEK_CAMPAIGN_ENTRY_2023_summer", false)
                    ) {
                        rootView?.showOffPeakCampaignDialog()
                        putPrefBoolean(context, "app_info_v7", "PREF_KEY_IS_SHOWN_CAMPAIGN_DIALOG_2023_summer", false)
                        return
                    }
                    showStartUpContentAt(nextIndex)
                }
                StartUpContentType.APP_OPEN_AD -> {
                    // pendingResume skips the ad once. Members also skip it. For non-members the
                    // ad is shown and the chain is not continued in this class.
                    if (pendingResume) {
                        pendingResume = false
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    if (!memberUseCase.isMember) {
                        rootView?.showAppOpenAd()
                    } else {
                        showStartUpContentAt(nextIndex)
                    }
                }
                StartUpContentType.LOCATION_INFO_TURN_0N -> {
                    // The request is skipped when it was already shown, or when location
                    // information is already on.
                    if (getPrefBoolean(
                            appSettingPref.context, "app_info_v7",
                            "pref_key_location_information_request_showed", false
                        )
                    ) {
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    if (dataSettingUseCase?.isLocationInformationEnabled == true) {
                        showStartUpContentAt(nextIndex)
                        return
                    }
                    // The first action turns the setting on. Marking the request shown and
                    // continuing the chain are left to the second.
                    rootView?.showLocationInfo(LocationInfoAction(this), LocationInfoRequestAction(this, nextIndex))
                }
            }
        }
    }

    /**
     * スタートアップの表示処理の分岐
     */
    fun showStartUpContentAt(index: Int) {
        // An index outside the list, whether negative or past the end, ends the chain silently.
        // Example: the last entry's nextIndex equals the list size, so getOrNull returns null.
        val type = startUpShowContentList.getOrNull(index) ?: return
        showStartUpContent(type)
    }

    fun refreshMyFolders() {
        // Does nothing while myDataUseCase is unset.
        myDataUseCase
                ?.let {
                    // A new refresh cancels the previous one, so at most one my-data sync runs
                    // through resumeJob; its end goes to the map state's event store.
                    resumeJob?.cancel()
                    resumeJob = viewModelScope.launch {
                        syncMyData(it, this@RootViewModel)
                    }
                }
                ?: return
    }

    /**
     * 画面点灯設定を更新
     */
    /** The current-location button: the map centres on the rider's position, if there is one yet. */
    fun onClickCurrentLocation() {
        // Centres, with the flag true, on the location of the selected spot info when there is
        // one. When there is no spot or no location, the no-current-location snack is shown
        // instead.
        val controller = mapController ?: return
        controller.getSelectedSpotInfo()?.location?.let { controller.setCenterLocation(it, true) }
            ?: rootView?.showSnack(R.string.common_no_current_location)
    }

    fun updateBackLight() {
        // The screen stays on outside the tracking map, during guidance, or when the CONFIG_APP
        // BACK_LIGHT preference is true. Example: tracking map, no guidance and the preference
        // false gives off. Without a map controller, only the preference decides.
        val backLightAlwaysOn = mapController?.run {
            (currentStateType != CarRouteSearchPriorityMap.TRACKING_MAP) || isGuidanceEnabled()
        } ?: false
        rootView?.setKeepScreenOn(
            backLightAlwaysOn || getPrefBoolean(appSettingPref.context, "CONFIG_APP", "BACK_LIGHT", false)
        )
    }

    // Returns true only for a safety member with the info use case present and a status that is
    // non-null with isRegistered false; in that case the sheet is shown. A null status returns
    // false.
    suspend fun checkAndShowEmergencySettingSheet(): Boolean {
        if (memberUseCase.isSafetyMember) {
            val emergencyCallInfoUseCase = emergencyCallInfoUseCase ?: return false
            // 緊急通報の登録状況
            val setting = emergencyCallInfoUseCase.getSettingStatus()
            return if (setting?.isRegistered == false) {
                rootView?.showEmergencySettingSheet(setting)
                true
            } else {
                false
            }
        } else {
            return false
        }
    }

    /**
     * 走行ログ休止処理
     */
    suspend fun pauseDorveRen() {
        // The log is always paused locally. The pause request goes to the service only while it is
        // running.
        dorveRenUseCase.pauseLogging()
        if (dorveRenUseCase.isServiceRunning()) {
            dorveRenUseCase.requestPause()
        }
    }

    fun showDorveRenResumeConfirm() {
        // When confirmation is disabled, nothing is shown and nothing resumes. After confirmation,
        // the resume still passes the limit check in onDorveRenResume.
        if (dorveRenUseCase.isResumeConfirmDisabled) return
        rootView?.showDorveRenResumeConfirm { onDorveRenResume() }
    }

    fun userStatusCheck(checkId: StatusCheckIdentifier = StatusCheckIdentifier.UNKNOWN) {
        // The course type is captured before the check, so the handler receives the course that
        // was in place before the new status arrived.
        val courseType = memberUseCase.courseType
        // A new check disposes the previous one, so only the latest result is handled. Both
        // success and error copy isMember into the observable again.
        disposeIfNotDisposed(accountStatusDisposable)
        accountStatusDisposable = memberUseCase.checkAccountStatus(
            memberUseCase.isTokenNotificationChanged()
        ).subscribeBy(
            onError = {
                isMemberObservableState.set(memberUseCase.isMember)
            },
            onSuccess = {
                MemberStatusCheckHandler(this, courseType, checkId)(it)
                isMemberObservableState.set(memberUseCase.isMember)
            }
        )
    }

    suspend fun syncLanraZoIconVisibleSetting() {
        // Non-members return before the flag is written, so a user who becomes a member later
        // still gets this setup once.
        if (!memberUseCase.isMember) {
            return
        }
        val isPlus = memberUseCase.isPlusMember
        val isInit = getPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_INIT_MY_SPOT_CHECK", false)
        // The flag is written before it is checked, so only the first call made as a member
        // continues; every later call returns. The write happens even if the folder calls below
        // fail.
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_INIT_MY_SPOT_CHECK", true)
        // 初期化済みの場合は更新しない
        if (isInit) {
            return
        }
        val exFolderIdList = mutableListOf<String>()
        // Folder ids come from the my-folder list, and null ids are skipped. When the list fails,
        // no ids are collected.
        myDataUseCase?.getMyFolderList()?.onSuccess { folderList ->
            folderList.forEach {
                it.folderId?.let { folderId ->
                    exFolderIdList.add(folderId)
                }
            }
        }
        val folderIdList = exFolderIdList.toList()
        // Plus members take the ids of their EX folder list, which is null when the list fails.
        // Other members get a list holding the id of a newly created undefined folder, which is
        // never null itself.
        val exUndefinedFolderId = if (isPlus) {
            myDataUseCase?.getExMyFolderList(false)?.getOrNull()
                ?.map { it.folderId }
        } else {
            myDataUseCase?.createExUndefinedFolder().let { listOf(it?.folderId) }
        }
        // The "ex0" fallback applies only when the EX id list is null, which happens in the plus
        // path on failure. Example: a non-plus member whose created folder is null gives
        // listOf(null), which filters to an empty list and not to "ex0".
        mapSettingUseCase?.setLanraZoFolderListEnable(
            folderIdList,
            exUndefinedFolderId?.filterNotNull() ?: listOf("ex0")
        )
    }
}
