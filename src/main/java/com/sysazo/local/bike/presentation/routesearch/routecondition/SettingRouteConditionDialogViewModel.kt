/*
 * Backs a route-condition dialog by loading stored route settings from RouteSettingUseCase into
 * observable fields and a string-keyed checkedMap of toggles, letting clicks change or refuse
 * those toggles, and writing everything back in onSelected. The positive button starts disabled,
 * each accepted edit enables it, and onSelected does nothing until then. Opening a sub-dialog
 * first runs onSelected(false) so pending edits are saved before the navigator takes over.
 * Reactive save calls are held in a CompositeDisposable that onCleared disposes, and it also drops
 * the navigator.
 */
package com.sysazo.local.bike.presentation.routesearch.routecondition

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.setting.AlongsideOptionType
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.setting.ChargeDivision
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase

import androidx.databinding.ObservableField
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableArrayMap

import app.map.control.MapController

import app.settings.RoadType

class SettingRouteConditionDialogViewModel(
    var navigator: SettingRouteConditionDialogNavigator?,
    private val routeSettingUseCase: RouteSettingUseCase,
    val memberUseCase: MemberUseCase,
    val isResearch: Boolean,
    val mapStateController: MapController
) : ViewModel() {

    /**
     * Speed read at load time; updateMaxSpeedIfNeed compares the bound value against it so an
     * unchanged speed is not written back.
     */
    private var lastSavedOrdinaryMaxSpeed: Int = 0

    private var lastSavedHighwayMaxSpeed: Int = 0


    //OrdinaryMaxSpeed
    val ordinaryMaxSpeedInt: ObservableInt = ObservableInt()

    /**
     * The ordinary limits give a seekbar range of 60 - 20 = 40 steps; the highway limits below
     * give 100 - 40 = 60.
     */
    val ordinaryLowerLimit: ObservableInt = ObservableInt(20)

    val ordinaryUpperLimit: ObservableInt = ObservableInt(60)

    //HighwayMaxSpeed
    val highwayMaxSpeedInt: ObservableInt = ObservableInt()

    val highwayLowerLimit: ObservableInt = ObservableInt(40)

    val highwayUpperLimit: ObservableInt = ObservableInt(100)

    /**
     * The seekbar progress and max are offsets from the lower limit, not speeds;
     * onMaxSpeedValueChanged adds the limit back.
     */
    val ordinaryMaxSpeedSeekbarProgress: ObservableInt = ObservableInt()

    val ordinaryMaxSpeedSeekbarMax: ObservableInt = ObservableInt()

    val highwayMaxSpeedSeekbarProgress: ObservableInt = ObservableInt()

    val highwayMaxSpeedSeekbarMax: ObservableInt = ObservableInt()

    val isAvailableDangerousGoods: ObservableBoolean = ObservableBoolean(false)

    /**
     * String resource for the positive button, chosen once from isResearch.
     */
    val positiveText = if (isResearch) R.string.research else R.string.ok

    /**
     * Gates onSelected: nothing is saved until some edit has set this to true.
     */
    val isEnablePositiveBtn = ObservableBoolean(false)

    val carType: ObservableField<CarType> = ObservableField(CarType.BIKE_400)

    val chargeDivision: ObservableField<ChargeDivision> = ObservableField(ChargeDivision.BIKE)

    val alongsideOption: ObservableField<AlongsideOptionType> =
        ObservableField(AlongsideOptionType.NONE)

    /**
     * Keys are the companion constants; onClickCheckBoxSetting ignores any key that has no entry
     * here.
     */
    val checkedMap: ObservableArrayMap<String, Boolean> = ObservableArrayMap()

    val isEnableBackRoad = ObservableBoolean(true)

    val isEnableUseSmartIc: ObservableBoolean = ObservableBoolean(true)

    val userCarName = ObservableField<String?>()

    val priorities = ObservableArrayList<Int>()

    private val disposables = CompositeDisposable()

    init {
        checkedMap[JAM_AVOIDANCE] =
            routeSettingUseCase.isUseJamAvoidance
        val isUseEtc = routeSettingUseCase.isUseEtc()
        checkedMap[ETC] = isUseEtc
        checkedMap[SMART_IC] = routeSettingUseCase.isUseSmartIc()
        // Smart IC can only be toggled when ETC is checked and isActiveUseEtc reports true.
        isEnableUseSmartIc.set(isUseEtc && routeSettingUseCase.isActiveUseEtc())
        checkedMap[FERRY] = routeSettingUseCase.isUseFerry
        checkedMap[TANDEM] = routeSettingUseCase.isUseTandem
        val carType = routeSettingUseCase.carType
        this.carType.set(carType)

        // A null answer from isActiveBackRoad is treated as enabled; when disabled, the box is
        // shown checked regardless of the stored value.
        isEnableBackRoad.set(carType.isActiveBackRoad() ?: true)
        checkedMap[BACK_ROAD_AVOIDANCE] =
            if (isEnableBackRoad.get()) routeSettingUseCase.isUseBackRoadAvoidance else true
        chargeDivision.set(routeSettingUseCase.getChargeDivision())
        userCarName.set(null)

        // Collects short-name resource ids in stored order, dropping AVOID_CONGESTION for
        // non-members.
        routeSettingUseCase.routeVariationSetting.forEach {
            if (it == RoutePriority.AVOID_CONGESTION && !memberUseCase.isMember) return@forEach
            priorities.add(it.shortNameResId)
        }

        alongsideOption.set(routeSettingUseCase.searchAlongSide)
        initMaxSpeed()
        isAvailableDangerousGoods.set(false)

        // Availability is set to false just above, so this box starts unchecked whatever value is
        // stored.
        checkedMap[DANGEROUS_GOODS] = isAvailableDangerousGoods.get() && routeSettingUseCase.isUseDangerousGoods
        checkedMap[START_LEFT_SIDE] = routeSettingUseCase.isStartLeftSideEnabled
    }

    private fun enablePositiveButton() {
        isEnablePositiveBtn.set(true)
    }

    private fun initMaxSpeed() {
        lastSavedOrdinaryMaxSpeed = routeSettingUseCase.getMaxSpeed(RoadType.ORDINARY)
        ordinaryMaxSpeedInt.set(lastSavedOrdinaryMaxSpeed)

        lastSavedHighwayMaxSpeed = routeSettingUseCase.getMaxSpeed(RoadType.HIGHWAY)
        highwayMaxSpeedInt.set(lastSavedHighwayMaxSpeed)

        //シークバーは下限値からの差分で表示する
        ordinaryMaxSpeedSeekbarMax.set(ordinaryUpperLimit.get() - ordinaryLowerLimit.get())
        // Example: a stored ordinary speed of 45 gives progress 45 - 20 = 25 out of 40.
        ordinaryMaxSpeedSeekbarProgress.set(ordinaryMaxSpeedInt.get() - ordinaryLowerLimit.get())

        highwayMaxSpeedSeekbarMax.set(highwayUpperLimit.get() - highwayLowerLimit.get())
        // Example: a stored highway speed of 80 gives progress 80 - 40 = 40 out of 60.
        highwayMaxSpeedSeekbarProgress.set(highwayMaxSpeedInt.get() - highwayLowerLimit.get())
    }

    private fun updateMaxSpeedIfNeed() {
        val ordinaryBindingValue = ordinaryMaxSpeedInt.get()
        if (lastSavedOrdinaryMaxSpeed != ordinaryBindingValue) {
            routeSettingUseCase.updateMaxSpeed(ordinaryBindingValue, RoadType.ORDINARY)
        }

        val highwayBindingValue = highwayMaxSpeedInt.get()
        if (lastSavedHighwayMaxSpeed != highwayBindingValue) {
            routeSettingUseCase.updateMaxSpeed(highwayBindingValue, RoadType.HIGHWAY)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing also cancels any save subscriptions from onSelected that are still pending.
        disposables.dispose()
        navigator = null
    }

    fun onClickAlongsideOption() {
        enablePositiveButton()
        // The button is enabled first, so this call always saves the current edits; passing false
        // tells the navigator not to search again right away.
        onSelected(false)
        navigator?.showSelectAlongsideOptionDialog()
    }

    fun onClickCancel() {
        navigator?.onClickCancel()
    }

    fun onClickCarType() {
        enablePositiveButton()
        onSelected(false)
        navigator?.showSelectCarTypeDialog()
    }

    fun onClickChargeDivision() {
        enablePositiveButton()
        onSelected(false)
        navigator?.showSelectChargeDivisionDialog()
    }

    fun onClickCheckBoxSetting(key: String) {
        // condition is the value before the click.
        val condition = checkedMap[key] ?: return
        when (key) {
            JAM_AVOIDANCE -> {
                if (!memberUseCase.isMember) {
                    navigator?.showMemberPage(MemberPageInductionType.VICS_CONSIDERATION)
                    return
                }
            }

            BACK_ROAD_AVOIDANCE -> {
                if (!isEnableBackRoad.get()) {
                    navigator?.showToast(R.string.setting_route_condition_enable_back_road_message)
                    return
                }
            }

            ETC -> {
                // Since condition is the old ETC value, !condition is the new one, so Smart IC
                // becomes togglable only when ETC is being switched on and is active; the Smart IC
                // value itself is left as it is.
                isEnableUseSmartIc.set(!condition && routeSettingUseCase.isActiveUseEtc())
            }

            SMART_IC -> {
                // Compared with false so that a missing ETC entry does not block the toggle.
                if (checkedMap[ETC] == false) {
                    navigator?.showToast(R.string.setting_route_condition_smart_ic_alert_message)
                    return
                }
                if (!routeSettingUseCase.isActiveUseEtc()) {
                    navigator?.showToast(R.string.setting_route_condition_smart_ic_alert_message_for_not_use_mycar)
                    return
                }
            }

            DANGEROUS_GOODS -> {
                if (!memberUseCase.isPlusMember) {
                    navigator?.showMemberCourseIntroductionPage(
                        MemberCoursePageType.PLUS,
                        MemberPageInductionType.SETTING_ROUTE_CONDITION_DANGER_DANGEROUS_GOODS
                    )
                    return
                }
            }
        }
        // Only reached when no guard returned, so refused clicks neither flip the box nor enable
        // the button.
        checkedMap[key] = !condition
        enablePositiveButton()
    }

    fun onClickRoutePriority() {
        enablePositiveButton()
        onSelected(false)
        navigator?.showSelectRoutePriorityDialog()
    }

    fun onMaxSpeedValueChanged(
        progress: Int,
        roadType: RoadType,
        fromUser: Boolean
    ) {
        // Progress set from code, such as the initial offset, is ignored so that it does not
        // enable the button.
        if (!fromUser) return

        val lowerLimit: Int = when (roadType) {
            RoadType.ORDINARY -> ordinaryLowerLimit.get()
            RoadType.HIGHWAY -> highwayLowerLimit.get()
        }

        // Example: highway progress 30 becomes 30 + 40 = 70.
        val newValue = progress + lowerLimit
        when (roadType) {
            RoadType.ORDINARY -> ordinaryMaxSpeedInt.set(newValue)
            RoadType.HIGHWAY -> highwayMaxSpeedInt.set(newValue)
        }

        enablePositiveButton()
    }

    fun onSelected(isResearchSoon: Boolean = true) {
        // Does nothing while the button is disabled, so dialogs opened without edits save nothing.
        if (!isEnablePositiveBtn.get()) return

        // A null field falls back to the same default that the field starts with.
        routeSettingUseCase.carType = carType.get() ?: CarType.BIKE_400
        routeSettingUseCase.setChargeDivision(chargeDivision.get() ?: ChargeDivision.BIKE)
        routeSettingUseCase.searchAlongSide = alongsideOption.get() ?: AlongsideOptionType.NONE

        checkedMap.forEach { (key, value) ->
            when (key) {
                TANDEM -> {
                    // Subscribed with no handlers; the disposable is kept so onCleared can cancel
                    // it.
                    disposables.add(routeSettingUseCase.setUseTandem(value).subscribe())
                }

                JAM_AVOIDANCE -> {
                    // Jam avoidance is only written for members, matching the click guard that
                    // refuses the toggle for everyone else.
                    if (memberUseCase.isMember) {
                        disposables.add(routeSettingUseCase.setUseJamAvoidance(value).subscribe())
                    }
                }

                START_LEFT_SIDE -> {
                    routeSettingUseCase.setStartLeftSideEnabled(value)
                }

                BACK_ROAD_AVOIDANCE -> {
                    routeSettingUseCase.setUseBackRoadAvoidance(value)
                }

                ETC -> {
                    disposables.add(routeSettingUseCase.setUseEtc(value).subscribe())
                }

                FERRY -> {
                    disposables.add(routeSettingUseCase.setUseFerry(value).subscribe())
                }

                SMART_IC -> {
                    disposables.add(routeSettingUseCase.setUseSmartIc(value).subscribe())
                }

                DANGEROUS_GOODS -> {
                    // Saved only while the option is available, so the unavailable box never
                    // overwrites the stored value.
                    if (isAvailableDangerousGoods.get()) {
                        disposables.add(routeSettingUseCase.saveUseDangerousGoods(value).subscribe())
                    }
                }
            }
        }

        // Speeds are saved, then the map positioning state is refreshed, and the navigator is
        // notified last, after these settings calls have been made.
        updateMaxSpeedIfNeed()
        mapStateController.refreshPositioningState()
        navigator?.selectedSetting(isResearchSoon)
    }

    /**
     * Wraps the toggle in a no-argument lambda so a binding can call it later with the key bound
     * now.
     */
    fun onToggleHandler(key: String): () -> Unit = {
        onClickCheckBoxSetting(key)
    }

    /**
     * Keys used for checkedMap entries.
     */
    companion object {
        private const val JAM_AVOIDANCE = "JAM_AVOIDANCE"
        private const val ETC = "ETC"
        private const val SMART_IC = "SMART_IC"
        private const val FERRY = "FERRY"
        private const val TANDEM = "TANDEM"
        private const val ALONG_SIDE = "ALONG_SIDE"

        //出発を左側から：checkedMapのkeyとして管理
        private const val START_LEFT_SIDE = "START_LEFT_SIDE"

        //checkedMapのkeyとして管理
        private const val BACK_ROAD_AVOIDANCE = "BACK_ROAD_AVOIDANCE"

        //危険物：checkedMapのkeyとして管理
        private const val DANGEROUS_GOODS = "DANGEROUS_GOODS"

    }
}
