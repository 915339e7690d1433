/*
 * Draws the car map screen and keeps its template in step with guidance and ride mode. When
 * guidance or ride mode sends guide-view updates, the screen builds a NavigationTemplateBuilder,
 * and onGetTemplate returns its template. Otherwise onGetTemplate falls back to a plain template
 * with the normal action strip. Flows from manager.libra and manager.map are collected in the
 * lifecycle scope and change the builder, the ride-mode mirror or the current-button type, then
 * call updateTemplate to invalidate. The ride-mode flag read through FlagChecker is copied into
 * rideModeState and checked again on create and resume, where interrupted routes and ride mode are
 * also restored.
 */
package com.sysazo.auto.screen.navigation

import map.traffic.TrackingMode
import mapdisplay.NaviDisplaySettings
import settings.AutoSettingsProvider
import flag.FlagChecker
import autozoom.AutoZoomNaviHandler

import android.app.Application

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.HostException
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import displaysettings.DisplayInfo

import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.notification.AutoNavigationNotification
import com.sysazo.auto.notification.GuidanceNotificationStatus
import com.sysazo.auto.screen.menu.AddViaMenuScreen
import com.sysazo.auto.screen.settings.AutoSettingsScreen
import com.sysazo.auto.screen.trial.TrialCheckScreen
import com.sysazo.auto.utils.ScreenManagerExt.pushFromNavigation
import com.sysazo.auto.utils.safeLibraService

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import app.guidepoint.GuidanceInfo

import analytics.AnalyticsEventFactory
import app.analytics.AnalyticsLogger

import license.LicenseManager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 地図画面. 案内中・案内していない場合共通
 */
internal class NavigationScreen(
    carContext: CarContext,
    internal val manager: AutoManager
) : Screen(carContext), NavigationNavigator {

    /**
     * Local copy of FlagChecker's ride-mode flag, refreshed only through updateRideModeState;
     * onResume compares it with the flag to see whether ride mode must be started or stopped.
     */
    private enum class RideModeState {
        STARTED, STOPPED
    }

    /**
     * Picks which button takes the last slot of the map action strip: CURRENT while the map is not
     * tracking, otherwise the rotate-mode toggle that matches manager.map.mapRotateMode.
     */
    enum class CurrentButtonActionType {
        CURRENT, NORTH_UP, HEADING_UP
    }

    /**
     * Gives the screen the view-model factory from the singleton component; init looks it up
     * through the application context because the screen is built with a plain constructor.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NavigationScreenEntryPoint {

        fun viewModelFactory(): NavigationViewModelFactory
    }

    /**
     * Assigned in init before any flow or lifecycle callback can call getStatus.
     */
    private lateinit var viewModel: NavigationViewModel

    /**
     * Status of the guide point the last notification was built for; notifyGuideIfNeed replaces it
     * when the target index changes, so change detection restarts for each guide point.
     */
    private var guidanceNotificationStatus: GuidanceNotificationStatus? = null

    /**
     * Stays null on displays without auto zoom, which is why every use is null-safe.
     */
    internal var autoZoomNaviHandler: AutoZoomNaviHandler? = null

    /**
     * Non-null only after a guide-view update and until navigation ends or ride mode stops;
     * onGetTemplate and duringNavigation both decide by whether it exists.
     */
    internal var navigationTemplateBuilder: NavigationTemplateBuilder? = null

    /**
     * Computed at construction from the rotate mode, so it never starts as CURRENT; the
     * tracking-mode collector switches it to CURRENT later when tracking is NONE.
     */
    private var currentActionType = updateCurrentActionType()

    //ライドモードの状態管理用
    private var rideModeState = updateRideModeState()

    private val zoomInAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_zoomin))
        .setOnClickListener { manager.map.ntMap.zoomIn() }
        .build()
    private val zoomOutAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_zoomout))
        .setOnClickListener { manager.map.ntMap.zoomOut() }
        .build()
    /**
     * Takes the screen stack back to its root and logs the event.
     */
    private val menuAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_menu))
        .setOnClickListener {
            screenManager.popToRoot()
            AnalyticsLogger.logEvent("AA_Map_Top_Menu")
        }
        .build()
    private val settingsAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_navi_settings))
        .setOnClickListener {
            // The third argument is the same shouldPauseRideMode flag that addViaAction names, so
            // opening settings does not pause ride mode, while adding a via point does.
            screenManager.pushFromNavigation(
                AutoSettingsScreen(carContext, manager),
                manager,
                false
            )
        }
        .build()
    private val addViaAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_navi_via))
        .setOnClickListener {
            screenManager.pushFromNavigation(
                AddViaMenuScreen(carContext, manager),
                manager,
                shouldPauseRideMode = true
            )
        }
        .build()
    private val changeRoadAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_high_way))
        .setOnClickListener {
            manager.libra.changeRoadType()
            AnalyticsLogger.logEvent("AA_Navi_Highway_General")
        }
        .build()
    private val deleteRouteAction = Action.Builder()
        .setTitle(carContext.getString(R.string.label_delete_route))
        .setOnClickListener {
            // If safeLibraService is null nothing is stopped, but the event is still logged.
            safeLibraService?.stopNavigation()
            AnalyticsLogger.logEvent("AA_Navi_Stop_Navi")
        }
        .build()

    /**
     * ライドモード開始
     */
    private val startRideModeAction =
        Action.Builder()
            .setIcon(createCarIcon(carContext, R.drawable.ic_auto_stop))
            .setOnClickListener {
                // When ride mode is unavailable the flag is left unset and the toast shows the
                // reason, or an empty text if no reason is given.
                if (!manager.isRideModeEnable) {
                    //無効時
                    CarToast.makeText(
                        carContext, manager.notAvailableRideModeReason ?: "",
                        CarToast.LENGTH_SHORT
                    )
                        .show()
                    AnalyticsLogger.logEvent(
                        AnalyticsEventFactory.create(
                            "Button",
                            manager.notAvailableRideModeReasonForFA
                        )
                    )
                } else {
                    //有効時
                    FlagChecker.setRideMode(carContext, true)
                    // The flag is set first so that updateRideModeState returns STARTED;
                    // updateTemplate then swaps the normal strip's button to stopRideModeAction.
                    rideModeState = updateRideModeState()
                    manager.libra.startFollowRoadNavigation()
                    updateTemplate()
                    CarToast.makeText(carContext, R.string.dialog_auto_start, CarToast.LENGTH_SHORT)
                        .show()
                    AnalyticsLogger.logEvent("AA_Map_Top_RideMode_ON")
                }
            }
            .build()

    /**
     * ライドモード終了
     */
    private val stopRideModeAction =
        //ライドモード中
        Action.Builder()
            .setIcon(createCarIcon(carContext, R.drawable.ic_auto_start))
            .setOnClickListener {
                // No updateTemplate here: the template is refreshed when
                // onStoppedFollowRoadNavigation fires and onStoppedRideMode runs.
                FlagChecker.setRideMode(carContext, false)
                rideModeState = updateRideModeState()
                manager.libra.stopFollowRoadNavigation()
                AnalyticsLogger.logEvent("AA_Map_Top_RideMode_OFF")
            }
            .build()

    private val currentFabAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_navi))
        .setOnClickListener {
            // duringNavigation only checks that a guided template exists, so ride mode with
            // guide-view updates also takes this branch.
            if (duringNavigation()) {
                AnalyticsLogger.logEvent("AA_Navi_Current_Position")
            } else {
                AnalyticsLogger.logEvent("AA_Map_Top_Current_Position")
            }
            // Turning tracking back on makes onChangeTrackingMode emit a mode other than NONE,
            // which replaces this button with the rotate toggle.
            manager.map.setTracking(true)
        }
        .build()

    private val northUpAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_north_auto))
        .setOnClickListener {
            // updateCurrentAction reads mapRotateMode again, so the button shown follows the new
            // mode.
            manager.map.setMapRotateMode(false)
            updateCurrentAction()
        }
        .build()

    private val headingUpAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.ic_heading_auto))
        .setOnClickListener {
            manager.map.setMapRotateMode(true)
            updateCurrentAction()
        }
        .build()

    /**
     * Set by onResume and onPause; notifyGuideIfNeed makes notifications prominent only while this
     * is false.
     */
    private var isForeground: Boolean = true

    /**
     * Builds a new template on each call; if there is no builder, or it has no inner builder, the
     * plain template is used.
     */
    override fun onGetTemplate(): Template =
        navigationTemplateBuilder?.builder?.build() ?: createNormalTemplate()

    /**
     * Every collector runs in lifecycle.coroutineScope, so all of them are cancelled when the
     * screen's lifecycle is destroyed.
     */
    init {
        val applicationContext = carContext.applicationContext as Application
        val entryPoint = EntryPoints.get(
            applicationContext,
            NavigationScreenEntryPoint::class.java
        )
        // The factory receives this screen, which is also a NavigationNavigator.
        this.viewModel = entryPoint.viewModelFactory().create(this)
        manager.libra.apply {
            //案内開始時はライドモードを停止する
            onStartedNavigation
                .onEach {
                    // rideModeState and the flag stay as they are here, which lets
                    // onEndedNavigation restart ride mode after the route ends.
                    if (manager.libra.isFollowRoadNavigation()) {
                        manager.libra.stopFollowRoadNavigation()
                    }
                }
                .launchIn(lifecycle.coroutineScope)
            onEndedNavigation
                .onEach {
                    autoZoomNaviHandler?.stop()
                    navigationTemplateBuilder?.destroy()
                    // Clearing the builder makes onGetTemplate fall back to the normal template on
                    // the invalidate that follows.
                    navigationTemplateBuilder = null

                    updateTemplate()

                    //ライドモード開始中ならば案内終了後に自動的にライドモード再試行する
                    if (rideModeState == RideModeState.STARTED) {
                        manager.libra.startFollowRoadNavigation()
                    }
                }
                .launchIn(lifecycle.coroutineScope)
            onPausedNavigation.onEach {
                // AutoZoomNaviHandler に案内停止を通知する
                autoZoomNaviHandler?.stop()
            }.launchIn(lifecycle.coroutineScope)
            onUpdateGuideView
                .onEach { info ->
                    val guidanceInfo = info.first

                    // The non-null assertion at updateGuide means a null displacement throws and
                    // ends this collector.
                    val enginePosition = AutoSettingsProvider.getEngineDisplacement(carContext)

                    // Created lazily on the first update and reused after that; both strips are
                    // captured when the builder is created.
                    navigationTemplateBuilder =
                        navigationTemplateBuilder ?: NavigationTemplateBuilder(
                            carContext,
                            manager,
                            createNavigationActionStrip(),
                            createMapActionStrip()
                        )
                    navigationTemplateBuilder?.apply {

                        // The trailing lambda swaps in a fresh builder with new strips;
                        // updateGuide decides when to call it.
                        updateGuide(carContext, guidanceInfo, enginePosition!!) {
                            navigationTemplateBuilder = NavigationTemplateBuilder(
                                carContext,
                                this.manager,
                                createNavigationActionStrip(),
                                createMapActionStrip()
                            )
                        }
                    }

                    // The template is refreshed before the notification, so the car screen and the
                    // notification reflect the same guidanceInfo.
                    updateTemplate()
                    notifyGuideIfNeed(guidanceInfo)

                    // ↓自動ズームアウトの処理
                    // 案内なしのライドモード中はスキップ
                    if (manager.libra.isFollowRoadNavigation() && !manager.libra.isDuringNavigation()) return@onEach
                    // The target guide point's coordinates go to auto zoom; if there is no point
                    // for that index, the call is skipped.
                    val coordinates = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))
                    coordinates?.let {
                        autoZoomNaviHandler?.updateGuidePoint(carContext, it)
                    }
                }
                .launchIn(lifecycle.coroutineScope)
            //ライドモード開始
            onStartedFollowRoadNavigation
                .onEach {
                    // Shows the view model's status text on the map once ride mode starts.
                    manager.map.updateStatus(getStatus())
                }
                .launchIn(lifecycle.coroutineScope)
            //ライドモード終了
            onStoppedFollowRoadNavigation
                .onEach {
                    onStoppedRideMode()
                }
                .launchIn(lifecycle.coroutineScope)
        }
        // For example, when the user pans and tracking becomes NONE, the last map button becomes
        // currentFabAction; after tracking resumes it shows the rotate toggle again.
        manager.map.onChangeTrackingMode
            .onEach { mode ->
                currentActionType = if (mode == TrackingMode.NONE) {
                    CurrentButtonActionType.CURRENT
                } else {
                    updateCurrentActionType()
                }

                // Both the guided builder's map strip and the plain template (through invalidate)
                // are rebuilt from currentActionType.
                navigationTemplateBuilder?.updateMapAction(createMapActionStrip())
                updateTemplate()
            }
            .launchIn(lifecycle.coroutineScope)
        // Initial sync of the map button with the rotate mode, plus a first invalidate.
        updateCurrentAction()
        // A Screen marker that lets code elsewhere pop the stack back to this screen by name.
        setMarker("navigation")
        // Auto zoom is created only when the display supports it, and it starts right away.
        if (DisplayInfo.of(carContext).isAutoZoomAvailable()) {
            autoZoomNaviHandler = AutoZoomNaviHandler(manager.map).also {
                it.start()
            }
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                manager.map.setTracking(true)
                // A restored route resumes only with a valid license; without one,
                // TrialCheckScreen is pushed instead.
                if (manager.libra.hasRestorationRouteSection()) {
                    //復元経路がある場合、ライセンスの認証が完了したタイミングで案内を復帰させる
                    if (LicenseManager.getInstance().isLicensed()) {
                        manager.libra.restartNavigationIfNeed()
                    } else {
                        //ライセンス未認証の場合はトライアル確認画面へ遷移する
                        screenManager.pushFromNavigation(
                            TrialCheckScreen(carContext, manager, null), manager, false
                        )
                    }
                }
                //ライドモードの前回状態を復帰する
                if (FlagChecker.isRideMode(carContext)) {
                    // Clearing the flag stops later launches from trying again; rideModeState,
                    // read from the old flag at construction, is still STARTED, and the onResume
                    // that follows sees the cleared flag and calls stopFollowRoadNavigation.
                    if (!manager.isRideModeEnable) {
                        //無効時
                        CarToast.makeText(
                            carContext, manager.notAvailableRideModeReason ?: "",
                            CarToast.LENGTH_SHORT
                        )
                            .show()
                        FlagChecker.setRideMode(carContext, false)
                        AnalyticsLogger.logEvent(
                            AnalyticsEventFactory.create(
                                "StartUp",
                                manager.notAvailableRideModeReasonForFA
                            )
                        )
                    } else {
                        //有効時
                        //ライドモード開始中の場合はライドモードを有効化する
                        manager.libra.startFollowRoadNavigation()
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                //ライドモード中の場合はライドモードを停止する
                if (manager.libra.isFollowRoadNavigation()) {
                    // Only follow-road is stopped; the flag stays set, so the next onCreate tries
                    // ride mode again.
                    manager.libra.stopFollowRoadNavigation()
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                isForeground = true
                // rideMode開始中の場合はライドモードを有効化する
                if (FlagChecker.isRideMode(carContext)) {
                    // Brings the local state in line when the flag was set while this screen was
                    // not resumed; the template is refreshed before following starts.
                    if (rideModeState == RideModeState.STOPPED) {
                        CarToast.makeText(carContext, R.string.dialog_auto_start, CarToast.LENGTH_SHORT).show()
                        rideModeState = updateRideModeState()
                        updateTemplate()
                        manager.libra.startFollowRoadNavigation()
                    }
                } else {
                    // ライドモードが無効化されていた場合は停止する
                    if (rideModeState == RideModeState.STARTED) {
                        // No updateTemplate here, because onStoppedRideMode refreshes the template
                        // when the stop event arrives.
                        rideModeState = updateRideModeState()
                        manager.libra.stopFollowRoadNavigation()
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                isForeground = false
            }
        })
    }

    /**
     * Returns a new strip on each call: pan, zoom in, zoom out, and the button chosen by
     * currentActionType.
     */
    internal fun createMapActionStrip(): ActionStrip {
        return ActionStrip.Builder().apply {
            addAction(Action.PAN)
            addAction(zoomInAction)
            addAction(zoomOutAction)
            addAction(
                when (currentActionType) {
                    CurrentButtonActionType.CURRENT -> currentFabAction
                    CurrentButtonActionType.NORTH_UP -> northUpAction
                    CurrentButtonActionType.HEADING_UP -> headingUpAction
                }
            )
        }.build()
    }

    /**
     * The last slot is delete-route while guiding; otherwise it is stop-ride-mode, since the
     * guided builder also exists during ride mode.
     */
    internal fun createNavigationActionStrip(): ActionStrip =
        ActionStrip.Builder().apply {
            addAction(settingsAction)
            addAction(addViaAction)
            addAction(changeRoadAction)
            addAction(
                if (manager.libra.isDuringNavigation()) {
                    deleteRouteAction
                } else {
                    stopRideModeAction
                }
            )
        }.build()

    /**
     * 通常時のActionStrip
     */
    private fun createNormalAction(): ActionStrip =
        ActionStrip.Builder().apply {
            // The last slot toggles ride mode according to rideModeState, not according to libra's
            // follow-road state.
            addAction(settingsAction)
            addAction(menuAction)
            addAction(
                when (rideModeState) {
                    RideModeState.STARTED -> stopRideModeAction
                    RideModeState.STOPPED -> startRideModeAction
                }
            )
        }.build()

    /**
     * 通常状態のTemplate生成
     */
    private fun createNormalTemplate() =
        NavigationTemplate.Builder()
            .setActionStrip(createNormalAction())
            .setMapActionStrip(createMapActionStrip())
            .build()

    /**
     * Builds a throwaway template only to check that a guided one can be produced.
     */
    private fun duringNavigation(): Boolean {
        return navigationTemplateBuilder?.builder?.build() != null
    }

    /**
     * ステータス取得
     */
    private fun getStatus(): String {
        // status is used as a string resource id; a null status gives an empty text.
        return viewModel.status?.let { carContext.getString(it.toInt()) } ?: ""
    }

    internal fun notifyGuideIfNeed(guidanceInfo: GuidanceInfo) {
        val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        // A new target index (including the first call, when the status is null) starts a fresh
        // status, so updates are only compared within one guide point.
        if (guidanceNotificationStatus?.targetGpIndex != targetIndex) {
            guidanceNotificationStatus =
                GuidanceNotificationStatus(targetIndex)
        }
        guidanceNotificationStatus?.apply {
            // For example, an update that arrives while the screen is in the background with
            // isUpdated true is posted prominently; in the foreground, or with no change, it is
            // posted quietly.
            val isUpdated = updateStatus(guidanceInfo)
            // 案内情報が更新され、バックグラウンドの場合のみ通知を目立たせる
            carContext.let {
                AutoNavigationNotification.notifyGuidance(
                    it,
                    guidanceInfo,
                    !isForeground && isUpdated,
                    it.getString(R.string.auto_notification_button_see_details)
                )
            }
        }
    }

    /**
     * ライドモード終了
     */
    private fun onStoppedRideMode() {
        // ステータスを空にする
        manager.map.updateStatus("")
        // Undoes everything ride mode set up: status, auto zoom, guided builder and ride-mode
        // marker, then falls back to the normal template.
        autoZoomNaviHandler?.stop()
        //デフォルトに戻す
        navigationTemplateBuilder?.destroy()
        navigationTemplateBuilder = null
        //ライドモードのマーカーを削除する
        manager.map.removeRideModeMarker()

        updateTemplate()
    }

    private fun updateCurrentAction() {
        currentActionType = updateCurrentActionType()
        navigationTemplateBuilder?.updateMapAction(createMapActionStrip())

        updateTemplate()
    }

    /**
     * The when covers both rotate modes, so it never returns CURRENT.
     */
    private fun updateCurrentActionType(): CurrentButtonActionType {
        return when (manager.map.mapRotateMode) {
            NaviDisplaySettings.MapRotateMode.HEADING_UP -> CurrentButtonActionType.HEADING_UP
            NaviDisplaySettings.MapRotateMode.NORTH_UP -> CurrentButtonActionType.NORTH_UP
        }
    }

    /**
     * Reads the current flag each time, so callers must change the flag first.
     */
    private fun updateRideModeState(): RideModeState =
        if (FlagChecker.isRideMode(carContext)) {
            RideModeState.STARTED
        } else {
            RideModeState.STOPPED
        }

    /**
     * invalidate can throw HostException; it is swallowed so flow collectors and click handlers
     * keep running, and that refresh is simply skipped.
     */
    internal fun updateTemplate() {
        try {
            invalidate()
        } catch (ignore: HostException) {
            //nop
        }
    }
}
