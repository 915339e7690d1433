/*
 * Hosts the phone's main screen and answers the RootView calls its view model makes. onCreate runs
 * its steps in order. super.onCreate fills the Hilt fields, the view model is built from Kodein
 * bindings, and the Kodein MapController is stored and its streams subscribed. Only then is the
 * layout inflated and, on a fresh start, the main map set up, since setupMainMap reads
 * mapController. Subscriptions and receivers kept in fields are released in onDestroy. Dialogs
 * share one slot, so showing one closes the last; progress has its own slot. Deferred work goes
 * through runOnReady, postOnShown or the main-thread handler.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.map.MapContext
import com.sysazo.map.MapFragment
import app.drawable2.MapInitializer
import app.intersection.WebQueryParamProvider
import app.map.control.ApiHolder
import app.map.control.CacheHolder
import app.map.control.CalloutClickListener
import app.map.control.ConfigHolder
import app.map.control.DefinedRegulationClickListener
import app.map.control.EventTrafficListener
import app.map.control.MarkerClickListener
import app.map.control.PrefsHolder
import app.map.control.SessionHolder
import app.mapaccess.MapAccessSetup
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener
import map.traffic.TrackingMode
import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.data.setting.ElnoRixTop
import com.sysazo.local.bike.data.setting.ElnoRixTourism
import com.sysazo.local.bike.infra.net.RequestHeader
import web.WebHeaderListener
import app.bike.ui2.DorveRenController
import android.content.res.Configuration
import android.Manifest
import app.di2.ReferenceHolder
import dagger.hilt.EntryPoints
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsLogger
import app.ads.openad.AppOpenAdShowCallback
import app.bike.badge.RemoteConfigFlags
import app.databinding.RootLayoutBinding
import app.map.control.MapController
import com.sysazo.local.bike.presentation.setting.shoei.ShoeiConnectionManager
import app.map.control.MapResult
import app.carlocation.RoadType
import app.util8.toCoord
import app.navi.map.TelriRoPresenter
import app.resource2.MapState
import callback.NaviPartsInitCallback
import logging.LogSettings
import app.root.callbacks.IsMapFragmentShowingCheck
import app.root.callbacks.NavStartLogSuspend
import app.root.callbacks.NavigationStartHandler
import app.root.callbacks.ActivityLoadAction
import app.root.callbacks.ActivityReloadAction
import app.root.callbacks.ActivitySyncAction
import app.root.callbacks.ContentsPagesState
import app.root.callbacks.DestinationChangedListener
import app.root.callbacks.DorveRenDialogBuilder2
import app.root.callbacks.DorveRenLimitDialogBuilder
import app.root.callbacks.DorveRenStateCollector
import app.root.callbacks.EmergencyButtonStateCollector
import app.root.callbacks.EmergencyCallResultListener
import app.root.callbacks.RootEventHandler
import app.root.callbacks.RootResultConsumer
import app.root.callbacks.LocationInfoAction
import app.root.callbacks.LocationUpdateHandler
import app.root.callbacks.LocationInfoRequestAction
import app.root.callbacks.LocationPermissionDialogListener
import app.root.callbacks.LogRequestThanksDialogListener
import app.root.callbacks.NaviFinishedQuestionnaireLauncher
import app.root.callbacks.NotificationPermissionResultHandler
import app.root.callbacks.PosLogRequestAction
import app.root.callbacks.RootBackPressedCallback
import app.root.callbacks.RootInsetsListener
import app.root.callbacks.RootLaunchTask
import app.root.callbacks.RootStopAction
import app.root.callbacks.SharedTextHandler
import app.root.callbacks.StartActivityDialogCallback
import app.root.callbacks.StartUpContentLoader
import app.root.callbacks.DismissCallbackListener
import app.root.callbacks.VersionPopupClickListener
import app.settings.AppPrefs
import app.settings.LastLocationPrefs
import app.settings.MapSettingsStore
import app.util8.PermissionResult
import app.util8.PushPermissionResult
import app.util8.putPrefString
import app.di2.RequestHeaderFactory
import billing.BillingErrorDialogData
import billing.PurchaseManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.account.OpeningPanel
import com.sysazo.local.bike.data.emergencycall.EmergencySettingStatus
import com.sysazo.local.bike.data.intent.PendingIntentRequestCode
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.experimental.GeofenceResponse
import com.sysazo.local.bike.data.localpush.FirstBootUserLocalPushData
import com.sysazo.local.bike.data.setting.ScreenOrientation
import com.sysazo.local.bike.infra.EmergencyLocationRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.emergencycall.setting.initialize.EmergencySettingSheetFragment
import com.sysazo.local.bike.presentation.map.showmap.RootKodeinModuleInit
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment
import com.sysazo.local.bike.presentation.member.memberPageArgs
import com.sysazo.local.bike.presentation.member.memberPageDestinationId
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditLoader
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditTask
import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireDialog
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireType
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.bike.data.campaign.OffPeekCampaign
import com.sysazo.local.bike.data.dorveren.DorveRenState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.local.bike.presentation.routesearch.result.AfterBillingFromRouteSimulation
import com.sysazo.local.bike.presentation.routesearch.result.SelroRixAction
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.topnotificationbar.TopNotificationBarViewModel
import com.sysazo.local.bike.presentation.topreview.TopReviewBarViewModel
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.ShareFromGMapDeviceActionItem
import com.sysazo.local.bike.reciever.BatteryReceiver
import com.sysazo.local.bike.receiver.MemberStatusChangeReceiver
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.CommonLogUseCase
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import com.sysazo.local.bike.usecase.DorveRenUseCase
import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EmergencyCallCleanupUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.RecentLogUseCase
import com.sysazo.local.bike.usecase.EventTrafficUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.InitializeUseCase
import com.sysazo.local.bike.usecase.LegacyGarageMigrationUseCase
import com.sysazo.local.bike.usecase.LegacySpotHistoryMigrationUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.navi.NaviApplication
import com.sysazo.navi.NaviContext
import com.sysazo.navi.NaviInitializerFactory
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.RouteUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import app.checkin.rally.CheckInRallySync
import app.events.EventFlowHub
import app.normero.NormeroNotifier
import app.offlinedata.OfflineDataDownloadManager
import app.root.callbacks.ContentsLayoutCheck
import app.kodein2.MapStateType
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.BikeApplication
import com.sysazo.local.bike.data.member.StatusCheckIdentifier
import com.sysazo.local.bike.presentation.positioning.PositioningErrorViewModel
import com.sysazo.local.bike.presentation.prohibit.ProhibitActionInDriveViewModel
import com.sysazo.local.bike.presentation.ridemode.RideModeAutoTransitionManager
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import kotlinx.coroutines.launch
import notification2.DriveNotifier
import org.kodein.di.direct
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The main screen: a navigation host that starts at the map (ShowMapFragment), the tab bar and
 * rail, the start-up prompts, and the links and shared texts the app is opened with.
 */
class RootActivity : Hilt_RootActivity(), RootView, KodeinAware, RootActivityBridge, NaviPartsInitCallback {

    companion object

    /** 会員状態の変更を受け取る画面 */
    interface MemberStatusListener {
        /**
         * The member status receiver reads the model through this property. The object made in
         * onCreate answers with the activity's viewModel field on each read, not with a copy taken
         * at registration.
         */
        val viewModel: RootViewModel
    }

    /** バッテリー状態の変更を受け取る画面 */
    interface BatteryListener {
        /**
         * Implemented in onCreate the same way as MemberStatusListener, by a getter that reads the
         * activity's current viewModel.
         */
        val viewModel: RootViewModel
    }

    /** ナビ開始の最後の手順 (NavigationStartHandler) */
    fun interface NavigationStartObserver {
        /**
         * Has a single abstract method, so the lambda assigned to navigationStartObserver can
         * stand for it.
         */
        fun onNavigationStart()
    }

    //region Hilt (RootActivityComponent.injectRootActivity)
    lateinit var emergencyCallInfoUseCase: EmergencyCallInfoUseCase
    /**
     * The Hilt base class fills this field and the others of the region during super.onCreate.
     * Reading one earlier throws UninitializedPropertyAccessException. The two emergency call use
     * cases go into RootViewModel's constructor, so the view model factory depends on that order.
     */
    lateinit var emergencyCallCleanupUseCase: EmergencyCallCleanupUseCase
    lateinit var emergencyCallButtonStateUseCase: EmergencyCallButtonStateUseCase
    lateinit var emergencyLocationRepository: EmergencyLocationRepository
    lateinit var recentLogUseCase: RecentLogUseCase
    /**
     * Gets this activity and the MapController in onCreate, and is detached with this activity in
     * onDestroy.
     */
    lateinit var shoeiConnectionManager: ShoeiConnectionManager
    //endregion

    //region Kodein
    private val parentKodein by closestKodein()

    /** The application's container, which this activity's container extends. */
    val mapLazy: Lazy<Kodein> = lazy { parentKodein }

    /**
     * The application's bindings plus this activity's modules (billing, use cases, activity,
     * permission, components, assets), imported by RootKodeinModuleInit.
     */
    override val kodein: Kodein by Kodein.lazy {
        // Built once, on the first read of kodein by any of the by instance() delegates or direct
        // calls in this class. The argument 1 is passed as it stands.
        RootKodeinModuleInit(this@RootActivity, 1).invoke(this)
    }

    /**
     * Resolved from the activity container on first use. handleIntent, the view model factory and
     * showVersionUpIntroduction read it.
     */
    val memberUseCase: MemberUseCase by instance()
    // The drive record's use case is the app component's (as DorveRenController reads it), not Kodein's.
    val dorveRenUseCase: DorveRenUseCase by lazy {
        // Looked up on first use through the Hilt entry point of the application context. The view
        // model factory passes it on, and showConfirmDialog reads its currentState to pick its
        // texts.
        EntryPoints.get(applicationContext, DorveRenController.DorveRenUseCaseProvider::class.java).dorveRenUseCase()
    }
    val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase by instance()
    private val logUseCase: LogUseCase by instance()
    private val rideModeAutoTransitionManager: RideModeAutoTransitionManager by instance()

    // 位置情報の更新ごとに使う部品は最初に使うときに取得する
    @JvmField
    internal val sensorRefresherLazy: Lazy<EventFlowHub> = lazy { direct.instance<EventFlowHub>() }
    val checkInRallyManager: Lazy<CheckInRallySync> = lazy { direct.instance<CheckInRallySync>() }
    /**
     * Made on the first .value from two Kodein bindings, typed by NormeroNotifier's constructor,
     * plus logUseCase. handleGeofence reads it here, so the first geofence response creates it.
     */
    val experimentalGeofenceManager: Lazy<NormeroNotifier> = lazy {
        NormeroNotifier(direct.instance(), direct.instance(), logUseCase)
    }
    //endregion

    /** The offline data manager the application holds. */
    val offlineDataUseCase: OfflineDataDownloadManager
        get() = (application as BikeApplication).offlineDataUseCase

    /** Shared with ProhibitActionInDriveFragment, which gets the same activity-scoped instance. */
    val prohibitViewModel: ProhibitActionInDriveViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    // modelClass.cast throws for any class other than
                    // ProhibitActionInDriveViewModel, since this factory makes only that model.
                    // runCatching turns that error, or a constructor failure, into
                    // IllegalArgumentException and keeps the first error as the cause.
                    modelClass.cast(ProhibitActionInDriveViewModel(ProhibitDrivingCallback(this@RootActivity)))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        })[ProhibitActionInDriveViewModel::class.java]
    }

    /**
     * Made directly instead of through ViewModelProvider, so it is not held in the activity's
     * ViewModelStore, and a recreated activity gets a new instance.
     */
    val posErrorViewModel: PositioningErrorViewModel by lazy { PositioningErrorViewModel(logUseCase) }

    fun getRideModeAutoTransitionManager2(): RideModeAutoTransitionManager = rideModeAutoTransitionManager

    /**
     * Assigned in onCreate from the ViewModelProvider, so after a configuration change it is the
     * same RootViewModel the previous activity used.
     */
    lateinit var viewModel: RootViewModel

    /**
     * Assigned by setContentView in onCreate. showSnackbar, closeKeyboard, runOnReady and
     * updateStatusBarVisibility read it, so they must not run before that.
     */
    lateinit var binding: RootLayoutBinding

    /** The root layout's views, for the window insets listener. */
    val lazyComponent: RootLayoutBinding get() = binding

    /** The mySPIN (bike display) state the back button reads (RootBackPressedCallback). */
    val rootActivityFenvaDexHandler = RootActivityFenvaDexHandler()

    /**
     * Null until onCreate stores the Kodein MapController. getNavigationController,
     * provideNaviPartsCallback and setupMainMap dereference it with !! and throw when called
     * earlier; the other callers skip on null.
     */
    var mapController: MapController? = null

    val topNotificationBarViewModel: TopNotificationBarViewModel by lazy {
        // Made by the default factory and scoped to this activity, so the layout's notification
        // bar and any fragment asking the same provider share one instance.
        ViewModelProvider(this)[TopNotificationBarViewModel::class.java]
    }

    private val topReviewBarViewModel: TopReviewBarViewModel by lazy {
        ViewModelProvider(this)[TopReviewBarViewModel::class.java]
    }

    private val openingPanelViewModel: OpeningPanelViewModel by lazy {
        // Made through OpeningPanelViewModelFactory on first use; showOpeningPanel is what first
        // touches it.
        ViewModelProvider(this, OpeningPanelViewModelFactory())[OpeningPanelViewModel::class.java]
    }

    /** Dialogs shown by tag; each removes itself when dismissed (ActivityDismissListener). */
    @JvmField
    val dialogsByTag = mutableMapOf<String, android.app.Dialog>()

    /**
     * The single slot for the MaterialDialogs that showDialog opens. A new dialog dismisses the
     * one held here, and dismissDialog and onDestroy clear it.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Kept apart from dialog, so opening a confirm dialog leaves a running progress indicator in
     * place. Only showProgress and hideProgress assign it.
     */
    private var progressDialog: MaterialDialog? = null

    var statusBarHeight = 0

    /**
     * Main-looper handler used by both runAfterDelay overloads. onDestroy removes all of its
     * callbacks, so pending delayed actions and retries stop with the screen.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Both receivers are registered in onCreate, then unregistered and nulled in onDestroy.
     */
    private var memberStatusChangeReceiver: MemberStatusChangeReceiver? = null
    /**
     * Each Rx subscription made in onCreate is stored in one of these fields, so onDestroy can
     * dispose it.
     */
    private var emergencyCallRequestDisposable: io.reactivex.disposables.Disposable? = null
    private var guidedPositionDisposable: io.reactivex.disposables.Disposable? = null
    private var navigationStartDisposable: io.reactivex.disposables.Disposable? = null
    private var guidanceEndDisposable: io.reactivex.disposables.Disposable? = null
    private var viaPointSkipDisposable: io.reactivex.disposables.Disposable? = null

    /** At each navigation start, after NavigationStartHandler's steps: the navi_start log (NavStartLogSuspend). */
    val navigationStartObserver = NavigationStartObserver {
        // viewModelScope belongs to RootViewModel, so this log coroutine is not cancelled when the
        // activity is recreated, only when the model is cleared.
        viewModel.viewModelScope.launch(block = NavStartLogSuspend(viewModel))
    }
    private var naviFinishedDisposable: io.reactivex.disposables.Disposable? = null
    private var mapStateDisposable: io.reactivex.disposables.Disposable? = null
    private var batteryReceiver: BatteryReceiver? = null

    // 起動後一度だけ表示済み通知を受け取るための処理
    private var onShownAction: (() -> Unit)? = null

    // 通知許可の結果を受け取る処理
    private var postNotificationsResult: ((Boolean) -> Unit)? = null
    /**
     * Registered while the activity is constructed, since activity result registration must happen
     * before the activity is started. One pending callback serves both
     * requestPostNotificationsPermission and showLocalPush. A second request made before the first
     * answers replaces the callback, so only the later caller is told.
     */
    private val postNotificationsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            postNotificationsResult?.invoke(isGranted)
            // Cleared after use, so a later result cannot reach a caller that has already been
            // answered.
            postNotificationsResult = null
        }

    // 位置情報許可の結果を受け取る処理
    private var locationPermissionResult: (() -> Unit)? = null
    /**
     * The map of granted permissions is not read: the stored callback is told only that the
     * request finished, not whether it was granted.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            locationPermissionResult?.invoke()
            locationPermissionResult = null
        }

    /**
     * The hard cast throws when the host fragment is missing or of another type, unlike
     * navHostChildFragment's safe cast. It is usable only once setContentView has placed the host.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController

    /**
     * The fragment the navigation host shows now, or null before the host has one.
     */
    @get:JvmName("navHostChildFragmentOrNull")
    val navHostChildFragment: Fragment?
        get() = (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment

    /**
     * These three functions return the same primary navigation fragment of the main host, never
     * the bike display's host, under the names different callers use.
     */
    fun getNavHostChildFragment(): Fragment? = navHostChildFragment

    fun currentFragment(): Fragment? = navHostChildFragment

    fun getCurrentFragment(): Fragment? = navHostChildFragment

    override fun getActivity(): RootActivity = this

    override fun getNavigationController(): MapController = mapController!!

    override fun provideNaviPartsCallback(): TelriRoPresenter = mapController!!.stateListener

    /** The navigation parts' maps read the app's map servers and start in the map direction the rider set. */
    override fun provideInitParams(): MapState {
        val appUrls: AppUrls by instance()
        val mapSettingUseCase: MapSettingUseCase by instance()
        // Built on each call from the current map base URL and direction setting; the two trailing
        // arguments are passed as they stand.
        return MapState(appUrls.mapBaseUrl, mapSettingUseCase.direction, null, false)
    }

    /**
     * While the bike display is connected, its own focus control takes the back key and the second
     * navigation host shows the display's pages (its map page first); when it leaves, the phone's screens show again.
     */
    override fun onFenvaDexConnectionChanged(connected: Boolean) {
        // handleBackPressed reads this flag to pick which host it asks first, so the flag is set
        // before the hosts change.
        rootActivityFenvaDexHandler.isEnabled = connected
        val host = supportFragmentManager.findFragmentById(R.id.fenvadex_nav_host_fragment)
        // Each connect replaces any earlier host with a fresh one for the display graph. commitNow
        // applies the change at once, so the visibility and focus changes below act on the final
        // fragments.
        if (connected) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fenvadex_nav_host_fragment, NavHostFragment.create(R.xml.fenvadex_navigation)).commitNow()
        } else if (host != null) {
            // On disconnect the host is removed only when one exists; a second disconnect finds
            // none and only hides the container.
            supportFragmentManager.beginTransaction().remove(host).commitNow()
        }
        val displayHost = findViewById<View>(R.id.fenvadex_nav_host_fragment)
        // The container stays in the layout and is hidden with GONE, so it takes no room on the
        // phone's screen.
        displayHost.visibility = if (connected) View.VISIBLE else View.GONE
        // The display's knob moves the focus through the display's pages only, not the phone's under them.
        (displayHost.parent as android.view.ViewGroup).children.filter { it != displayHost }.forEach {
            (it as? android.view.ViewGroup)?.descendantFocusability =
                if (connected) android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS else android.view.ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hilt base class injects the lateinit fields in this call, so
        // emergencyCallInfoUseCase and the other injected fields are usable only after it.
        super.onCreate(savedInstanceState)
        // The navigation side's shared context (background navigation, its service and timer) is
        // made for this screen and kept on the application, where they look it up.
        (application as NaviApplication).naviContext = NaviContext(applicationContext, RootActivityCallback(this)).also {
            // This is the first read of kodein, which builds the activity container. The four
            // instances take their types from the parameters of NaviInitializerFactory.create.
            it.execute(NaviInitializerFactory.create(applicationContext, kodein.direct.instance(), kodein.direct.instance(), kodein.direct.instance(), kodein.direct.instance()))
        }
        // The shared reference store points at the newest RootActivity; onDestroy clears it only
        // while it still points here.
        EntryPoints.get(applicationContext, ReferenceHolder::class.java).store.rootActivityRef = this
        // create runs only when the ViewModelStore holds no RootViewModel yet. The Kodein lookups
        // inside it therefore happen on the first creation; after a configuration change the
        // stored model is returned as it is.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Kodeinから取得した依存でViewModelを生成する
                val created = runCatching {
                    val lastLocationDataPref: LastLocationPrefs by instance()
                    val initializeUseCase: InitializeUseCase by instance()
                    val appInfoUseCase: ApplicationInformationUseCase by instance()
                    val categoryUseCase: CategoryUseCase by instance()
                    val addressUseCase: AddressUseCase by instance()
                    val travelInfoUseCase: TravelInfoUseCase by instance()
                    val garageUseCase: GarageUseCase by instance()
                    val routeSettingUseCase: RouteSettingUseCase by instance()
                    val logUseCase: LogUseCase by instance()
                    val inAppMessagingUseCase: DriveInAppMessagingUseCase by instance()
                    val commonLogUseCase: CommonLogUseCase by instance()
                    val detourRouteAdUseCase: DetourRouteAdUseCase by instance()
                    val eventTrafficUseCase: EventTrafficUseCase by instance()
                    val routeSpotHolder: RouteSpotHolder by instance()
                    val routeSpotUseCase: RouteSpotUseCase by instance()
                    val routeUseCase: RouteUseCase by instance()
                    val appUrls: AppUrls by instance()
                    val appSettingPref: AppPrefs by instance()
                    val mapSettingPref: MapSettingsStore by instance()
                    val permission: RxPermissions by instance()
                    val billingManager: PurchaseManager by instance()
                    val requestHeaderManager: RequestHeaderManager by instance()
                    val legacySpotHistoryMigrationUseCase: LegacySpotHistoryMigrationUseCase by instance()
                    val legacyGarageMigrationUseCase: LegacyGarageMigrationUseCase by instance()
                    val navigationSettingRepository: NavigationSettingRepository by instance()
                    // modelClass.cast fails for any class other than RootViewModel. The emergency
                    // call use cases passed here are the Hilt fields set during super.onCreate
                    // above.
                    modelClass.cast(
                        RootViewModel(
                            this@RootActivity,
                            lastLocationDataPref = lastLocationDataPref,
                            initializeUseCase = initializeUseCase,
                            appInfoUseCase = appInfoUseCase,
                            memberUseCase = memberUseCase,
                            categoryUseCase = categoryUseCase,
                            addressUseCase = addressUseCase,
                            travelInfoUseCase = travelInfoUseCase,
                            garageUseCase = garageUseCase,
                            dorveRenUseCase = dorveRenUseCase,
                            routeSettingUseCase = routeSettingUseCase,
                            logUseCase = logUseCase,
                            inAppMessagingUseCase = inAppMessagingUseCase,
                            commonLogUseCase = commonLogUseCase,
                            detourRouteAdUseCase = detourRouteAdUseCase,
                            eventTrafficUseCase = eventTrafficUseCase,
                            routeSpotHolder = routeSpotHolder,
                            routeSpotUseCase = routeSpotUseCase,
                            routeUseCase = routeUseCase,
                            appUrls = appUrls,
                            appSettingPref = appSettingPref,
                            mapSettingPref = mapSettingPref,
                            permission = permission,
                            billingManager = billingManager,
                            requestHeaderManager = requestHeaderManager,
                            legacySpotHistoryMigrationUseCase = legacySpotHistoryMigrationUseCase,
                            legacyGarageMigrationUseCase = legacyGarageMigrationUseCase,
                            navigationSettingRepository = navigationSettingRepository,
                            emergencyCallInfoUseCase = emergencyCallInfoUseCase,
                            emergencyCallCleanupUseCase = emergencyCallCleanupUseCase,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        })[RootViewModel::class.java]
        // Runs on every onCreate, also when the stored model came back, so these four use cases
        // come from the current activity's Kodein. The via-point stream below dereferences
        // navigationSettingUseCase with !!, so this block must stay above it.
        viewModel.apply {
            val myDataUseCase: MyDataUseCase by instance()
            val mapSettingUseCase: MapSettingUseCase by instance()
            val dataSettingUseCase: DataSettingUseCase by instance()
            val navigationSettingUseCase: NavigationSettingUseCase by instance()
            this.myDataUseCase = myDataUseCase
            this.mapSettingUseCase = mapSettingUseCase
            this.dataSettingUseCase = dataSettingUseCase
            this.navigationSettingUseCase = navigationSettingUseCase
        }
        // 地図の操作はKodeinから取得した MapController で行う
        val mapStateController: MapController by instance()
        // The activity and the view model hold the same controller. setupMainMap and
        // getNavigationController rely on it being set here.
        mapController = mapStateController
        viewModel.mapController = mapStateController
        // The helmet HUD follows this map's guidance while the screen lives.
        shoeiConnectionManager.attachMapStateController(this, mapStateController)
        // ライドモードの自動切り替えは地図の状態と、地図トップが表示中かを見る
        rideModeAutoTransitionManager.mapStateController = mapStateController
        rideModeAutoTransitionManager.isMapTopShown = IsMapFragmentShowingCheck(this)
        // 位置ごとに緊急通報の位置と直近ログを更新する (LocationUpdateHandler)
        mapStateController.navigationSession = LocationUpdateHandler(this, LogSettings.getLogTimestamp(this))
        // 案内中の位置も（デモ案内を除き）位置の受け手へ渡す（GuidancePositionUpdater のとおり）
        guidedPositionDisposable = mapStateController.updateGuide.subscribe { result ->
            if (result is MapResult.MapResultSuccess && !mapStateController.isGuidanceEnabled()) {
                // A success without data, or without a second value in its pair, is dropped here.
                val position = result.data?.second ?: return@subscribe
                // The stability argument is 1 for a stable fix, 0 for an unstable one and -1 when
                // the position has no positioning result. The last argument is true only for
                // RoadType.HIGHWAY, so a stable fix on an ordinary road gives 1 and false.
                mapStateController.changePositionHandler.onChangePosition(
                    position.getLocation().toCoord(),
                    position.getVelocity(),
                    position.positioningResult?.let { if (it.isStableLocation()) 1 else 0 } ?: -1,
                    position.getRoadType() == RoadType.HIGHWAY
                )
            }
        }
        // 経由地スキップの設定（保存値と変更）を、付近を通過した経由地の案内へ渡す
        viaPointSkipDisposable = mapStateController.naviContext.viaPointSkipSetting.changes
            .startWith(viewModel.navigationSettingUseCase!!.getViaPointSkip())
            .subscribe { viewModel.passedNearbyViaViewModel.viaPointSkip = it }
        // ナビ開始の手順 (NavigationStartHandler)。バックグラウンド案内の設定が有効なら、案内中はそのサービスをバインドしておく
        // (離れたときに RootViewModel.setBackgroundNavi が使う)
        navigationStartDisposable = mapStateController.didStartNavi.subscribe { started ->
            NavigationStartHandler(this, lazy { mapStateController }).invoke(started)
            // The bind runs after NavigationStartHandler has handled this emission. It is skipped
            // when the current state has no background navigation manager, and the guidance end
            // subscription below undoes it.
            mapStateController.mCurrentState.naviApis.backgroundNaviManager?.bindService()
        }
        guidanceEndDisposable = mapStateController.guidanceEndObservable.subscribe {
            // Unbinds on each guidance end emission, with the same null skip as the bind.
            mapStateController.mCurrentState.naviApis.backgroundNaviManager?.unbindService()
        }

        // 案内が終わったら、7秒後にアンケートの表示を判定する
        naviFinishedDisposable = mapStateController.stateHolder.finishEvents.subscribe {
            // Launched in lifecycleScope, so the delayed check is cancelled if the activity is
            // destroyed before it runs.
            lifecycleScope.launch { with(NaviFinishedQuestionnaireLauncher(this@RootActivity)) { invoke() } }
        }

        // The tab bar's form and colours follow this configuration (the activity is made again when it changes).
        viewModel.useDarkMode.set(
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        )
        // False only in landscape.
        viewModel.useNavigationBar.set(resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)
        // The driving-prohibition fragment in the layout takes this activity-scoped model from the store, so it is made first.
        prohibitViewModel
        binding = DataBindingUtil.setContentView(this, R.layout.activity_root)
        binding.lifecycleOwner = this
        binding.setHandler(viewModel)
        binding.setNotificationBarViewModel(topNotificationBarViewModel)
        binding.setReviewBarViewModel(topReviewBarViewModel)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, RootInsetsListener(this))
        // The map's modules are made with the map fragment the layout holds; a fragment restored without them asks
        // for a restart in its onStart.
        if (savedInstanceState == null) {
            (supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment).let { it.mapContext = MapContext(it, this, it) }
            // Runs only on a fresh start, and after mapController is set above, since setupMainMap
            // dereferences it with !!. The cast throws if the layout's map_fragment is not a
            // MapFragment.
            setupMainMap(supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment)
        }

        // 戻るボタン
        onBackPressedDispatcher.addCallback(this, RootBackPressedCallback(this))
        // 画面遷移ごとにタブと地図の表示を更新する
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        // 緊急通報の初期設定シートからの結果
        supportFragmentManager.setFragmentResultListener(
            EmergencySettingSheetFragment.REQUEST_KEY, this, EmergencyCallResultListener(this)
        )

        // 会員状態の変更とバッテリー状態の変更を受け取る
        memberStatusChangeReceiver = MemberStatusChangeReceiver(object : MemberStatusListener {
            override val viewModel: RootViewModel get() = this@RootActivity.viewModel
        }).also {
            // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver.
            ContextCompat.registerReceiver(
                this, it, IntentFilter("com.android.member.MEMBER_STATUS_CHANGED"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        batteryReceiver = BatteryReceiver(object : BatteryListener {
            override val viewModel: RootViewModel get() = this@RootActivity.viewModel
        }).also {
            // ACTION_BATTERY_CHANGED is a sticky system broadcast, so the receiver gets the
            // current battery state as soon as it is registered. System broadcasts still reach a
            // not-exported receiver.
            ContextCompat.registerReceiver(
                this, it, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        // 緊急通報ボタンの状態と走行ログの状態を地図に反映し続ける
        lifecycleScope.launch { EmergencyButtonStateCollector(this@RootActivity, mapStateController).collectButtonState() }
        // 地図の緊急通報ボタンで緊急通報画面を開く
        emergencyCallRequestDisposable = mapStateController.emergencyCallRequest
            .subscribe(RootResultConsumer(RootEventHandler(this, mapStateController)))
        // Collects until lifecycleScope ends at destroy; a recreated activity starts its own
        // collector for the same model.
        lifecycleScope.launch { DorveRenStateCollector(viewModel).collect() }

        // The steps run one after another in one coroutine: the cleanup and the two migrations
        // come before the sync, and the sync is skipped when myDataUseCase is null.
        lifecycleScope.launch {
            // 緊急通報設定の後始末と、旧データの移行・同期を行う
            clearEmergencyCall(viewModel)
            migrateGarage(viewModel)
            migrateSpotHistory(viewModel)
            viewModel.myDataUseCase?.let { syncMyData(it, viewModel) }
        }

        // Runs only on a fresh start, so a configuration change neither counts as a boot, nor
        // shows the start-up contents, nor handles the launch intent again.
        if (savedInstanceState == null) {
            // 起動回数を数える（初回起動の判定に使う）
            val applicationSettingUseCase: ApplicationSettingUseCase by instance()
            // Reads the stored count and writes it back one higher, e.g. 4 becomes 5.
            applicationSettingUseCase.setBootCount(applicationSettingUseCase.getBootCount() + 1)
            // スタートアップコンテンツを表示する
            lifecycleScope.launch { StartUpContentLoader(viewModel).invoke() }
            // Later intents reach handleIntent through onNewIntent instead.
            handleIntent(intent)
        }
        // 地図の状態が変わるたびにバックライトの設定を反映し、交通情報マップの表示を更新する
        mapStateDisposable = mapStateController.routeSubject.subscribe { state ->
            viewModel.updateBackLight()
            // Shown when traffic is enabled or the state is FOLLOW_NAVIGATION_MAP, and hidden
            // while guidance is on whatever those hold. E.g. traffic off, the follow map and no
            // guidance give true.
            viewModel.isTrafficMapShown.set(
                (mapStateController.isTrafficEnabled() || state == MapStateType.FOLLOW_NAVIGATION_MAP) &&
                    !mapStateController.isGuidanceEnabled()
            )
        }
        // 保存された画面の向きを適用する
        setScreenOrientation(ScreenOrientation.findByKey(kodein.direct.instance<ApplicationSettingUseCase>().getScreenOrientationKey()))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first, so later reads of intent see this one instead of the launch
        // intent.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // 会員状態を確認し、マイデータのマーカーを更新する
        viewModel.userStatusCheck(StatusCheckIdentifier.ON_RESUME)
        // Started on each resume; notifyUserStatus finishes before refreshMyDataMarker starts.
        lifecycleScope.launch {
            notifyUserStatus(viewModel, StatusCheckIdentifier.ON_RESUME)
            refreshMyDataMarker(viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        // 戻ってきたらバックグラウンド案内をやめる
        viewModel.setBackgroundNavi(false)
    }

    /**
     * setBackgroundNavi(true) runs before super.onStop, and onStart sets it false after
     * super.onStart, so background navigation covers exactly the time the screen is not started.
     */
    override fun onStop() {
        // アプリを離れたら、バインド済みのサービスでバックグラウンド案内を続ける
        viewModel.setBackgroundNavi(true)
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 初めて画面が表示されたときにスタートアップの表示を始める
        if (hasFocus) {
            // The action is cleared before it runs, so it runs once, and an action it passes to
            // postOnShown is not wiped.
            onShownAction?.let {
                onShownAction = null
                it.invoke()
            }
        }
    }

    override fun onDestroy() {
        val referenceStore = EntryPoints.get(applicationContext, ReferenceHolder::class.java).store
        // Compared by identity, so an older activity destroyed after a newer one was created
        // leaves the newer reference in place.
        if (referenceStore.rootActivityRef === this) referenceStore.rootActivityRef = null
        // Both receivers were registered in onCreate, so each is unregistered once and then
        // nulled.
        memberStatusChangeReceiver?.let { unregisterReceiver(it) }
        memberStatusChangeReceiver = null
        batteryReceiver?.let { unregisterReceiver(it) }
        batteryReceiver = null
        emergencyCallRequestDisposable?.dispose()
        guidedPositionDisposable?.dispose()
        navigationStartDisposable?.dispose()
        guidanceEndDisposable?.dispose()
        viaPointSkipDisposable?.dispose()
        naviFinishedDisposable?.dispose()
        mapStateDisposable?.dispose()
        shoeiConnectionManager.detachMapStateController(this)
        // Drops pending runAfterDelay posts. runOnReady posts go to the root view's queue, not to
        // this handler.
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        dialog = null
        // Closes any progress dialog still open, since no later call on this activity will.
        hideProgress()
        super.onDestroy()
    }

    /**
     * Opens the screen a link, a shared text or a push message names (DeviceActionAnalyzer). A
     * map app's shared short URL is resolved to a spot first (SharedTextHandler).
     */
    /**
     * Sets the main map up on the map fragment's container, with the map access the intersection map builds (the app's
     * map servers and map request headers), hands it to the map module and updates every module with the rider's map
     * settings and this screen's map callbacks.
     */
    private fun setupMainMap(fragment: MapFragment) {
        val appUrls: AppUrls by instance()
        val requestHeader: RequestHeader by instance()
        val mapSettingUseCase: MapSettingUseCase by instance()
        // Needs the controller stored by onCreate; every holder and listener below is built around
        // this one controller.
        val controller = mapController!!
        // Eco mode as the application settings hold it (the settings screen changes it later).
        controller.isEcoMode = kodein.direct.instance<ApplicationSettingUseCase>().isEcoMode()
        // The header lambda runs when the map asks for headers, so the headers are built then from
        // requestHeader, not once here. The last argument is passed as it stands.
        val urlInitializer = MapInitializer.UrlInitializer(
            WebQueryParamProvider(), WebHeaderListener { requestHeader.mapRequestHeader(this) }, appUrls.mapBaseUrl, null
        )
        val options = MapInitializer.MapInitializerOptions(
            ApiHolder(controller), CacheHolder(controller), PrefsHolder(controller), ConfigHolder(controller),
            SessionHolder(controller), DefinedRegulationClickListener(controller)
        )
        val mapInitializer = MapInitializer(null, urlInitializer, options, MapInitializer.MapLayerInitializer())
        mapInitializer.callbacks = MapInitializer.Callbacks(EventTrafficListener(controller))
        mapInitializer.markerListeners =
            MapInitializer.MarkerListeners(MarkerClickListener(controller), CalloutClickListener(controller))
        // The traffic settings take the stored filters, with congestion always on. The swept-path
        // setting drives both the traffic and bikes layer flags, and parking is always on.
        mapInitializer.settings.apply {
            trafficSettings.roadTypeFilter = mapSettingUseCase.trafficRoadTypeFilter
            trafficSettings.showIncidents = mapSettingUseCase.trafficFineEnabled
            trafficSettings.showCongestion = true
            garageSettings.garage = mapSettingUseCase.garage
            garageSettings.distance = mapSettingUseCase.myLocationIconSize.size
            garageSettings.enabled = mapSettingUseCase.isBlinkMyLocation
            layerFlags.traffic = mapSettingUseCase.isSweptPathEnabled
            layerFlags.bikes = mapSettingUseCase.isSweptPathEnabled
            layerFlags.parking = true
            // The single spots, the tourism spots and the details of the groups turned on, as the icon screen holds them.
            elnoRixSetting.selectedItems.addAll(
                (ElnoRixTop.values().toList() + ElnoRixTourism.values() +
                    ElnoRixGroup.values().filter { mapSettingUseCase.isElnoRixGroupEnabled(it) }.flatMap { it.details })
                    .filter { mapSettingUseCase.isElnoRixEnabled(it) }
            )
            elnoRixSetting.gasPrice = mapSettingUseCase.gasPriceType
            elnoRixSetting.spotSize = mapSettingUseCase.elnoRixSize
        }
        // The camera, markers, LanraZo folders and spot size start from the rider's stored map
        // settings. The spot size is the same value elnoRixSetting gets.
        mapInitializer.mapSettings.apply {
            camera.zoom = mapSettingUseCase.lastMapZoomLevel
            camera.direction = mapSettingUseCase.direction
            camera.fontSize = mapSettingUseCase.fontSize
            markerSettings.enabled = mapSettingUseCase.isMyAreaEnable
            lanraZoSettings.hasExclusion = mapSettingUseCase.isLanraZoEnable
            lanraZoSettings.includedIds = mapSettingUseCase.lanraZoFolderListEnable
            lanraZoSettings.excludedIds = mapSettingUseCase.exLanraZoFolderListEnable
            spotSettings.spotSize = mapSettingUseCase.elnoRixSize
        }
        // The map's access results (the weather layers' data) go to the navigation parts, on the main thread (the loaders
        // answer on their own threads).
        val accessListener = object : NTOnAccessRequestListener {
            override fun onAccessSuccess(type: NTOnAccessRequestListener.NTMapRequestType) =
                runOnUiThread { controller.currentState.naviPartsApis.onMapRequest(type) }

            override fun onAccessFailure(type: NTOnAccessRequestListener.NTMapRequestType) =
                runOnUiThread { controller.currentState.naviPartsApis.handleMapRequest(type) }
        }
        // The map access is built from mapInitializer, so every setting above must be complete
        // before this line.
        val ntMapOptions = NTMapOptions(MapAccessSetup.createMapAccess(applicationContext, mapInitializer, accessListener))
        ntMapOptions.setBaseDatum(NTDatum.TOKYO)
        ntMapOptions.setBuildingVisible(mapSettingUseCase.isBuildingVisible)
        // The map starts on the rider: the map module's update below turns this into the direction's follow mode.
        ntMapOptions.setTrackingMode(TrackingMode.FOLLOW)
        val container = fragment.viewHolder.mapView
        // setupMap creates container.map; the lines after it read that map and must stay below.
        container.setupMap(ntMapOptions)
        // The map exists only after setupMap; the modules read it through the map module.
        val mapContext = fragment.mapContext!!
        mapContext.getMapModule().mapView = container.map
        // Each camera move goes to the screen shown (OnMapEventHandler.onChangeMapPosition).
        container.map.setMapPositionListener { controller.mapEventListener.onChangeMapPosition(it) }
        // Each change of the tracking mode (a drag leaves the rider, the current-position button follows again) goes to
        // the navigation parts (their free scroll).
        container.map.setTrackingModeListener { controller.naviPartsFragment.setMapListener(it) }
        // Every module gets the same initializer after the map module's mapView is set, so a
        // module can read both.
        mapContext.getModules().forEach { it.onUpdate(mapInitializer) }
        // The map is ready once its screen shows: it may then offer to resume a guidance the app's end interrupted.
        runOnReady { controller.onMapInitialized() }
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        // Ends here when the analyzer returns no item. isMember is passed, so the item made can
        // depend on membership.
        val item = DeviceActionAnalyzer.createDeviceActionItem(intent, memberUseCase.isMember, viewModel) ?: return
        if (item is ShareFromGMapDeviceActionItem) {
            // 地図アプリから共有された短縮URLは、地点または検索語に変換してから開く
            lifecycleScope.launch {
                // The handler resolves the short URL in lifecycleScope and hands its result to
                // runDeviceActionItem, which drops anything that is not a DeviceActionItem.
                SharedTextHandler(item.shortUrl, viewModel, { result -> runDeviceActionItem(result) }, item.subject)
                    .invoke(this)
            }
        } else {
            runDeviceActionItem(item)
        }
    }

    // 地図が表示されてからアクションを実行する
    private fun runDeviceActionItem(item: Any) {
        // The parameter is Any, so the shared-text result can be passed straight in; other types
        // are dropped.
        val actionItem =
            item as? com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem ?: return
        // Deferred to the root view's queue. If the host has no fragment, or the controller is
        // gone by then, the item is dropped.
        runOnReady {
            val fragment = navHostChildFragment ?: return@runOnReady
            val controller = mapController ?: return@runOnReady
            actionItem.invoke(fragment, controller)
        }
    }

    fun handleBackPressed() {
        // 表示中のページ（ディスプレイ接続中はディスプレイのページ）に先に尋ね、消費されなければ
        // 地図以外が表示されていれば一つ戻り、地図なら画面を閉じる
        val host = if (rootActivityFenvaDexHandler.isEnabled) R.id.fenvadex_nav_host_fragment else R.id.my_nav_host_fragment
        val page = supportFragmentManager.findFragmentById(host)?.childFragmentManager?.primaryNavigationFragment
        // A page that handles back returns true, and nothing else happens.
        if ((page as? OnBackPressedHandler)?.onBackPressed() == true) return
        // 地図に被せた地図（雨雲・積雪・台風・ガソリン価格）が表示されていれば、先にそれを閉じる
        val parts = mapController?.naviPartsFragment?.takeIf { navHostChildFragment is ShowMapFragment }
        // currentType is compared before and after onBackPressed. A change means an overlay closed
        // and back is consumed. Away from the map, parts is null and both reads are null, so
        // handling goes on.
        val shown = parts?.currentType
        parts?.onBackPressed()
        if (parts?.currentType != shown) return
        // On the map page the activity finishes. Elsewhere one page is popped, and when there is
        // nothing to pop the activity also finishes.
        if (navHostChildFragment is ShowMapFragment || !navController.popBackStack()) {
            finish()
        }
    }

    fun appSettingsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

    fun showSnackbar(duration: Int, text: String) {
        Snackbar.make(binding.root, text, duration).show()
    }

    /**
     * Runs action after delayMillis, and again after each further delay while retries remain.
     */
    fun runAfterDelay(delayMillis: Long, retries: Int, action: () -> Unit) {
        // Runs action 1 + retries times, each run delayMillis after the one before: retries 2 with
        // 500 ms gives runs at 500, 1000 and 1500 ms. A retries value of 0 or less runs it once.
        handler.postDelayed({
            action()
            if (retries > 0) runAfterDelay(delayMillis, retries - 1, action)
        }, delayMillis)
    }

    fun closeKeyboard() {
        // Falls back to the root view's window token when nothing has focus, so the keyboard is
        // hidden either way.
        val view = currentFocus ?: binding.root
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun updateStatusBarVisibility() {
        // 地図表示中のみステータスバーの背景を隠す
        binding.divider.visibility = if (viewModel.isMapVisible.get()) View.GONE else View.VISIBLE
    }

    fun applyDestination(itemId: Int) {
        // 地図以外の画面では地図メニューを閉じた状態にする
        viewModel.isNavigationMode.set(itemId != R.id.fragment_show_map)
        updateStatusBarVisibility()
    }

    /**
     * Logs a contents page whose view is still not laid out once its parents are (ContentsLayoutCheck).
     */
    fun verifyContentsFragmentLaidOut(view: View, fragment: Fragment) {
        // view.post queues the check behind the current layout pass, so it runs once the parents
        // have been laid out.
        view.post(ContentsLayoutCheck(view, fragment))
    }

    fun updatePaletteFromSettings() {
        mapController?.refreshMap()
    }

    /**
     * The after-ride questionnaire, once (the setting stays on until it has shown); the in-app review's cheering page
     * instead while the remote setting asks for that review after a guidance. Not while the screen's state is saved.
     */
    fun showNaviFinishedQuestionnaireIfNeed() {
        val applicationSettingUseCase: ApplicationSettingUseCase by instance()
        // Returns before the flag is cleared when the state is saved, so a later call can still
        // show the questionnaire.
        if (!applicationSettingUseCase.isShowNaviFinishedQuestionnaire() || supportFragmentManager.isStateSaved) return
        // The flag is cleared before showing, so the dialog is offered once even if the rider
        // closes it at once.
        applicationSettingUseCase.saveShowNaviFinishedQuestionnaire(false)
        val type = if (RemoteConfigFlags.getBooleanConfig(RemoteConfigKey.IN_APP_REVIEW_AFTER_NAVI)) {
            QuestionnaireType.CHEERING_REVIEW
        } else {
            QuestionnaireType.FINISHED_NAVIGATION
        }
        QuestionnaireDialog.newInstance(type, null).show(supportFragmentManager, QuestionnaireDialog::class.java.simpleName)
    }

    suspend fun showBillingErrorDialog(model: BillingErrorDialogData) {
        applyNotification(model)
    }

    //region RootView
    override fun showErrorMessage(message: String) {
        showSnackbar(Snackbar.LENGTH_LONG, message)
    }

    // MyAreaCallback hands the login guide page's URL (SYSAZO_ID_INTRO): the page is shown
    override fun showMessage(message: String) {
        showWebView(message)
    }

    override fun showSimpleDialog(onOKTapped: () -> Unit, onCancelTapped: () -> Unit) {
        // 走行ログが上限に達したときの削除・編集の選択
        showDialog(
            MaterialDialog.Builder(this)
                .title(R.string.travel_log_dialog_limit_title)
                .content(R.string.travel_log_dialog_limit_message)
                .positiveText(R.string.travel_log_dialog_delete_button)
                .onPositive { _, _ -> onOKTapped() }
                .negativeText(R.string.cancel)
                .onNegative { _, _ -> onCancelTapped() }
        )
    }

    override fun showThreeChoiceDialog(
        onFirstButtonTapped: () -> Unit,
        onSecondButtonTapped: () -> Unit,
        onThirdButtonTapped: () -> Unit
    ) {
        // 送信できなかった走行ログの再送・削除・バイオグラフィ表示の選択 (MyAreaCallback)
        showDialog(
            MaterialDialog.Builder(this)
                .title(R.string.travel_log_dialog_unsent_title)
                .content(R.string.travel_log_dialog_unsent_message)
                .positiveText(R.string.save)
                .negativeText(R.string.travel_log_dialog_delete_button)
                .neutralText(R.string.navigation_tab_biography)
                .onPositive { _, _ -> onFirstButtonTapped() }
                .onNegative { _, _ -> onSecondButtonTapped() }
                .onNeutral { _, _ -> onThirdButtonTapped() }
        )
    }

    /**
     * The drive record state is read once, when the dialog is built; a later change does not
     * update its texts or buttons.
     */
    override fun showConfirmDialog(onOKTapped: () -> Unit, onCancelTapped: () -> Unit) {
        // MyAreaCallback: 送信中は OK で送信を取りやめ、送信待ちは OK で破棄・キャンセルで再送
        val sending = dorveRenUseCase.currentState == DorveRenState.SENDING
        showDialog(
            MaterialDialog.Builder(this)
                .title(if (sending) R.string.travel_log_dialog_send_title else R.string.travel_log_dialog_unsent_title)
                .content(if (sending) R.string.travel_log_sending_message else R.string.travel_log_dialog_unsent_message)
                .positiveText(if (sending) R.string.cancel else R.string.travel_log_dialog_delete_button)
                .negativeText(if (sending) R.string.close else R.string.save)
                .onPositive { _, _ -> onOKTapped() }
                .onNegative { _, _ -> onCancelTapped() }
        )
    }

    private fun showDialog(builder: MaterialDialog.Builder) {
        // The earlier dialog is dismissed before it is replaced, so no dialog stays on screen
        // without a reference. Dismissing also fires that dialog's dismiss listener, as in
        // showSelroRixRequest.
        dialog?.dismiss()
        dialog = builder.build().also { it.show() }
    }

    override fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun showBikeDetail(activityLoadAction: RootLaunchTask) {
        // 走行ログを削除するかの確認
        showDialog(
            MaterialDialog.Builder(this)
                .content(R.string.travel_log_dialog_delete_message)
                .positiveText(R.string.travel_log_dialog_delete_button)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> activityLoadAction.invoke() }
        )
    }

    override fun openBikeEditSheet(
        currentBikeInfo: ActivityReloadAction,
        bikeEditTask: BikeEditTask,
        emptyBikeInfo: ActivityLoadAction,
    ) {
        // 記録中の走行ログを保存・削除・一時停止する
        showDialog(
            MaterialDialog.Builder(this)
                .title(R.string.travel_log_dialog_logging_title)
                .content(R.string.travel_log_dialog_send_message)
                .positiveText(R.string.save)
                .onPositive { _, _ -> currentBikeInfo.invoke() }
                .negativeText(R.string.travel_log_dialog_delete_button)
                .onNegative { _, _ -> bikeEditTask.invoke() }
                .neutralText(R.string.travel_log_dialog_pause)
                .onNeutral { _, _ -> emptyBikeInfo.invoke() }
        )
    }

    override fun setTitle(title: String?) {
        super.setTitle(title)
    }

    /**
     * Wraps the two actions for the shared request dialog; showSelroRixRequest decides when each
     * runs.
     */
    override fun showRouteResult(route: SelroRixAction, logRequest: PosLogRequestAction) {
        showSelroRixRequest({ route.invoke() }, { logRequest.invoke() })
    }

    /**
     * finish comes before startActivity. The new RootActivity runs onCreate with no saved state,
     * so the first-start steps run again: boot count, start-up contents and main map setup.
     */
    override fun restartActivity() {
        finish()
        startActivity(Intent(this, RootActivity::class.java))
    }

    override fun showWebView(url: String) {
        val bundle = WebViewFragmentArgs.Builder().setUrl(url).build().toBundle()
        // The URL goes in as the web page's argument bundle; each call adds a page on top of the
        // current one.
        navController.navigate(R.id.fragment_web_view, bundle, null)
    }

    override fun showLink(url: String) {
        showWebView(url)
    }

    // StartupInfoHandler が渡すのはグループドライブの API キー
    override fun showUrlScheme(url: String) {
        kodein.direct.instance<GroupDriveUseCase>().setApiKey(url)
    }

    // OpenBrowserDeviceActionItem が開いた後に呼ぶ (開くのは Fragment.openUrl)
    override fun openExternalUrl(url: String) = Unit

    override fun runAfterDelay(delayMs: Int, messageId: Int, action: () -> Unit) {
        // Posts once on the main handler; onDestroy's removeCallbacksAndMessages drops it if it
        // has not run yet.
        handler.postDelayed({ action() }, delayMs.toLong())
    }

    override fun hideKeyboard() {
        closeKeyboard()
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The BooleanRef holds the builder's "don't show again" check state and starts false.
     */
    override fun showNotice(requestHeaderFactory: RequestHeaderFactory) {
        // 走行ログ再開の確認（「次回から表示しない」のチェック付き）
        showDialog(MaterialDialog.Builder(this).apply(DorveRenDialogBuilder2(requestHeaderFactory, Ref.BooleanRef())))
    }

    override fun showAfterBilling(afterBilling: AfterBillingFromRouteSimulation) {
        viewModel.userStatusCheck()
    }

    override fun showBikeEdit(initData: RootStopAction, sharedViewModel: BikeEditLoader, action: ActivitySyncAction) {
        // 未送信の走行ログを保存・削除・再開する
        showDialog(
            MaterialDialog.Builder(this)
                .title(R.string.travel_log_dialog_unsent_title)
                .content(R.string.travel_log_dialog_unsent_message)
                .positiveText(R.string.save)
                .onPositive { _, _ -> initData.invoke() }
                .negativeText(R.string.travel_log_dialog_delete_button)
                .onNegative { _, _ -> sharedViewModel.invoke() }
                .neutralText(R.string.travel_log_dialog_restart_button)
                .onNeutral { _, _ -> action.invoke() }
        )
    }

    override fun runWithUseCase(action: (PermissionResult) -> Unit) {
        action(PermissionResult.NONE)
    }

    override fun showLoadingIndicator() {
        // 呼び出し側は閉じないので、画面の切り替えが済んだら閉じる
        showProgress()
        // Any progress dialog open when the post runs is closed, including one another caller
        // showed in the meantime.
        runOnReady { hideProgress() }
    }

    override fun hideBottomBar() {
        setBottomBarVisible(false)
    }

    override fun setBottomBarVisible(visible: Boolean) {
        viewModel.isNavigationVisible.set(visible)
    }

    override fun showStartupSplash() = Unit

    override fun showOpeningPanel(openingPanel: OpeningPanel, action: () -> Unit) {
        // 表示済のパネルIDを更新 (InitializeUseCase.getEnableOpeningPanelInfo shows a panel again only when forced)
        openingPanel.campaignId?.let { newId ->
            val appSettingPref = viewModel.appSettingPref
            // The panel id list is stored as one comma-joined string; appending then distinct
            // keeps the order and drops repeats. E.g. stored ids 3,5 with new id 5 stay 3,5, and
            // new id 7 gives 3,5,7. A panel without a campaign id is not recorded.
            putPrefString(
                appSettingPref.context,
                "app_info_v7",
                "pref_key_opened_panel_id_list",
                (appSettingPref.openedPanelIds + newId).distinct().joinToString(",")
            )
        }
        // パネルを閉じると OpeningPanelFragment が次のスタートアップコンテンツへ進める
        openingPanelViewModel.showOpeningPanel(
            openingPanel.title.orEmpty(),
            openingPanel.webviewUrl.orEmpty(),
            openingPanel.isShowCloseBtn,
            openingPanel.isFullScreen,
        )
    }

    override fun showWelcome() {
        showMemberPage(MemberPageInductionType.NONE)
    }

    override fun showMemberPage(memberPageInductionType: MemberPageInductionType) {
        navController.navigate(
            memberPageDestinationId(memberPageInductionType),
            memberPageArgs(memberPageInductionType),
            null
        )
    }

    override fun showRatingDialog() = Unit

    override fun applyNotification(data: BillingErrorDialogData) {
        // negativeText is set only when the data has one, so the dialog has one or two buttons.
        // The positive action is a suspend call launched in lifecycleScope, and it is cancelled if
        // the activity is destroyed while it runs.
        showDialog(
            MaterialDialog.Builder(this)
                .title(data.title)
                .content(data.message)
                .positiveText(data.positiveText)
                .apply { data.negativeText?.let { negativeText(it) } }
                .onPositive { _, _ -> lifecycleScope.launch { data.positive() } }
        )
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showProgress() {
        // A second call while one is showing keeps the first, so one hideProgress closes the
        // indicator however often it was shown.
        if (progressDialog?.isShowing == true) return
        // Indeterminate and not cancelable, so only hideProgress closes it.
        progressDialog = MaterialDialog.Builder(this)
            .progress(true, 0)
            .cancelable(false)
            .build()
            .also { it.show() }
    }

    override fun refreshBadge() {
        // True when either unread flag is true; a null value counts as not unread.
        viewModel.unreadBadgeLiveData.value = viewModel.unreadNoticeState.value == true ||
            viewModel.unreadOpinionState.value == true
    }

    override fun applyEmergencySetting(status: EmergencySettingStatus) {
        showEmergencySettingSheet(status)
    }

    override fun showEmergencySettingSheet(status: EmergencySettingStatus) {
        EmergencySettingSheetFragment.newInstance(status)
            .show(supportFragmentManager, EmergencySettingSheetFragment.TAG)
    }

    override fun closeWebView() {
        // Pops only when the top page is the web view; from any other page nothing happens.
        if (navController.currentDestination?.id == R.id.fragment_web_view) {
            navController.popBackStack()
        }
    }

    /**
     * binding.root.post queues the action on the main thread behind work already queued, and holds
     * it until the view is attached if it is not yet.
     */
    override fun runOnReady(action: () -> Unit) {
        // 地図画面の準備ができてから実行する
        binding.root.post(action)
    }

    override fun setMapZoom(meter: Float) {
        // -1 (BatteryReceiver while charging) leaves the zoom as it is
        if (meter >= 0) mapController?.setZoomIndex(meter, true)
    }

    override fun showLocationPermission() {
        requestLocationPermission { }
    }

    override fun requestLocationPermission(onFinished: () -> Unit) {
        // Only ACCESS_FINE_LOCATION counts as granted. With coarse location alone the request is
        // launched again, asking for both permissions.
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) {
            onFinished()
            return
        }
        // The callback is kept for the launcher and runs once when the request ends, granted or
        // not.
        locationPermissionResult = onFinished
        locationPermissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    override fun requestPostNotificationsPermission(onFinished: () -> Unit) {
        // Android 13 未満は通知の許可が不要
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Below Android 13 (TIRAMISU), or with the permission already held, onFinished runs at
            // once without a request.
            onFinished()
            return
        }
        // The grant result is dropped; onFinished runs whether or not the rider allowed
        // notifications.
        postNotificationsResult = { onFinished() }
        postNotificationsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    // 初回起動の非会員へのローカルプッシュ (MemberUseCase.cancelFirstBootMemberPromoteNotification が同じ request code で取り消す)
    override fun scheduleFirstBootPush(firstBootData: FirstBootUserLocalPushData, startTime: Calendar) {
        // The tag parameters become a query string: deviceTag x with parameters a=1 and b=2 gives
        // device:x?a=1&b=2, and no parameters give device:x.
        val params = firstBootData.deviceTagParams.orEmpty().joinToString("&") { "${it.key}=${it.value}" }
        // 100 and the request code are passed as they stand; the notification is scheduled for
        // startTime.
        DriveNotifier(
            DriveNotificationChannel.NOTICE, 100, firstBootData.title, firstBootData.message,
            "device:${firstBootData.deviceTag}" + if (params.isEmpty()) "" else "?$params"
        ).scheduleNotification(this, startTime.time, PendingIntentRequestCode.REQUEST_CODE_DATE_LOCAL_PUSH_FIRST_WEEKEND)
    }

    override fun setScreenOrientation(orientation: ScreenOrientation) {
        requestedOrientation = orientation.orientation
    }

    override fun showTutorial() {
        viewModel.trafficTutorialVisible.set(true)
    }

    override fun dismissTutorial() {
        viewModel.hideTrafficMapTutorial()
    }

    override fun selectTab(tabIndex: Int) {
        viewModel.tabIndex.set(tabIndex)
    }

    override fun refreshMenu() {
        invalidateOptionsMenu()
    }

    override fun showLocalPush(handler: NotificationPermissionResultHandler) {
        // 通知の許可を求め、結果を handler に渡す（Android 13 未満は許可済み）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 notifications need no runtime grant, so the handler hears ACCEPTED
            // at once.
            handler.invoke(PushPermissionResult.ACCEPTED)
            return
        }
        // The launcher's boolean maps to ACCEPTED or DENIED. This callback shares its slot with
        // requestPostNotificationsPermission.
        postNotificationsResult = { isGranted ->
            handler.invoke(if (isGranted) PushPermissionResult.ACCEPTED else PushPermissionResult.DENIED)
        }
        postNotificationsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun showPermissionDialog() {
        // 許可が拒否されている場合はアプリ設定画面へ案内する
        showDialog(
            MaterialDialog.Builder(this)
                .content(R.string.permission_denied)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(StartActivityDialogCallback(this) { dismissDialog() })
        )
    }

    override fun showSnack(msgId: Int) {
        showSnackbar(Snackbar.LENGTH_SHORT, getString(msgId))
    }

    override fun popBackStackToFirst() {
        // With inclusive false the map page stays and every page above it is removed.
        navController.popBackStack(R.id.fragment_show_map, false)
    }

    override fun onResumeSync() {
        viewModel.refreshMyFolders()
    }

    override fun handleGeofence(response: GeofenceResponse?) {
        // The first call creates the lazy notifier before handing it the response; a null response
        // is stored as it is.
        experimentalGeofenceManager.value.geofenceResponse = response
    }

    override fun showLocationInfo(locationInfoAction: LocationInfoAction, action: LocationInfoRequestAction) {
        showLocationInformationRequest({ locationInfoAction.invoke() }, { action.invoke() })
    }

    override fun closeContentsPages(resetTab: Boolean): ContentsPagesState {
        // 地図の上に重なった画面を閉じる（閉じてよいかをページに尋ね、断ったページは自ら確認する）
        if ((navHostChildFragment as? OnContentsPageHandler)?.canCloseContentsPage() == false) return ContentsPagesState.REPLACED
        // On the map this is false without touching the stack, which gives NOT_POPPED. From map →
        // web view it pops back to the map, which gives POPPED.
        val popped = navController.currentDestination?.id != R.id.fragment_show_map &&
            navController.popBackStack(R.id.fragment_show_map, false)
        if (resetTab) {
            // The tab is reset even when nothing was popped.
            viewModel.currentTabId.set(R.id.fragment_show_map)
        }
        return if (popped) ContentsPagesState.POPPED else ContentsPagesState.NOT_POPPED
    }

    override fun resetNavigation() {
        popBackStackToFirst()
    }

    override fun showWholeRouteMap() {
        navController.navigate(R.id.toWholeRouteMap)
    }

    override fun navigateTo(destinationId: Int) {
        // タブの画面は地図の上に一つだけ積む
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.fragment_show_map, false)
            .setLaunchSingleTop(true)
            .build()
        // Pops down to the map, keeping it, and then navigates, so map → A → navigateTo(B) leaves
        // map → B.
        navController.navigate(destinationId, null, options)
    }

    override fun postOnShown(action: () -> Unit) {
        // With window focus the action runs now. Otherwise it waits in the one slot, and a second
        // call before focus replaces the first.
        if (hasWindowFocus()) action() else onShownAction = action
    }

    override fun resetMapView() {
        mapController?.resetMapView()
    }

    override fun setKeepScreenOn(isKeepScreenOn: Boolean) {
        if (isKeepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onMemberDataCleared() {
        popBackStackToFirst()
    }

    override fun openWebPage(url: String) {
        showWebView(url)
    }

    /** Shows the app-open ad the launcher loaded, if one came; its callback stores when it showed. */
    override fun showAppOpenAd() {
        val loader = (application as BikeApplication).appOpenAdManager
        // Without a loaded ad nothing is shown. The callback is attached before show, so it hears
        // the ad's full-screen events.
        val ad = loader.loadedAd ?: return
        ad.setFullScreenContentCallback(AppOpenAdShowCallback(loader))
        ad.show(this)
    }

    /** The button asks a member for a review, or opens the member page; then the next prompts wait. */
    override fun showVersionUpIntroduction(onDismiss: () -> Unit) {
        val member = memberUseCase.isMember
        // The flag is shared by the dismiss listener and the positive button's listener, so the
        // button's handler can change what dismissal does.
        val shouldShow = Ref.BooleanRef().apply { element = true }
        val dialog = android.app.AlertDialog.Builder(this)
            .setMessage(if (member) R.string.induction_version_popup_promote_review else R.string.induction_version_popup_promote_member)
            .setPositiveButton(if (member) R.string.induction_version_popup_review_page_open else R.string.induction_version_popup_member_page_open, null)
            .setNegativeButton(R.string.version_popup_close, null)
            .setOnDismissListener(DismissCallbackListener(shouldShow, onDismiss))
            .show()
        // Set after show, the button's own listener replaces the dialog's default click handling,
        // so a tap does not dismiss the dialog by itself; VersionPopupClickListener decides what
        // follows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(VersionPopupClickListener(shouldShow, this, dialog))
    }

    override fun showSelroRixRequest(onAccepted: () -> Unit, onDismiss: () -> Unit) {
        // The dismiss listener runs on every dismissal: after OK or Cancel, and also when
        // showDialog or dismissDialog closes this dialog.
        showDialog(
            MaterialDialog.Builder(this)
                .title(R.string.navi_parts_travel_log)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(LogRequestThanksDialogListener(this, onAccepted))
                .dismissListener { onDismiss() }
        )
    }

    /**
     * Follows the same dismissal rule as showSelroRixRequest: onDismiss runs however the dialog
     * closes.
     */
    override fun showLocationInformationRequest(onAccepted: () -> Unit, onDismiss: () -> Unit) {
        showDialog(
            MaterialDialog.Builder(this)
                .title(R.string.setting_data_location_information_title)
                .content(R.string.setting_data_location_information_dialog)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(LocationPermissionDialogListener(this, onAccepted))
                .dismissListener { onDismiss() }
        )
    }

    // 達成したオフピークキャンペーンのページ (OffPeekCampaignTracker と同じ remote config のキャンペーン)
    override fun showOffPeakCampaignDialog() {
        // Parses the campaign JSON from the remote config value on each call and opens its
        // completeUrl in the web view.
        showWebView(OffPeekCampaign.fromJson(FirebaseRemoteConfig.getInstance().getString(RemoteConfigKey.CAMPAIGN_OFF_PEEK.key)).completeUrl)
    }

    // 「次回から表示しない」を保存して再開する (RequestHeaderFactory: onResume と同じ RootViewModel.onDorveRenResume)
    override fun showDorveRenResumeConfirm(onResume: () -> Unit) {
        showNotice(RequestHeaderFactory(viewModel, 1))
    }

    override fun showDorveRenLimitDialog(onStopAndSend: () -> Unit, onPause: () -> Unit) {
        showDialog(MaterialDialog.Builder(this).apply(DorveRenLimitDialogBuilder(onStopAndSend, onPause)))
    }

    // 送信結果のメッセージは resources にないため、進捗表示を閉じるだけ
    override fun showDorveRenSendSuccess() {
        hideProgress()
    }

    override fun showDorveRenSendError() {
        hideProgress()
    }
    //endregion
}
