/*
 * Hosts the map screen: it builds one shared FragmentPageController over supportFragmentManager
 * and a set of controllers that all receive it, exposes them through the MapHost getters, and
 * forwards lifecycle and HID input callbacks to them. onCreate runs a fixed sequence: it leaves
 * early when the bike car app service is running, then sets up the window, ad handler,
 * controllers, application state holder, layout, startup state, permissions, tracking, startup
 * flow and back handling. rebootOnExit is set by finishAndScheduleReboot and read in onDestroy to
 * start RebootService. fragmentTransactionFailed is set by showHomeFragment and read in onResume
 * to retry. The application's navigation manager is told about background state in onStart and
 * onStop and is released in onDestroy.
 */
package com.sysazo.ui.activity

import account.AccountPages
import account.LicenseManager

import ads.AdController
import ads.AppOpenAdHandler

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsLogger

import announce.AnnounceController

import appdata.DeleteAppDataRequest

import appsettings.AppSettings

import bike.TrackingBikeState

import colorutil.ContextColorResolver

import com.sysazo.app.NaviApplication
import com.sysazo.auto.BikeAppReceiver
import com.sysazo.auto.BikeCarAppService
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.intent.RebootService
import com.sysazo.net.request.ContentsErrorValue
import com.sysazo.net.request.HttpErrorStatus
import com.sysazo.net.request.NetRequest
import com.sysazo.net.request.RequestTask

import dialog.MessageProgressDialogFragment

import emergency.EmergencyRegistrationDialog

import geolocation.DefaultLocations

import icon.CustomIconSettings

import intenthandler.IntentHandler

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.launch

import logging.LoggingRepository

import mapcontrol.MapController

import mapdisplay.MapDisplayController

import mapsetting.MapDisplaySettings
import mapsetting.MapLocationManager

import measurement.MeasurementTracker

import monitor.ActivityMonitor

import notification.NotificationController

import org.json.JSONObject

import pagefragment.BackHandlingFragment
import pagefragment.ClosableFragment

import permission.Permissions

import prefs.AutoSettingsProvider
import prefs.EngineSettings
import prefs.FlagChecker
import prefs.LaunchFlags

import requestqueue.RequestExecutor

import route.RouteController

import session.SessionController

import settings.SettingsController

import sharedstate.SharedState

import theme.ThemeSettings

import uicontroller.HardwareKeyHandler
import uicontroller.MainUiController
import uicontroller.OverlayController
import uicontroller.PanelController
import uicontroller.StateController

import uie.multiaccess.input.UMAHIDInputEventListener
import uie.multiaccess.input.UMASensorEvent

import util.AndroidVersion
import util.DialogUtil
import util.PermissionUtil
import util.PrefsUtil

import versionup.VersionUpDialog

import windowinsets.WindowSetup

/**
 * Every controller below is created in property initializers with this, so the constructors run
 * while the activity is being constructed, before any view exists. Their initialize() calls happen
 * later, in initControllers.
 */
class MapActivity : Hilt_MapActivity(), MapHost, UMAHIDInputEventListener {
    /**
     * Read in onCreate to build AppOpenAdHandler. It must be assigned before that point, or the
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var loggingRepository: LoggingRepository

    /**
     * Supplies the emergency setting status that the startup coroutine in launchStartupFlow waits
     * for.
     */
    private val emergencyViewModel: EmergencyViewModel by viewModels()
    /**
     * Assigned in onCreate only after checkBikeCarAppRunning returns false. When onCreate returns
     * early it stays unassigned, and the startup flow that uses it never runs.
     */
    private lateinit var appOpenAdHandler: AppOpenAdHandler

    // プロパティ
    private val intentHandler = IntentHandler(this)
    /**
     * Bound to supportFragmentManager when the activity is constructed. Most controllers share
     * this one instance, so they all see the same container and back stack.
     */
    private val fragmentPageController = FragmentPageController(supportFragmentManager)
    /**
     * Runs geocoding off the main thread. onDestroy calls shutdownNow on it, which also interrupts
     * a lookup that is still running.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainUiController = MainUiController(this, fragmentPageController)
    private val panelController = PanelController(this, fragmentPageController)
    private val overlayController = OverlayController(this, fragmentPageController)
    /**
     * Stays null until initControllers creates it, so getMapController returns null before that.
     */
    private var mapController: MapController? = null
    private val hardwareKeyHandler = HardwareKeyHandler(this)
    private val stateController = StateController(this, fragmentPageController)
    private val sessionController = SessionController(this, fragmentPageController)
    private val routeController = RouteController(this, fragmentPageController)
    private val notificationController = NotificationController(this)
    private val sharedState = SharedState(this, fragmentPageController)
    private val mapDisplayController = MapDisplayController(this, fragmentPageController)
    private val settingsController = SettingsController(this)
    private val announceController = AnnounceController(this, fragmentPageController)
    private val adController = AdController(this, fragmentPageController)

    /**
     * Set to true only by finishAndScheduleReboot and reset to false in initStartupState.
     * onDestroy reads it to decide whether to start RebootService.
     */
    private var rebootOnExit = false

    // フラグメントの追加に失敗した場合、onResume でやり直す
    private var fragmentTransactionFailed = false

    /**
     * Filled lazily and cached by getToolbar.
     */
    private var toolbar: Toolbar? = null

    /**
     * Registered in checkBikeCarAppRunning. onDestroy unregisters it and sets it back to null.
     */
    private var bikeAppReceiver: BikeAppReceiver? = null

    /**
     * ロケーションをチェックする。
     */
    private fun checkLocationPermission() {
        // The permission prompt appears only when the route controller asks for it. Otherwise this
        // does nothing.
        if (getRouteController().shouldRequestPermissions()) {
            requestRequiredPermissions()
        }
    }

    fun setOverlayEnabled(enable: Boolean) {
        getMapDisplayController().setOverlayEnabled(enable)
    }

    /**
     * 地域情報をバックグラウンドで取得
     */
    private fun fetchAdminAreaInBackground() {
        // Queues the lookup on the single-thread executor, so geocoding never blocks the main
        // thread.
        executor.execute { saveAdminArea() }
    }

    /**
     * 地域情報を取得して保存
     */
    private fun saveAdminArea() {
        // Exits without a lookup when the location equals DefaultLocations.NONE or when no
        // Geocoder backend is present.
        val currentLocation: NTGeoLocation = getCurrentLocation()
        if (currentLocation == DefaultLocations.NONE || !Geocoder.isPresent()) return

        val geocoder = Geocoder(getActivityContext())
        // Any exception from the lookup, including I/O failures, is discarded by the empty catch,
        // and the property is left as it was.
        try {
            // On API 33 and above, the listener form of getFromLocation is used and the result
            // arrives in the callback. The return then skips the blocking call below. Both forms
            // ask for at most one result.
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocation(
                    currentLocation.getLatitude(),
                    currentLocation.getLongitude(),
                    1
                ) { addresses: MutableList<Address> ->
                    val adminArea = addresses.firstOrNull()?.adminArea
                    // In this path, pref_area is set only when the first address has a non-null
                    // adminArea.
                    if (adminArea != null) {
                        AnalyticsLogger.setUserProperty("pref_area", adminArea)
                    }
                }
                return
            }
            // Before API 33 this is the blocking overload. It is acceptable here because this code
            // runs on the executor thread.
            val addresses = geocoder.getFromLocation(
                currentLocation.getLatitude(),
                currentLocation.getLongitude(),
                1
            )
            if (addresses != null) {
                // An empty list makes get(0) throw. The catch below swallows that, so pref_area is
                // not set.
                val address = addresses.get(0)
                AnalyticsLogger.setUserProperty("pref_area", address.adminArea)
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * Maps the navigation type to an action: DEFAULT goes to the map display controller, UP goes
     * through the back dispatcher, CLOSE closes the current page only when it is a
     * ClosableFragment, and NONE does nothing.
     */
    private fun handleNavigationClick(
        tag: MapHost.NavigationType,
        activity: MapActivity, view: View?
    ) {
        when (tag) {
            MapHost.NavigationType.DEFAULT -> activity.getMapDisplayController().onNavigationClick()
            // UP is sent through the dispatcher rather than calling handleBackPress directly, so
            // the registered callback and its isBackHandlingEnabled check apply just as they do
            // for the back key.
            MapHost.NavigationType.UP -> activity.onBackPressedDispatcher
                .onBackPressed()

            MapHost.NavigationType.CLOSE -> {
                val currentFragment = activity.fragmentPageController.getCurrentFragment()
                if (currentFragment is ClosableFragment) {
                    currentFragment.close()
                }
            }

            MapHost.NavigationType.NONE -> {}
        }
    }

    /**
     * 戻るボタン制御。
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    private fun registerBackCallback() {
        // The callback is always enabled, so the dispatcher never falls through to default
        // handling. When the route controller disables back handling, the press is consumed and
        // nothing happens.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this@MapActivity.getRouteController().isBackHandlingEnabled()) {
                    handleBackPress()
                }
            }
        }
        backPressedCallback = callback

        // Registered with this activity as lifecycle owner, so the dispatcher also drops the
        // callback once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }


    fun getMapDisplayController(): MapDisplayController = mapDisplayController

    fun getAnnounceController(): AnnounceController = announceController

    fun getSettingsController(): SettingsController = settingsController

    /**
     * Protected access, unlike the other controller getters, which are public or overrides.
     */
    protected fun getFragmentPageController(): FragmentPageController = fragmentPageController

    /**
     * ナビゲーションアプリの初期化
     */
    private fun initNaviApplication() {
        (application as NaviApplication).attachStateHolder(getSharedState().getStateHolder())
        // Runs after initControllers, so sharedState.initialize() has already happened when its
        // state holder is attached. The state controller is initialized only after the holder is
        // in place.
        getStateController().initialize()
    }

    /**
     * 計測モジュールの初期化
     */
    private fun initTracking() {
        // Configures measurement only while the current version is not yet marked launched. In
        // onCreate it runs before launchStartupFlowIfNeeded, whose flow can set that mark.
        if (!FlagChecker.isCurrentVersionLaunched(this)) {
            MeasurementTracker.configure(AutoSettingsProvider.getMeasurementSetting(this))
        }
    }

    private fun setupWindow() {
        // Called before setContentView. android.R.id.content already exists at that point, so the
        // inset setup has a view to attach to.
        WindowSetup.initialize(window)

        DialogUtil.setupContentInsets(this, findViewById<View>(android.R.id.content))
        DialogUtil.setupStatusBar(this)
        DialogUtil.setupNavigationBar(this)
    }

    private fun shouldRequestNotificationPermission(): Boolean {
        // True only when the stored flag still asks for the prompt and POST_NOTIFICATIONS is not
        // yet held.
        return FlagChecker.shouldRequestNotificationPermission(this) && !Permissions.hasPermissions(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    /**
     * Picks one startup action in priority order: the emergency registration dialog, the welcome
     * page on first launch, the version-up dialog, the launch popup, and finally the app-open ad.
     * The coroutine is tied to lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private fun launchStartupFlow() {
        lifecycleScope.launch {
            val status = emergencyViewModel.getEmergencySettingStatus()
            val emergencyCallAvailable = LicenseManager.getInstance().isEmergencyCallAvailable()
            // This branch wins when emergency calls are licensed and the setting is not
            // registered, even on first launch. In that case no launched flag is written by this
            // flow.
            if (emergencyCallAvailable && !status.isRegistered) {
                EmergencyRegistrationDialog.newInstance(status).show(supportFragmentManager, null)
            } else if (FlagChecker.isFirstLaunch(this@MapActivity)) {
                getMainUiController().showPage(AccountPages.Entry.Type.WELCOME)
                // Marking the version launched here means later calls to
                // showVersionUpDialogIfNeeded and initTracking treat this version as already
                // launched.
                FlagChecker.setCurrentVersionLaunched(this@MapActivity)
                AnalyticsLogger.logEventWithFlag("FirstLaunch_MemberInduction_Show", false)
            } else if (!showVersionUpDialogIfNeeded()) {
                val announceInfo = getAnnounceInfo()
                // The app-open ad is requested only when showLaunchPopup returns false.
                if (!getAnnounceController().showLaunchPopup(announceInfo?.launchPopup)) {
                    appOpenAdHandler.showIfNeeded(false) {
                        AnalyticsLogger.logEvent("InAppMessaging_Trigger_Launch")
                    }
                }
            }
        }
    }

    /**
     * Shows the dialog only when the current version is not yet marked launched and the
     * is_verup_mode resource is true. It returns whether the dialog was shown.
     */
    private fun showVersionUpDialogIfNeeded(): Boolean {
        var isShownVerUpDialog = false
        if (!FlagChecker.isCurrentVersionLaunched(this)) {
            if (resources.getBoolean(R.bool.is_verup_mode)) {
                val versionUpDialog = VersionUpDialog.newInstance()
                versionUpDialog.show(
                    supportFragmentManager,
                    VersionUpDialog::class.java.getSimpleName()
                )
                // The listener is tied to this activity's lifecycle. When the dialog posts a
                // result under this key, the launch popup is shown if announce info exists.
                supportFragmentManager.setFragmentResultListener(
                    "REQUEST_KEY_VERSIONUP_DIALOG",
                    this
                ) { s: String, bundle: Bundle ->
                    if (getAnnounceInfo() != null) {
                        getAnnounceController().showLaunchPopup(getAnnounceInfo()?.launchPopup)
                    }
                }
                isShownVerUpDialog = true
            }
        }

        // Runs on every call, whether or not the dialog was shown, so the version is marked
        // launched either way.
        FlagChecker.setCurrentVersionLaunched(this)
        return isShownVerUpDialog
    }

    /**
     * Called from onPostCreate, after every controller has been initialized in onCreate, so
     * getSharedState() and the license data are ready.
     */
    private fun reportAnalyticsProperties() {
        val course = LicenseManager.getInstance().getCourseType()
        AnalyticsLogger.setUserProperty(
            "user_course_type",
            course ?: ""
        )
        AnalyticsLogger.setUserProperty("user_payment_type", LaunchFlags.getPaymentType(this))
        val hasMail = LicenseManager.getInstance().hasMailAddress()
        AnalyticsLogger.setUserProperty("has_mail_address", if (hasMail) "yes" else "no")
        val carrierName = AndroidVersion.getCarrierName(this)
        AnalyticsLogger.setUserProperty("carrier_name", carrierName)
        AnalyticsLogger.setDefaultUserProperties(this)
        // Reported as "yes" or "no" depending on whether offline data is present.
        if (getSharedState().hasOfflineData()) {
            AnalyticsLogger.setUserProperty("offline_downloaded_user", "yes")
        } else {
            AnalyticsLogger.setUserProperty("offline_downloaded_user", "no")
        }
        val displaySettings = MapDisplaySettings.getInstance(this)
        // When no display settings instance is returned, the map_mode and custom_icon_user
        // properties are skipped.
        if (displaySettings != null) {
            AnalyticsLogger.setUserProperty(
                "map_mode",
                displaySettings.getMapMode().settingName
            )
            AnalyticsLogger.setUserProperty(
                "custom_icon_user",
                if (displaySettings.getIconType() == CustomIconSettings.IconType.DEFAULT) "no" else "yes"
            )
        }
        AnalyticsLogger.setUserProperty("engine_displacement", EngineSettings.getInstance(this).getDisplacement())

        // 現在地の adminArea を pref_area に設定する
        fetchAdminAreaInBackground()
    }


    private fun requestLocationPermissions() {
        // Request code 10 is the one that onRequestPermissionsResult matches to handle the
        // location answer.
        ActivityCompat.requestPermissions(
            this, arrayOf<String>(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 10
        )
        AnalyticsLogger.logEventWithFlag("FirstLaunch_Gps_Show", false)
    }

    private fun initStartupState() {
        // Clears any reboot request left from earlier use of this instance before the rest of
        // startup runs.
        rebootOnExit = false

        // The experimental-function dialog is built only when all three conditions hold: the user
        // is a member, experimental functions are enabled, and offline data exists.
        if (LicenseManager.getInstance().isMember() && LicenseManager.getInstance().isExperimentalFunctionEnabled() && getSharedState().hasOfflineData()) {
            AlertDialog.Builder(this)
                .h(R.string.splash_experimental_function_annotation)
                .setCancelable(true)
                .w()
        }

        // User settings are applied before runPostCreateTasks, so theme application and migration
        // see the values written on first launch.
        applyUserSettings()
        runPostCreateTasks()
    }

    private fun launchStartupFlowIfNeeded() {
        val intent = getIntent()
        // A missing intent counts as not handled. The startup flow is skipped only when
        // IntentHandler.handle returns true.
        val request = intent != null && getIntentHandler().handle(intent)

        if (!request) {
            launchStartupFlow()
        }
    }

    private fun applyUserSettings() {
        // Each setting is written back with its own current value, so whatever the getter returns
        // is stored.
        if (FlagChecker.isFirstLaunch(this)) {
            val themeSettings = ThemeSettings.getInstance(this)
            themeSettings.setThemeSetting(themeSettings.getThemeSetting())

            // 初回起動時は現在の設定値を保存し直す
            val appSettings = AppSettings.getInstance(this)
            appSettings.setSearchPriority(appSettings.getSearchPriority())
            appSettings.setTollRoadSetting(appSettings.getTollRoadSetting())
            appSettings.setFerrySetting(appSettings.getFerrySetting())
            appSettings.setVoiceVolume(appSettings.getVoiceVolume())
            appSettings.setVoiceSpeed(appSettings.getVoiceSpeed())
            appSettings.setVoiceGuidance(appSettings.getVoiceGuidance())
            appSettings.setOptionalFeatureEnabled(appSettings.isOptionalFeatureEnabled())
        }

        // Applies the keep-screen-on preference to this activity.
        DialogUtil.applyScreenMode(
            getActivityContext(),
            AutoSettingsProvider.isKeepScreenOn(this)
        )

        val ecoMode = AutoSettingsProvider.isEcoMode(this)
        // Brightness is resolved from the eco mode flag and then applied, and the same flag is
        // reported to analytics below.
        val brightness = DialogUtil.resolveBrightness(getActivityContext(), AutoSettingsProvider.isEcoMode(this))
        DialogUtil.applyBrightness(getActivityContext(), brightness)

        AnalyticsLogger.setUserProperty(
            "eco_mode",
            if (ecoMode) "yes" else "no"
        )
    }

    private fun initControllers(savedInstanceState: Bundle?) {
        // The optional calling component passed in the intent extras is handed to the hardware key
        // handler. It may be null.
        val componentName: ComponentName? = getIntent().getParcelableExtra(
            "INTENT_KEY_CALLING_COMPONENT_NAME"
        )

        // イベント処理の初期化
        hardwareKeyHandler.setCallingComponent(componentName)
        // Controllers are initialized in this order before MapController exists and before the
        // layout is set.
        getSessionController().initialize()
        getRouteController().initialize()
        getNotificationController().initialize()
        getSharedState().initialize()
        getMapDisplayController().initialize()
        getSettingsController().initialize()
        getAdController().initialize()

        mapController = MapController(this)

        // The home page is reset only on a fresh start. When state is being restored, the restored
        // pages are kept.
        if (savedInstanceState == null) {
            getMainUiController().resetToHome()
        }
    }

    private fun runPostCreateTasks() {
        // Applies the stored theme, then migrates settings, then handles the optional feature.
        ThemeSettings.getInstance(this).applyThemeSetting()
        resetDefaultSettings()
        requestOptionalFeature()
    }

    private fun requestOptionalFeature() {
        val activity: Activity = this
        // Passes request code 246, a check lambda and an enable lambda. When the enable lambda
        // runs, it switches the optional feature on in AppSettings.
        PermissionUtil.requestIfNeeded(
            this,
            246,
            { context -> isFeatureEnabled(context) },
            { enableFeature(activity) }
        )
    }

    private fun isFeatureEnabled(context: Context): Boolean {
        return AppSettings.getInstance(context)
            .isOptionalFeatureAvailable()
    }

    private fun enableFeature(activity: Activity) {
        AppSettings.getInstance(activity).setOptionalFeatureEnabled(true)
    }

    private fun resetDefaultSettings() {
        // Migration runs only for a launch that is not the first and only while the migrated flag
        // is false. A fresh install skips it.
        if (!FlagChecker.isFirstLaunch(this) && !FlagChecker.isSettingsMigrated(
                this
            )
        ) {
            AppSettings.getInstance(this)
                .migrateSettings()
        }
    }


    /**
     * 位置情報の取得許可をユーザーに要求します。
     * 権限がすでに付与されているか確認し、未付与の場合は権限要求を行います。
     * 必要に応じて通知権限もリクエストします。
     */
    private fun requestRequiredPermissions() {
        // Location permission is requested first. The notification permission is requested from
        // here only when location is already granted and the device runs API 33 or above.
        // Otherwise it waits for the location answer in onRequestPermissionsResult, so the two
        // requests are not issued together from here.
        val granted = Permissions.hasPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (!granted) {
            requestLocationPermissions()
        } else if (Build.VERSION.SDK_INT >= 33 && shouldRequestNotificationPermission()) {
            requestNotificationPermission()
            // The flag is cleared right after asking, so later calls to
            // shouldRequestNotificationPermission return false.
            FlagChecker.setShouldRequestNotificationPermission(this, false)
        }
    }

    /**
     * 通知権限をユーザーに要求します。
     */
    private fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
            20
        )
        AnalyticsLogger.logEventWithFlag("FirstLaunch_Notification_Show", false)
    }

    /**
     * Returns true after showing a toast and finishing when BikeCarAppService is running, and
     * onCreate then stops. Otherwise it registers a receiver and returns false.
     */
    private fun checkBikeCarAppRunning(): Boolean {
        if (BikeCarAppService.isRunning(this)) {
            Toast.makeText(this, 2131951750, Toast.LENGTH_LONG).show()
            finish()
            return true
        }
        bikeAppReceiver = BikeAppReceiver.register(this, object : BikeAppReceiver.Callback {
            override fun onBroadCastEvent(event: String) {
                // When the Android Auto startup broadcast arrives, the code logs which screen was
                // showing, refreshes and releases the navigation manager, and finishes the whole
                // task.
                if (event == "ACTION_ANDROID_AUTO_STARTUP") {
                    Toast.makeText(this@MapActivity, 2131951750, Toast.LENGTH_LONG).show()
                    // The checks go in order: navigating, then a TrackingBikeState page in the
                    // container, then anything else. Exactly one of the three events is logged.
                    if (isNavigating()) {
                        AnalyticsLogger.logEvent("AA_Connection_Disp_Navigating")
                    } else if (getFragmentPageController().getCurrentFragment() is TrackingBikeState) {
                        AnalyticsLogger.logEvent("AA_Connection_Disp_RouteResult")
                    } else {
                        AnalyticsLogger.logEvent("AA_Connection_Disp_Other")
                    }
                    // The as? cast gives null when the application is not a NaviApplication, in
                    // which case the refresh and release are skipped.
                    val navigationManager = (application as? NaviApplication)?.getNavigationManager()
                    if (navigationManager != null) {
                        navigationManager.refreshState()
                        (application as NaviApplication).releaseNavigationManager()
                    }
                    finishAndRemoveTask()
                }
            }
        })
        return false
    }

    override fun getRouteController(): RouteController = routeController

    override fun getStateController(): StateController = stateController

    override fun getSessionController(): SessionController = sessionController

    override fun getAdController(): AdController = adController

    override fun getIntentHandler(): IntentHandler = intentHandler

    override fun getPanelController(): PanelController = panelController

    override fun getOverlayController(): OverlayController = overlayController

    override fun getMainUiController(): MainUiController = mainUiController

    override fun getNotificationController(): NotificationController = notificationController

    override fun getMapController(): MapController? = mapController

    override fun getSharedState(): SharedState = sharedState

    /**
     * Returns the same value as getCurrentLocation.
     */
    override fun getLocation(): NTGeoLocation = getCurrentLocation()

    /**
     * 現在地を取得する
     *
     * @return 現在地
     */
    fun getCurrentLocation(): NTGeoLocation {
        // Without a navigation manager, the default location stored in AppSettings is returned.
        // Otherwise it is the manager's last location. saveAdminArea calls this from the executor
        // thread.
        val application: NaviApplication = getApplication() as NaviApplication
        val navigationManager = application.getNavigationManager()
        if (navigationManager == null) {
            return AppSettings.getInstance(this).getNaviDefaultLocation()
        }
        return navigationManager.getLastLocation()
    }

    override fun getActivityContext(): Activity {
        return this
    }

    /**
     * This and the next three overrides delegate to the application's navigation manager without a
     * null check of their own.
     */
    override fun stopGuidance() {
        (getApplication() as NaviApplication)
            .getNavigationManager().stopGuidance()
    }

    override fun isNavigating(): Boolean {
        return (getApplication() as NaviApplication)
            .getNavigationManager().isNavigating()
    }

    override fun isRouteGuidanceActive(): Boolean {
        return (getApplication() as NaviApplication)
            .getNavigationManager().isRouteGuidanceActive()
    }

    override fun hasRoute(): Boolean {
        return (getApplication() as NaviApplication)
            .getNavigationManager().hasRoute()
    }

    override fun hideKeyboard() {
        val view = getActivityContext().getCurrentFocus()
        // The keyboard is hidden only when some view in the window has focus, because that view
        // supplies the window token.
        if (view != null) {
            val imm = getActivityContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    override fun showHome() {
        fragmentPageController.showHomeFragment()
    }

    override fun deleteAppData() {
        // The progress dialog is created up front so that every listener branch can dismiss the
        // same instance.
        val progressDialogFragment: DialogFragment? = MessageProgressDialogFragment.newInstance("", getString(R.string.msg_dialog_deleting_app_data), MapActivity::class.java.getName())
        val request = DeleteAppDataRequest(getActivityContext(),
            object : RequestTask.Listener<JSONObject> {
                // The progress dialog is shown just before the request connects, not when it is
                // queued.
                override fun onBeforeConnect(request: NetRequest) {
                    if (getFragmentManager() != null) {
                        progressDialogFragment?.show(supportFragmentManager, "")
                    }
                }

                override fun onCancel(request: NetRequest) {
                    progressDialogFragment?.dismiss()
                    if (getActivityContext() != null) {
                        Toast.makeText(
                            getActivityContext(),
                            getString(R.string.msg_dialog_delete_error),
                            Toast.LENGTH_LONG
                        ).show()
                        // Cancel, contents failure and HTTP failure all take the same path:
                        // dismiss the dialog, show an error toast, then finish with a reboot
                        // scheduled.
                        finishAndScheduleReboot()
                    }
                }

                override fun onComplete(
                    request: NetRequest,
                    result: JSONObject
                ) {
                    progressDialogFragment?.dismiss()
                    Toast.makeText(
                        getActivityContext(),
                        getString(R.string.msg_dialog_deleted),
                        Toast.LENGTH_LONG
                    ).show()

                    // 画面を初期化する
                    getMainUiController().resetToHome()
                    getIntent().setData(null)
                    getNotificationController().reset()
                    getNotificationController().reload()
                    recreate()
                }

                override fun onContentsFail(
                    request: NetRequest,
                    errorValue: ContentsErrorValue
                ) {
                    progressDialogFragment?.dismiss()
                    if (getActivityContext() != null) {
                        Toast.makeText(
                            getActivityContext(),
                            getString(R.string.msg_dialog_delete_error),
                            Toast.LENGTH_LONG
                        ).show()
                        finishAndScheduleReboot()
                    }
                }

                override fun onHttpFail(
                    request: NetRequest,
                    errorStatus: HttpErrorStatus
                ) {
                    progressDialogFragment?.dismiss()
                    if (getActivityContext() != null) {
                        Toast.makeText(
                            getActivityContext(),
                            getString(R.string.msg_dialog_delete_error),
                            Toast.LENGTH_LONG
                        ).show()
                        finishAndScheduleReboot()
                    }
                }
            })
        // The request is handed to the shared RequestExecutor, and the listener methods above
        // report its outcome.
        RequestExecutor.getInstance(getActivityContext())
            .execute(request)
    }

    override fun finishAndScheduleReboot() {
        // The flag is set before finish, so onDestroy sees it and starts RebootService.
        rebootOnExit = true
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On an early return the rest of setup is skipped, so appOpenAdHandler, mapController and
        // the toolbar stay unset.
        if (checkBikeCarAppRunning()) return

        setupWindow()

        // アプリオープン広告インスタンスを生成
        appOpenAdHandler = AppOpenAdHandler(this, loggingRepository)

        initControllers(savedInstanceState)
        initNaviApplication()
        // The layout is inflated after controllers and the state holder are set up. The
        // setContentView override builds the toolbar at this point.
        setContentView(R.layout.activity_main)
        initStartupState()
        checkLocationPermission()
        initTracking()
        launchStartupFlowIfNeeded()

        // The back callback is registered last, after the startup flow has been started.
        registerBackCallback()

        // Started on every onCreate, unlike the configuration in initTracking, which is limited to
        // the first launch of a version.
        MeasurementTracker.start(this, null)
    }

    /**
     * ツールバーでナビゲーションアイコンタッチされた際の処理.
     */
    private fun onToolbarNavigationClick(activity: MapActivity, view: View?) {
        // This is the default toolbar listener installed by getToolbar. setToolbarNavigation
        // replaces it.
        activity.getMapDisplayController().onNavigationClick()
    }

    override fun setToolbarLogo(logo: Drawable) {
        getToolbar()?.logo = logo
    }

    /**
     * コンテンツViewを設定する。
     *
     * @param layoutResID Layout ResourceID
     */
    override fun setContentView(layoutResID: Int) {
        // Calling getToolbar right after inflation creates the toolbar and installs it as the
        // support action bar before anything else asks for it.
        super.setContentView(layoutResID)

        getToolbar()
    }

    /**
     * ツールバーの設定。
     */
    private fun getToolbar(): Toolbar? {
        // On the first call, the toolbar gets the close icon, the default click listener and the
        // action bar role. Later calls return the cached instance.
        if (toolbar == null) {
            toolbar = findViewById<View>(R.id.toolbar) as Toolbar
            if (toolbar != null) {
                toolbar?.setNavigationIcon(R.drawable.ic_close)
                toolbar?.setNavigationOnClickListener(View.OnClickListener { view: View? ->
                    onToolbarNavigationClick(
                        this,
                        view
                    )
                })
                setSupportActionBar(toolbar)
            }
        }
        return toolbar
    }

    override fun setToolbarBackgroundVisible(isVisible: Boolean) {
        // A color of 0 is fully transparent, so hiding the background clears both the toolbar and
        // the divider below it.
        val color = if (isVisible) ContextColorResolver.getColor(this, R.color.route_search_status_bar_bg) else 0
        getToolbar()?.setBackgroundColor(color)
        findViewById<View>(R.id.toolbar_bottom_divider).setBackgroundColor(color)
    }

    override fun addViewToToolBar(view: View) {
        getToolbar()?.addView(view, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        )
    }

    override fun removeViewFromToolBar(view: View) {
        getToolbar()?.removeView(view)
    }

    override fun setToolbarNavigation(actionType: MapHost.NavigationType) {
        val toolbar = getToolbar() ?: return
        val iconResourceId = actionType.iconResId
        // An icon id of -1 means the toolbar shows no navigation icon.
        if (iconResourceId == -1) {
            toolbar.setNavigationIcon(null)
        } else {
            toolbar.setNavigationIcon(iconResourceId)
        }
        // Each call replaces the previous listener, so only the most recent navigation type is
        // acted on.
        toolbar.setNavigationOnClickListener {
            handleNavigationClick(actionType, this, it)
        }
    }

    /**
     * パーミッションリクエスト結果.
     *
     * @param requestCode IntentRequestCode
     * @param permissions ユーザが許可・拒否した権限
     * @param grantResults 許可・拒否
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 10, the location request, is handled. Other codes go straight to
        // super.
        when (requestCode) {
            10 -> {
                // All results must be granted. For example, if the user grants coarse but not fine
                // location, the denial path runs.
                if (Permissions.areAllGranted(*grantResults)) {
                    onLocationPermissionGranted()
                    val locationManager = MapLocationManager.getInstance(this)
                    locationManager?.onPermissionGranted()
                    AnalyticsLogger.logEventWithFlag(
                        "FirstLaunch_Gps_Grant",
                        false
                    )
                } else {
                    onLocationPermissionDenied()
                }
                // Runs after either outcome. For example, a user on API 33 who denies location is
                // still asked about notifications if the flag is set.
                if (Build.VERSION.SDK_INT >= 33 && shouldRequestNotificationPermission()) {
                    requestNotificationPermission()
                    FlagChecker.setShouldRequestNotificationPermission(this, false)
                }
            }

            else -> {}
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the toolbar already exists. Its elevation is set to 0 before the
        // map display's post-create step and the analytics report.
        val toolbar = getToolbar()
        toolbar?.setElevation(0f)

        getMapDisplayController().onPostCreate()
        reportAnalyticsProperties()
    }

    public override fun onStart() {
        super.onStart()

        hardwareKeyHandler.start()

        // Marks navigation as foreground after refreshing its state. onStop does the reverse.
        val navigationManager = (getApplication() as NaviApplication).getNavigationManager()
        if (navigationManager != null) {
            navigationManager.refreshState()
            navigationManager.setBackground(false)
        }
    }

    override fun onResume() {
        super.onResume()
        hardwareKeyHandler.resume()

        getStateController().resume()

        getSessionController().resume()
        getRouteController().resume()

        getMapDisplayController().resume()

        // Retries showing home when an earlier attempt in showHomeFragment threw
        // IllegalStateException. showHomeFragment clears the flag itself.
        if (fragmentTransactionFailed) {
            showHome()
        }

        // Registers this activity as current with ActivityMonitor and starts the monitor with the
        // application context.
        ActivityMonitor.getInstance().setCurrentActivity(this)
        ActivityMonitor.getInstance().start(applicationContext)
    }

    override fun onPause() {
        super.onPause()
        hardwareKeyHandler.pause()

        getSessionController().pause()
        getRouteController().pause()

        getMapDisplayController().pause()
    }

    public override fun onStop() {
        // The controllers are stopped and navigation is marked as background before super.onStop.
        hardwareKeyHandler.stop()

        getMapDisplayController().stop()

        val navigationManager = (getApplication() as NaviApplication).getNavigationManager()
        if (navigationManager != null) {
            navigationManager.refreshState()
            navigationManager.setBackground(true)
        }
        super.onStop()
    }

    /**
     * Releases controllers, stops the executor, then clears the navigation manager's background
     * mark and releases it through the application.
     */
    override fun onDestroy() {
        hardwareKeyHandler.release()
        getStateController().release()

        getMapDisplayController().release()
        getRouteController().release()

        getSettingsController().release()

        // スレッドプール停止
        executor.shutdownNow()

        val navigationManager = (getApplication() as NaviApplication).getNavigationManager()
        navigationManager?.setBackground(false)
        (getApplication() as NaviApplication).releaseNavigationManager()

        // Written on every destroy, whether or not a reboot was requested.
        PrefsUtil.putBoolean(this, "pref_route_create", "reset_request", true)

        if (rebootOnExit) {
            val rebootIntent = Intent(this, RebootService::class.java)
                .setAction("com.sysazo.intent.action.SCHEDULE_REBOOT_NOTIFICATION")
            // Starts RebootService only when finishAndScheduleReboot set the flag earlier.
            startService(rebootIntent)
        }

        bikeAppReceiver?.run {
            unregister()
            bikeAppReceiver = null
        }

        AnalyticsLogger.flush()

        // Removing the callback explicitly here means it is gone before super.onDestroy runs.
        backPressedCallback?.remove()
        super.onDestroy()
    }

    /**
     * Steps in order: an open menu is closed and the press ends there. The keyboard is hidden
     * without ending the press. Then the current page may handle the press, then the Activity's
     * fragmentManager property is popped, then an active session is ended when the back stack is
     * empty, and otherwise the activity finishes or the top page is popped. For example, with two
     * entries on the stack, a page that is not a BackHandlingFragment, and nothing in
     * fragmentManager, popTopFragment runs.
     */
    fun handleBackPress() {
        // メニューを閉じる
        if (getMapDisplayController().isMenuOpen()) {
            getMapDisplayController().closeMenu()
            return
        }

        // キーボードを閉じる
        currentFocus?.let { view ->
            val inputMethodManager =
                getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        // 表示中のFragmentに応じて動作を変更する
        val currentFragment = fragmentPageController.getCurrentFragment()
        // A BackHandlingFragment that returns true stops any further handling.
        if (currentFragment is BackHandlingFragment && currentFragment.handleBackPressed()) {
            return
        } else if (fragmentManager.popBackStackImmediate()) {
            return
        } else if (fragmentPageController.isBackStackEmpty() && getSessionController().hasActiveSession()) {
            getSessionController().endSession()
            return
        } else if (fragmentPageController.isBackStackEmpty()) {
            finish()
        } else {
            fragmentPageController.popTopFragment()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The overlay is reset only when a route exists but guidance is not running, before the
        // new intent is handled.
        if (hasRoute() && !isNavigating()) {
            getOverlayController().reset()
        }
        getIntentHandler().handle(intent)
    }

    /**
     *
     * @param umaSensorEvent UMASensorEvent
     */
    override fun onAccelerometerUpdate(umaSensorEvent: UMASensorEvent) {
        // All HID callbacks below go straight to hardwareKeyHandler. Where a callback returns a
        // Boolean, it returns the handler's result unchanged.
        hardwareKeyHandler.handleAccelerometer(umaSensorEvent)
    }

    /**
     * ハードキーイベントを処理します。
     */
    public override fun onDoubleClickButton(button: Int) {
        hardwareKeyHandler.handleDoubleClick(button)
    }

    override fun onLongPressButton(button: Int) {
        hardwareKeyHandler.handleLongPress(button)
    }

    override fun onLongPressButton(button: Int, state: Int) {
        hardwareKeyHandler.handleLongPressWithState(button, state)
    }

    override fun onPressDownButton(button: Int): Boolean {
        return hardwareKeyHandler.handlePressDown(button)
    }

    override fun onPressUpButton(button: Int): Boolean {
        return hardwareKeyHandler.handlePressUp(button)
    }

    override fun onRotate(distance: Int, direction: Int): Boolean {
        return hardwareKeyHandler.handleRotate(distance, direction)
    }

    override fun onTranslate(distanceX: Int, distanceY: Int): Boolean {
        return hardwareKeyHandler.handleTranslate(distanceX, distanceY)
    }


    /**
     * Places every page in R.id.fragment_container and uses the page's class name as both its tag
     * and its back-stack entry name. Being an inner class, it can write the activity's
     * fragmentTransactionFailed.
     */
    inner class FragmentPageController(
        mFragmentManager: FragmentManager
    ) {
        private val fragmentManager: FragmentManager = mFragmentManager
        private val dialogTag = "FragmentPageController.dialog_tag"


        /**
         * Every removal path in this class goes through here, passing a back-stack name or null
         * together with flags.
         */
        private fun popBackStackEntry(tag: String?, flags: Int) {
            fragmentManager.d1(tag, flags)
        }

        /**
         * アプリ上のページを追加する。
         *
         * @param fragment 追加するページ
         */
        fun addFragment(fragment: Fragment) {
            val transaction = fragmentManager.beginTransaction()
            // Naming the entry and the tag after the class is what lets isTopFragment,
            // popBackStackTo and findFragmentByTag match pages by class name.
            transaction.addToBackStack(fragment.javaClass.getName())
            transaction.s(R.id.fragment_container, fragment, fragment.javaClass.getName())
            transaction.i()
        }

        /**
         * バックスタックに同じページがあればそこまで戻してから、ページを追加する。
         *
         * @param fragment 追加するページ
         */
        fun pushFragment(fragment: Fragment) {
            // When the stack is not empty, the class name is passed with POP_BACK_STACK_INCLUSIVE
            // before the new page is added. An empty stack goes straight to addFragment.
            if (fragmentManager.backStackEntryCount > 0) {
                popBackStackEntry(fragment.javaClass.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            addFragment(fragment)
        }

        fun popTopFragment() {
            // A null name with flags 0 is used to target the top entry.
            popBackStackEntry(null, 0)
        }

        fun popBackStackTo(clazz: Class<*>) {
            popBackStackEntry(clazz.getName(), 0)
        }

        fun clearBackStack() {
            // A null name with POP_BACK_STACK_INCLUSIVE is passed only when at least one entry
            // exists.
            if (fragmentManager.backStackEntryCount > 0) {
                popBackStackEntry(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }

        fun findFragmentByTag(tag: String): Fragment? {
            return fragmentManager.findFragmentByTag(tag)
        }

        fun getCurrentFragment(): Fragment? {
            // Returns whatever currently sits in the container. It is null before any page has
            // been placed.
            return fragmentManager.findFragmentById(R.id.fragment_container)
        }

        fun hasCurrentFragment(): Boolean {
            return getCurrentFragment() != null
        }

        fun isBackStackEmpty() = fragmentManager.backStackEntryCount <= 0

        /**
         * Compares only the top entry's name with the class name, and returns false when the stack
         * is empty. A page placed by replaceFragment adds no entry, so it is never reported here.
         */
        fun isTopFragment(clazz: Class<*>): Boolean {
            if (fragmentManager.backStackEntryCount > 0) {
                val entry = fragmentManager.getBackStackEntryAt(
                    fragmentManager.backStackEntryCount - 1
                )
                return TextUtils.equals(entry.name, clazz.getName())
            }
            return false
        }

        fun showHomeFragment() {
            // The flag is cleared before the attempt, so it stays true only if this attempt
            // throws.
            fragmentTransactionFailed = false
            try {
                // A plain Fragment is added with its own back-stack entry, and popTopFragment is
                // then called on that entry.
                val fragment = Fragment()
                val transaction = fragmentManager.beginTransaction()
                transaction.addToBackStack(fragment.javaClass.getName())
                transaction.s(R.id.fragment_container, fragment, fragment.javaClass.getName())
                transaction.i()

                popTopFragment()
            } catch (e: IllegalStateException) {
                // 失敗した場合は onResume で再実行する
                fragmentTransactionFailed = true
            }
        }

        /**
         * 既存のページを削除し、新しいページを表示する。
         *
         * @param fragment 表示するページ
         */
        fun replaceFragment(fragment: Fragment) {
            // Fragmentが追加されていたらバックスタックから削除
            if (hasCurrentFragment()) {
                // The stack is cleared only when the container already holds a page.
                clearBackStack()
            }

            // Fragmentを置き換え
            val transaction = fragmentManager.beginTransaction()
            // No addToBackStack call is made here, so the new page has no back-stack entry of its
            // own.
            transaction.r(R.id.fragment_container, fragment)
            transaction.i()
        }

        fun showDialog(dialogFragment: DialogFragment) {

            // Every dialog uses the same fixed tag, so findFragmentByTag with this tag cannot tell
            // one dialog from another.
            dialogFragment.show(fragmentManager, dialogTag)
        }
    }

    companion object
}
