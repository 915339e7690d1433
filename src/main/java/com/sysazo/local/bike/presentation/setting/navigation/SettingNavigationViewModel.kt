/*
 * Backs a navigation settings screen with data-binding observables that mirror the stored
 * settings. The init block loads each toggle's saved value into checkedMap and each choice setting
 * into its observable field. A toggle click writes the inverted value to the matching use case and
 * then into checkedMap, so the screen and storage stay in step. Member-gated actions ask
 * memberUseCase on every click and send non-members to the member page through the navigator.
 * Dialog results come back through setter methods that update both the field and the use case.
 */
package com.sysazo.local.bike.presentation.setting.navigation

import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import navi.ArrivalTimeTarget
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.setting.BackgroundNavigation
import com.sysazo.local.bike.data.setting.ViaPointSkip
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableField
import app.map.control.MapController
import app.tts.TtsSession

class SettingNavigationViewModel(
    navigator : SettingNavigationNavigator?,
    private val naviSettingUseCase: NavigationSettingUseCase,
    private val appSettingUseCase: ApplicationSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private val dataSettingUseCase: DataSettingUseCase,
    private val appUrls: AppUrls,
    private val mapStateController: MapController,
) : ToolbarViewModel(navigator) {

    /**
     * Kept as a mutable private copy so onCleared can null it; the same instance also goes to
     * ToolbarViewModel's constructor.
     */
    private var navigator: SettingNavigationNavigator? = navigator

    private fun sendFirebaseAnalytics(value : String) {
        // Logs a select-content event under a fixed category string for this screen; the only
        // caller is the highway guide list toggle.
        AnalyticsLogger.logSelectContent("ナビゲーション設定", value)
    }


    fun onClickSetting(key: String) {

        // 状態の取得・反映
        val checked = checkedMap[key]
        // A key with no entry in checkedMap returns here and nothing changes. The init block fills
        // an entry for every key constant, so in practice only an unknown key stops here.
        val isOn : Boolean = checked ?: return

        // Each branch stores the inverted value before updating checkedMap. For example,
        // GUIDANCE_MUTE at false calls setGuidanceMute(true), and the map becomes true. There is
        // no else branch, so a key that has a map entry but no branch would change nothing.
        when (key) {
            GUIDANCE_MUTE -> {
                naviSettingUseCase.setGuidanceMute(!isOn)
                checkedMap[key] = !isOn
            }
            INTERSECTION_AUTO_ZOOM -> {
                naviSettingUseCase.setIntersectionAutoZoom(!isOn)
                checkedMap[key] = !isOn
            }
            HIGHWAY_SHOW_GUIDE_LIST -> {
                naviSettingUseCase.setAutoGuideListOnHighway(!isOn)
                checkedMap[key] = !isOn
                // The map is read after the assignment, so the event is logged only when the
                // toggle goes from on to off.
                if (checkedMap[key] == false) sendFirebaseAnalytics("高速進入時モード切替OFF")
            }
            CURRENT_TIME -> {
                naviSettingUseCase.setShowCurrentTime(!isOn)
                checkedMap[key] = !isOn
            }
            DISPLAY_CURRENT_SPEED -> {
                naviSettingUseCase.setDisplayCurrentSpeed(!isOn)
                checkedMap[key] = !isOn
            }
            MUSIC_MUTE -> {
                // This setting is owned by appSettingUseCase, unlike the other toggles, and is
                // read from the same use case in init.
                appSettingUseCase.setMusicVolumeMute(!isOn)
                checkedMap[key] = !isOn
            }
            AUTO_REROUTE -> {
                naviSettingUseCase.setAutoReroute(!isOn)
                checkedMap[key] = !isOn
            }
            REAL_TIME_REROUTE -> {
                // Asks memberUseCase on each click, like the other member-gated actions. A
                // non-member is sent to the member page, and neither the setting nor checkedMap
                // changes.
                if (!memberUseCase.isMember) {
                    navigator?.showMemberPage(MemberPageInductionType.REALTIME_REROUTE)
                } else {
                    naviSettingUseCase.setRealTimeReroute(!isOn)
                    checkedMap[key] = !isOn
                }
            }
            DESTINATION_DIRECTION -> {
                naviSettingUseCase.setDestinationDirection(!isOn)
                checkedMap[key] = !isOn
            }
            INTERSECTION_GUIDE_IMAGE -> {
                naviSettingUseCase.setIntersectionGuideImage(!isOn)
                checkedMap[key] = !isOn
            }
            TRAVEL_LOG_WITH_NAVIGATION -> {
                naviSettingUseCase.setDorveRenWithNavigation(!isOn)
                checkedMap[key] = !isOn
            }
            AUTO_SWITCH_RIDE_MODE -> {
                naviSettingUseCase.setAutoSwitchRideMode(!isOn)
                checkedMap[key] = !isOn
            }
            VELOCITY_TUNING -> {
                naviSettingUseCase.setGuidanceVelocityTuning(!isOn)
                checkedMap[key] = !isOn
            }
            VIBRATION -> {
                naviSettingUseCase.setVibration(!isOn)
                checkedMap[key] = !isOn
            }
        }
    }

    /**
     * Returns a new lambda that captures the key, so a binding can hold a no-argument callback for
     * one toggle.
     */
    fun onToggleHandler(key: String): () -> Unit = { onClickSetting(key) }

    fun onClickLimitSpeedGuide() {
        // Asks memberUseCase on each click rather than reading the isMember field, so the check
        // uses the current membership state.
        if (memberUseCase.isMember) {
            navigator?.showVelocitySetting()
        } else {
            navigator?.showMemberPage(MemberPageInductionType.OVER_SPEED)
        }
    }

    val checkedMap: ObservableArrayMap<String, Boolean> = ObservableArrayMap()

    /**
     * A snapshot taken at construction. Nothing in this class updates it later, while the click
     * handlers ask memberUseCase directly.
     */
    val isMember: ObservableBoolean = ObservableBoolean(memberUseCase.isMember)

    /**
     * Runs with the slider's final value. The new volume is stored and mirrored into guideVolume,
     * and then a sample TTS message plays so the user hears the chosen level.
     */
    fun onVolumeStopTrackingTouch(progress: Int) {
        naviSettingUseCase.setGuidanceVolume(progress)
        guideVolume.set(progress)
        mapStateController.playTtsMessage(
            R.string.setting_navigation_guidance_volume_tts,
            5,
            TtsSession.MediaType2.NONE
        )
    }

    /**
     * DEFAULT only holds until init replaces it with the stored value.
     */
    val backgroundNavigation: ObservableField<BackgroundNavigation> =
        ObservableField(BackgroundNavigation.DEFAULT)

    fun onClickBackgroundNavigation() {
        if (memberUseCase.isMember) {
            // Passes the current value so the dialog can show which option is selected.
            navigator?.showBackgroundNavigationDialog(backgroundNavigation.get())
        } else {
            navigator?.showMemberPage(MemberPageInductionType.ROUTE_GUIDE)
        }
    }

    fun onClickGuidanceDetail() {
        navigator?.showGuidanceSettingDetail()
    }

    val viaPointSkip: ObservableField<ViaPointSkip> = ObservableField(ViaPointSkip.CONFIRM)

    /**
     * Takes the option chosen in the via-point dialog. The observable is set first so the screen
     * updates, and then the value is saved.
     */
    fun setViaPointSkipSetting(setting: ViaPointSkip) {
        viaPointSkip.set(setting)
        naviSettingUseCase.setViaPointSkip(setting)
    }

    fun onClickViaPointSkip() {
        navigator?.showViaPointSkipDialog(viaPointSkip.get())
    }

    /**
     * GOAL is replaced in init by the stored target.
     */
    val arrivalTimeTarget: ObservableField<ArrivalTimeTarget> =
        ObservableField(ArrivalTimeTarget.GOAL)

    /**
     * Takes the result of the arrival time dialog and updates both the field and the saved
     * setting.
     */
    fun setArrivalTimeTargetSetting(setting: ArrivalTimeTarget) {
        arrivalTimeTarget.set(setting)
        naviSettingUseCase.setArrivalTimeTarget(setting)
    }

    fun onClickArrivalTimeTarget() {
        navigator?.showArrivalTimeTargetDialog(arrivalTimeTarget.get())
    }

    /**
     * Takes the result of the background navigation dialog; the dialog is reached only by members
     * through onClickBackgroundNavigation.
     */
    fun setBackGroundNavigation(setting: BackgroundNavigation) {
        backgroundNavigation.set(setting)
        naviSettingUseCase.setBackgroundNavigation(setting)
    }

    /**
     * Starts as Success and is not changed anywhere in this class.
     */
    val searchStatus: ObservableField<SearchStatus> =
        ObservableField(SearchStatus.Success)

    /**
     * Read once when the view model is built. After that, onVolumeStopTrackingTouch keeps it in
     * step with the saved volume.
     */
    val guideVolume: ObservableInt = ObservableInt(naviSettingUseCase.getGuidanceVolume())

    /**
     * Kotlin runs property initializers and init blocks in the order they are written. This block
     * therefore has to stay below checkedMap, backgroundNavigation, viaPointSkip and
     * arrivalTimeTarget, or those would still be uninitialized when it uses them.
     */
    init {

        // SettingNavigation Sub Items
        checkedMap[GUIDANCE_MUTE] = naviSettingUseCase.isGuidanceMute()
        checkedMap[MUSIC_MUTE] = appSettingUseCase.isMusicVolumeMute()
        checkedMap[REAL_TIME_REROUTE] = naviSettingUseCase.isRealTimeReroute()
        checkedMap[AUTO_REROUTE] = naviSettingUseCase.isAutoReroute()
        checkedMap[INTERSECTION_AUTO_ZOOM] = naviSettingUseCase.isIntersectionAutoZoom()
        checkedMap[HIGHWAY_SHOW_GUIDE_LIST] = naviSettingUseCase.isAutoGuideListOnHighway()
        checkedMap[DESTINATION_DIRECTION] = naviSettingUseCase.isDestinationDirection()
        checkedMap[CURRENT_TIME] = naviSettingUseCase.isShowCurrentTime()
        checkedMap[DISPLAY_CURRENT_SPEED] = naviSettingUseCase.isShowDisplayCurrentSpeed()
        checkedMap[VIBRATION] = naviSettingUseCase.isVibration()
        checkedMap[VELOCITY_TUNING] = naviSettingUseCase.isGuidanceVelocityTuning()
        checkedMap[INTERSECTION_GUIDE_IMAGE] = naviSettingUseCase.isIntersectionGuideImage()
        checkedMap[TRAVEL_LOG_WITH_NAVIGATION] = naviSettingUseCase.isDorveRenWithNavigation()
        checkedMap[AUTO_SWITCH_RIDE_MODE] = naviSettingUseCase.isAutoSwitchRideMode()
        backgroundNavigation.set(naviSettingUseCase.getBackgroundNavigation())
        viaPointSkip.set(naviSettingUseCase.getViaPointSkip())
        arrivalTimeTarget.set(naviSettingUseCase.getArrivalTimeTarget())
    }

    override fun onCleared() {
        super.onCleared()
        // After this, every navigator?. call in the click handlers does nothing, and the view
        // model no longer holds a reference to the navigator.
        this.navigator = null
    }

    /**
     * Each string is both a checkedMap key and a when label in onClickSetting. A new toggle needs
     * a constant here, a line in init and a branch there.
     */
    companion object {
        private const val GUIDANCE_MUTE = "GUIDANCE_MUTE"
        private const val MUSIC_MUTE = "MUSIC_MUTE"
        private const val REAL_TIME_REROUTE = "REAL_TIME_REROUTE"
        private const val AUTO_REROUTE = "AUTO_REROUTE"
        private const val INTERSECTION_AUTO_ZOOM = "INTERSECTION_AUTO_ZOOM"
        private const val HIGHWAY_SHOW_GUIDE_LIST = "HIGHWAY_SHOW_GUIDE_LIST"
        private const val DESTINATION_DIRECTION = "DESTINATION_DIRECTION"
        private const val CURRENT_TIME = "CURRENT_TIME"
        private const val DISPLAY_CURRENT_SPEED = "DISPLAY_CURRENT_SPEED"
        private const val VIBRATION = "VIBRATION"
        private const val VELOCITY_TUNING = "VELOCITY_TUNING"
        private const val INTERSECTION_GUIDE_IMAGE = "INTERSECTION_GUIDE_IMAGE"
        private const val TRAVEL_LOG_WITH_NAVIGATION = "TRAVEL_LOG_WITH_NAVIGATION"
        private const val AUTO_SWITCH_RIDE_MODE = "AUTO_SWITCH_RIDE_MODE"
    }
}
