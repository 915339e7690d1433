/*
 * Backs a debug menu screen whose fields copy flags and numbers from the CONFIG_DEBUG_SETTING
 * preference group into observables once, at construction. Toggle handlers flip one of those
 * observables and write the new value back. Dialog handlers pass the current value to the
 * navigator along with a callback that clamps the chosen value and saves it. Other handlers
 * forward straight to the navigator, a use case or the map controller. The init block fills the
 * FCM token and installation ID asynchronously, and a day/night subscription keeps the dark flag
 * in step until onCleared drops the navigator and disposes the subscription.
 */
package com.sysazo.local.bike.presentation.debugmenu

import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.observable.ObservableValue
import io.reactivex.internal.functions.Functions
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.bike.data.startupinfo.StrongWindBridge
import com.sysazo.local.bike.infra.StrongWindBridgeRepository
import com.sysazo.local.bike.infra.net.AppUrlsHandler
import com.sysazo.local.bike.infra.net.url.AppUrlDefinition
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.map.control.MapController
import map.traffic.DayNightMode
import app.settings.AccountPrefs
import app.settings.AppPrefs
import app.settings.DebugPreference
import app.util8.disposeIfNotDisposed
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefInt
import app.util8.putPrefString

/**
 * navigator is a nullable var so onCleared can drop it. Every call on it uses ?., so clicks and
 * late dialog callbacks after teardown do nothing.
 */
class DebugMenuViewModel(
    val appInfoPref: AccountPrefs,
    val debugPref: DebugPreference,
    val appSettingPref: AppPrefs,
    uuid: String,
    gpsseq: String,
    private var navigator: DebugMenuNavigator?,
    private val appUrlsHandler: AppUrlsHandler,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val detourRouteAdUseCase: DetourRouteAdUseCase,
    private val mapStateController: MapController,
    private val mapSettingUseCase: MapSettingUseCase,
    private val strongWindBridgeRepository: StrongWindBridgeRepository,
) : ViewModel() {

    var isLeakCanaryAvailable: Boolean = false
        private set

    /**
     * Read from appUrlsHandler once, at construction. changeAppUrl does not update it; it asks the
     * navigator to restart the app instead.
     */
    val cuurentAppUrlDefinition = ObservableValue(appUrlsHandler.getUrls().baseUrl)
    /**
     * Each flag is read once with its own default: isAutoDemo and isRainModeMainMenuScrim default
     * to true, the rest to false. Only the matching handler writes them afterwards, so preference
     * edits made elsewhere are not reflected while this instance lives.
     */
    val isDemo = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_DEVELOPER_AUTO_NAVIGATION_FLAG", false)
    )
    val isAutoDemo = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_ANDROID_AUTO_DEMO_FLAG", true)
    )
    val isAutoMyRouteOrigin = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_ANDROID_AUTO_MY_ROUTE_ORIGIN_FLAG", false)
    )
    val isDebugPlusMember = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_DEBUG_PLUS_MEMBER_FLAG", false)
    )
    val isWindDisasterTestData = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_WIND_DISASTER_TEST_DATA_FLAG", false)
    )
    val isRainModeMainMenuScrim = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_RAIN_MODE_MAIN_MENU_SCRIM_FLAG", true)
    )

    val isShowUseAndroidAutoCarSpeed = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_IS_SHOW_USE_ANDROID_AUTO_CAR_SPEED", false)
    )

    val isLeakCanaryStopped = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_LEAK_CANARY_STOPPED", false)
    )
    val isLeakCanaryDetectOnly = ObservableBoolean(
        debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_LEAK_CANARY_DETECT_ONLY", false)
    )

    val uuId = ObservableValue(uuid)
    val gpsSeq = ObservableValue(gpsseq)

    /**
     * Holds the raw token and stays null until the Firebase task succeeds. fcmToken is only the
     * display text and starts as placeholder text, so the copy handler checks this field rather
     * than the displayed one.
     */
    private var fetchedFcmToken: String? = null
    val fcmToken = ObservableValue("取得中")

    private var fetchedInstallationId: String? = null
    val installationId = ObservableValue("取得中")

    /**
     * Seeds the dark flag from the map's day/night mode at construction. This throws if the map
     * context is not ready yet. Only NIGHT counts as dark.
     */
    private val isDarkModeState = mutableStateOf(
        mapStateController.paletteMode() == DayNightMode.NIGHT
    )

    /**
     * The view reads this flag. It is written through setDarkMode and by onPaletteModeChanged from
     * the map's event stream.
     */
    val isDarkMode: Boolean
        get() = isDarkModeState.value

    fun setDarkMode(isDark: Boolean) {
        isDarkModeState.value = isDark
    }

    /**
     * Falls back to DEFAULT_ROUTE_CHECK_INTERVAL, 5 * 60 = 300, when nothing is stored.
     */
    val routeCheckInterval = ObservableInt(
        debugPref.context.getPrefInt("CONFIG_DEBUG_SETTING", "PREF_KEY_ROUTE_CHECK_INTERVAL", DEFAULT_ROUTE_CHECK_INTERVAL)
    )

    /**
     * These are lower bounds applied with coerceAtLeast, so smaller values are raised rather than
     * rejected. For example, a route check interval of 10 is stored as 30, and a demo speed of 0
     * is stored as 1.
     */
    companion object {
        private const val MIN_ROUTE_CHECK_INTERVAL = 30
        private const val DEFAULT_ROUTE_CHECK_INTERVAL = 5 * 60
        private const val MIN_DEMO_UPDATE_SPEED = 1
        private const val DEFAULT_ORDINARY_DEMO_UPDATE_SPEED = 60
        private const val DEFAULT_EXPRESS_DEMO_UPDATE_SPEED = 100
        private const val MIN_GPX_REPLAY_SPEED = 1
    }

    val demoOrdinaryUpdateSpeed =
        ObservableInt(
            debugPref.context.getPrefInt(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_DEMO_ORDINARY_UPDATE_SPEED", DEFAULT_ORDINARY_DEMO_UPDATE_SPEED
            )
        )
    val demoExpressUpdateSpeed =
        ObservableInt(
            debugPref.context.getPrefInt(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_DEMO_EXPRESS_UPDATE_SPEED", DEFAULT_EXPRESS_DEMO_UPDATE_SPEED
            )
        )
    /**
     * The literal default of 40 is used only when the preference is absent. onClickQuadeVoSpeed
     * raises any chosen value below MIN_GPX_REPLAY_SPEED to 1.
     */
    val quadeVoSpeed =
        ObservableInt(debugPref.context.getPrefInt("CONFIG_DEBUG_SETTING", "PREF_KEY_GPX_REPLAY_SPEED", 40))

    fun onClickLeakCanaryDetectOnly() {
        // set returns Unit, so also runs after the flip and stores the new value, not the old one.
        // The same pattern in every toggle handler keeps each observable equal to its preference
        // after a click.
        isLeakCanaryDetectOnly.set(isLeakCanaryDetectOnly.get().not()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_LEAK_CANARY_DETECT_ONLY", isLeakCanaryDetectOnly.get()
            )
        }
    }

    fun onClickLeakCanaryStopped() {
        isLeakCanaryStopped.set(isLeakCanaryStopped.get().not()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_LEAK_CANARY_STOPPED", isLeakCanaryStopped.get()
            )
        }
    }

    fun onClickIsShowUseAndroidAutoCarSpeed() {
        isShowUseAndroidAutoCarSpeed.set(!isShowUseAndroidAutoCarSpeed.get()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_IS_SHOW_USE_ANDROID_AUTO_CAR_SPEED", isShowUseAndroidAutoCarSpeed.get()
            )
        }
    }

    fun onClickShowStrongWindBridgeList() {
        val list = strongWindBridgeRepository.getStrongWindBridgeList()
        // An empty list yields a fixed explanatory message. Otherwise a count header is followed
        // by one bridge label per line, so three bridges give four lines.
        val message = if (list.isEmpty()) {
            "取得済みの橋リストがありません（gettingstarted未取得、または未返却）"
        } else {
            "全${list.size}件\n" + list.joinToString("\n") { bridge: StrongWindBridge -> bridge.label }
        }
        navigator?.showStrongWindBridgeListDialog(message)
    }

    fun onClickDemoOrdinaryUpdateSpeed() {
        // The dialog gets the current value and a callback. The callback goes through
        // setDemoOrdinaryUpdateSpeed, so a chosen 0 is saved as 1.
        navigator?.showDemoUpdateSpeedDialog(
            "デモ走行速度（一般道）",
            demoOrdinaryUpdateSpeed.get(),
            { setDemoOrdinaryUpdateSpeed(it) }
        )
    }

    fun onClickDemoExpressUpdateSpeed() {
        navigator?.showDemoUpdateSpeedDialog(
            "デモ走行速度（高速道）",
            demoExpressUpdateSpeed.get(),
            { setDemoExpressUpdateSpeed(it) }
        )
    }

    fun onCheckRainModeMainMenuScrim() {
        isRainModeMainMenuScrim.set(isRainModeMainMenuScrim.get().not()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_RAIN_MODE_MAIN_MENU_SCRIM_FLAG", isRainModeMainMenuScrim.get()
            )
        }
    }

    fun onCheckWindDisasterTestData() {
        isWindDisasterTestData.set(isWindDisasterTestData.get().not()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_WIND_DISASTER_TEST_DATA_FLAG", isWindDisasterTestData.get()
            )
        }
    }

    fun onCheckDemo() {
        isDemo.set(isDemo.get().not()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_DEVELOPER_AUTO_NAVIGATION_FLAG", isDemo.get()
            )
        }
    }

    fun onCheckAutoDemo() {
        isAutoDemo.set(isAutoDemo.get().not()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_ANDROID_AUTO_DEMO_FLAG", isAutoDemo.get()
            )
        }
    }

    fun onCheckAutoMyRouteOrigin() {
        isAutoMyRouteOrigin.set(isAutoMyRouteOrigin.get().not()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_ANDROID_AUTO_MY_ROUTE_ORIGIN_FLAG", isAutoMyRouteOrigin.get()
            )
        }
    }

    fun onCheckDebugPlusMember() {
        isDebugPlusMember.set(isDebugPlusMember.get().not()).also {
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_DEBUG_PLUS_MEMBER_FLAG", isDebugPlusMember.get()
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Nulled before disposal, so any later navigator call is skipped by the ?. calls.
        navigator = null
        mapColorDisposable.disposeIfNotDisposed()
    }

    fun onClickAccountInfo() {
        navigator?.showMemberPage()
    }

    fun onClickEmergencyCallDebug() {
        navigator?.showEmergencyCallDebug()
    }

    fun onClickLocalPush() {
        navigator?.localPush()
    }

    fun onClickChangeUrl() {

        // Compares the stored key, or its default when unset, against each AppUrlDefinition key.
        // When nothing matches, currentIndex becomes -1.
        val savedUrlInfo = AppUrlDefinition.values().find {
            it.key == debugPref.context.getPrefString("CONFIG_DEBUG_SETTING", "PREF_KEY_CONTENTS_URL_KEY", "dev_stg")
        }
        navigator?.showSelectUrlDialog(
            currentIndex = savedUrlInfo?.ordinal ?: -1,
            decide = { changeAppUrl(it) }
        )
    }

    fun onClickRouteCheckInterval() {
        // The callback goes through setRouteCheckInterval, which raises values under
        // MIN_ROUTE_CHECK_INTERVAL.
        navigator?.showRouteCheckIntervalDialog(routeCheckInterval.get(), { setRouteCheckInterval(it) })
    }

    fun onClickRerouteReproducibility() {
        // The remote config value serves both as the default when no debug override is stored and
        // as the dialog's offset. With nothing saved, current therefore equals offset.
        val defaultReroutingPercentage =
            FirebaseRemoteConfig.getInstance().getLong(RemoteConfigKey.REROUTE_REPRODUCIBILITY.key).toInt()
        val savedReroutingPercentage = debugPref.context.getPrefInt(
            "CONFIG_DEBUG_SETTING", "PREF_KEY_DEBUG_REROUTE_REPRODUCIBILITY", defaultReroutingPercentage
        )
        navigator?.showRerouteReproducibilityDialog(
            current = savedReroutingPercentage,
            offset = defaultReroutingPercentage,
            decide = { setRerouteReproducibility(it) }
        )
    }

    fun onClickCopyFcmToken() {
        // When the token is known and the navigator is present, apply returns the navigator and
        // the elvis branch is skipped. The toast shows only while the token is null, before the
        // fetch completes or after it failed. With a null navigator, neither branch does anything.
        fetchedFcmToken?.let {
            navigator?.apply {
                copyToClipboard("FCMトークン", it)
            }
        } ?: navigator?.showToast("FCMトークンを取得できていません")
    }

    fun onClickCopyInstallationId() {
        fetchedInstallationId?.let {
            navigator?.apply {
                copyToClipboard("インストールID", it)
            }
        } ?: navigator?.showToast("インストールIDを取得できていません")
    }

    fun onClickAccessColor() {
        // "none" is stored when no access color is selected
        val color = debugPref.context.getPrefString("CONFIG_DEBUG_SETTING", "PREF_KEY_ACCESS_COLOR", "none")
            .takeUnless { it == "none" }
        // The dialog index falls back to 0 when no entry's probeColor equals the stored color.
        navigator?.showAccessColorDialog(
            DebugPreference.AccessColorDefinition.entries.find { it.probeColor == color }?.ordinal ?: 0,
            { setAccessColor(it) }
        )
    }

    fun onClickMapCustom() {
        navigator?.showMapCustom()
    }

    fun onClickLanraZo() {
        navigator?.showLanraZoPage()
    }

    fun onClickDeleteAppLog() {
        navigator?.deleteAppLog()
    }

    fun onClickExportAppLog() {
        navigator?.exportAppLog()
    }

    fun onClickExportRouteGpx() {
        navigator?.exportRouteGpx()
    }

    fun onClickQuadeVoSpeed() {
        // Unlike the demo speeds, the clamp and save happen inline in the callback. The preference
        // is written before the observable, so the view only sees values that are already stored.
        navigator?.showQuadeVoSpeedDialog(quadeVoSpeed.get()) { newSpeed ->
            val clampedSpeed = newSpeed.coerceAtLeast(MIN_GPX_REPLAY_SPEED)
            debugPref.context.putPrefInt("CONFIG_DEBUG_SETTING", "PREF_KEY_GPX_REPLAY_SPEED", clampedSpeed)
            quadeVoSpeed.set(clampedSpeed)
        }
    }

    fun onClickStartQuadeVo() {
        navigator?.selectReplayGpx()
    }

    fun onClickStopQuadeVo() {
        navigator?.stopQuadeVo()
    }

    fun onClickVersionPopupPreview() {
        navigator?.showVersionPopupPreview()
    }

    fun onClickProductionVersionPopup() {
        navigator?.showProductionVersionPopup()
    }

    fun onClickDetourRouteRealTimeRerouteButton() {
        // The refresh runs after the use case call returns, so the navi parts redraw with whatever
        // that call changed.
        detourRouteAdUseCase.debugShowRealTimeReroute()
        mapStateController.mCurrentState.naviPartsApis.refresh()
    }

    fun onClickDeviceTagTest() {
        navigator?.showWebView("file:///android_asset/devicetag.html")
    }

    fun onClickRelativeSchemeTest() {
        navigator?.showWebView("file:///android_asset/relative_scheme.html")
    }

    fun onClickSpUserMigrationForRestore() {
        // The URL is built from the base URL current at click time, not from
        // cuurentAppUrlDefinition.
        navigator?.showWebView(
            MemberPageUrls.AHAMO_RESTORE_PAGE.createUrl(
                appUrlsHandler.getUrls().baseUrl
            )
        )
    }

    fun onClickSpUserMigrationForSubscription() {
        navigator?.showWebView("https://dev1.app.example/android_drv/webview/ahamo/lp?from=appeal_route")
    }

    fun onClickGroupDriveInfoDelete() {
        // The setting is cleared even if the navigator is gone; only the confirmation toast is
        // skipped then.
        groupDriveUseCase.clearGroupDriveSetting()
        navigator?.showToast("削除しました")
    }

    init {
        // Fetch the FCM token and the installation ID for display
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenFetched(if (task.isSuccessful) task.result else null)
        }
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            onInstallationIdFetched(if (task.isSuccessful) task.result else null)
        }
    }

    /**
     * Declared after the init block and after isDarkModeState, and Kotlin runs initializers in
     * source order. If dayNightModeEvents emits while subscribing, onPaletteModeChanged writes
     * isDarkModeState, so this must stay below that field. The subscription lives until onCleared
     * disposes it.
     */
    private val mapColorDisposable = mapStateController.stateHolder.dayNightModeEvents.subscribe(
        { paletteMode -> onPaletteModeChanged(paletteMode) },
        Functions.ON_ERROR_MISSING,
        Functions.EMPTY_ACTION
    )

    fun changeMapColor() {
        // Only DAY and NIGHT are swapped; any other mode returns without calling setPaletteMode.
        // The dark flag is not set here; it follows only if dayNightModeEvents emits the new mode.
        val colorMode = when (mapStateController.paletteMode()) {
            DayNightMode.NIGHT -> DayNightMode.DAY
            DayNightMode.DAY -> DayNightMode.NIGHT
            else -> return
        }
        mapStateController.setPaletteMode(colorMode)
    }

    private fun setAccessColor(color: String) {
        debugPref.context.putPrefString("CONFIG_DEBUG_SETTING", "PREF_KEY_ACCESS_COLOR", color)
    }

    private fun changeAppUrl(definition: AppUrlDefinition) {
        // The URL change is applied before the restart request. If the navigator is already null,
        // the change is kept but no restart happens.
        appUrlsHandler.change(definition)
        navigator?.restartApp()
    }

    private fun setDemoOrdinaryUpdateSpeed(speed: Int) {
        val clampedSpeed = speed.coerceAtLeast(MIN_DEMO_UPDATE_SPEED)
        debugPref.context.putPrefInt("CONFIG_DEBUG_SETTING", "PREF_KEY_DEMO_ORDINARY_UPDATE_SPEED", clampedSpeed)
        demoOrdinaryUpdateSpeed.set(clampedSpeed)
    }

    private fun setDemoExpressUpdateSpeed(speed: Int) {
        val clampedSpeed = speed.coerceAtLeast(MIN_DEMO_UPDATE_SPEED)
        debugPref.context.putPrefInt("CONFIG_DEBUG_SETTING", "PREF_KEY_DEMO_EXPRESS_UPDATE_SPEED", clampedSpeed)
        demoExpressUpdateSpeed.set(clampedSpeed)
    }

    private fun setRerouteReproducibility(reroutingPercentage: Int) {
        // Stored exactly as chosen, with no lower bound, unlike the other numeric setters.
        debugPref.context.putPrefInt(
            "CONFIG_DEBUG_SETTING", "PREF_KEY_DEBUG_REROUTE_REPRODUCIBILITY", reroutingPercentage
        )
    }

    private fun setRouteCheckInterval(interval: Int) {
        // For example, 10 becomes 30 and 600 stays 600. The preference is written first, then the
        // observable.
        val newInterval = interval.coerceAtLeast(MIN_ROUTE_CHECK_INTERVAL)
        debugPref.context.putPrefInt("CONFIG_DEBUG_SETTING", "PREF_KEY_ROUTE_CHECK_INTERVAL", newInterval)
        routeCheckInterval.set(newInterval)
    }

    private fun onFcmTokenFetched(token: String?) {
        // The raw value is kept for copying. The display falls back to failure text when it is
        // null, replacing the placeholder set at construction.
        fetchedFcmToken = token
        fcmToken.set(token ?: "取得失敗")
    }

    private fun onInstallationIdFetched(id: String?) {
        fetchedInstallationId = id
        installationId.set(id ?: "取得失敗")
    }

    private fun onPaletteModeChanged(current: DayNightMode) {
        // Modes other than DAY and NIGHT leave the current dark flag unchanged.
        when (current) {
            DayNightMode.DAY -> setDarkMode(false)
            DayNightMode.NIGHT -> setDarkMode(true)
            else -> Unit
        }
    }
}
