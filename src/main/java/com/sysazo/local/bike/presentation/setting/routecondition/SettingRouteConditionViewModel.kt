/*
 * Backs the route-condition settings screen with observable fields and a string-keyed checkedMap
 * that the view binds to, all loaded from RouteSettingUseCase by updateDisplay. Click handlers ask
 * the navigator to open other screens. onClickCheckBoxSetting flips one checkbox, writes the new
 * value through the use case, then updates checkedMap, unless a rule stops it early. Rx writes go
 * into one CompositeDisposable, which onCleared disposes while also dropping the navigator. Call
 * updateDisplay before any toggle, because onClickCheckBoxSetting ignores keys that have no entry
 * in checkedMap yet.
 */
package com.sysazo.local.bike.presentation.setting.routecondition

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import io.reactivex.disposables.CompositeDisposable

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.setting.AlongsideOptionType
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.setting.ChargeDivision
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableField

import app.settings.RoadType

class SettingRouteConditionViewModel(
    navigator: SettingRouteConditionNavigator?,
    private val routeSettingUseCase: RouteSettingUseCase,
    val memberUseCase: MemberUseCase
) :
    ToolbarViewModel(navigator) {

    /**
     * Held as a separate nullable property so onCleared can clear it; every navigation call goes
     * through this field and becomes a no-op once it is null.
     */
    private var navigator: SettingRouteConditionNavigator? = navigator

    val alongsideOption = ObservableField<AlongsideOptionType>(AlongsideOptionType.NONE)

    fun onClickSearchAlongsideOption() = navigator?.showSearchAlongsideOption()

    /**
     * 車種
     */
    val carType = ObservableField<CarType>(CarType.BIKE_250)

    fun onClickCarType() = navigator?.showCarTypeRegister()

    /**
     * 料金区分
     */
    val chargeDivision = ObservableField<ChargeDivision>(ChargeDivision.BIKE)

    fun onClickChargeDivision() = navigator?.showChargeDivisionRegister()

    val checkedMap = ObservableArrayMap<String, Boolean>()

    val isEnableBackRoad = ObservableBoolean(true)

    val isEnableUseSmartIc = ObservableBoolean(true)

    val vehicleSettingSummary =
        ObservableField<RouteSettingUseCase.VehicleSettingSummary>()

    /**
     * Reads the current value for key and persists its inverse; a key with no entry does nothing,
     * and a branch that returns early leaves checkedMap untouched so the checkbox keeps its old
     * state.
     */
    fun onClickCheckBoxSetting(key: String) {
        checkedMap[key]?.let { isChecked ->
            when (key) {
                JAM_AVOIDANCE -> {
                    // Only members may change jam avoidance; anyone else is sent to the member
                    // page instead.
                    if (memberUseCase.isMember) {
                        val routeSettingUseCaseDisposable =
                            routeSettingUseCase.setUseJamAvoidance(!isChecked)
                                .subscribe()
                        disposables.add(routeSettingUseCaseDisposable)
                    } else {
                        navigator?.showMemberPage(MemberPageInductionType.VICS_CONSIDERATION)
                        return
                    }
                }
                ETC -> {
                    disposables.add(routeSettingUseCase.setUseEtc(!isChecked).subscribe())
                    // Smart IC stays enabled only when ETC is now on and the use case reports ETC
                    // as active; for example, unchecking ETC (isChecked true) disables it.
                    isEnableUseSmartIc.set(!isChecked && routeSettingUseCase.isActiveUseEtc())
                }
                // ETCが未選択にもかかわらずSmartICのみ選択は不可
                SMART_IC -> {
                    // Compared with false rather than negated because the ETC entry may be absent;
                    // a null entry falls through to the active-ETC check.
                    if (checkedMap[ETC] == false) {
                        navigator?.snack(R.string.setting_route_condition_smart_ic_alert_message)
                        return
                    } else if (!routeSettingUseCase.isActiveUseEtc()) {
                        navigator?.snack(R.string.setting_route_condition_smart_ic_alert_message_for_not_use_mycar)
                        return
                    }

                    disposables.add(
                        routeSettingUseCase.setUseSmartIc(!isChecked)
                            .subscribe()
                    )
                }
                FERRY -> {
                    disposables.add(routeSettingUseCase.setUseFerry(!isChecked).subscribe())
                }
                BACK_ROAD_AVOIDANCE -> {
                    // isEnableBackRoad is derived from the car type by setCarType and
                    // updateDisplay, so the toggle is refused for vehicles that cannot use back
                    // roads.
                    if (isEnableBackRoad.get()) {
                        routeSettingUseCase.setUseBackRoadAvoidance(!isChecked)
                    } else {
                        navigator?.snack(R.string.setting_route_condition_enable_back_road_message)
                        return
                    }
                }
                START_LEFT_SIDE -> routeSettingUseCase.setStartLeftSideEnabled(!isChecked)
                TANDEM -> {
                    disposables.add(routeSettingUseCase.setUseTandem(!isChecked).subscribe())
                }
                DANGEROUS_GOODS -> {
                    disposables.add(
                        routeSettingUseCase.saveUseDangerousGoods(!isChecked)
                            .subscribe()
                    )
                }
            }
            // Reached only when no branch returned; a key that matches no branch is still flipped
            // here without any write to the use case.
            checkedMap[key] = !isChecked
        }
    }

    /**
     * Wraps the click in a fresh lambda bound to key, so a binding can pass a no-argument
     * callback.
     */
    fun onToggleHandler(key: String): () -> Unit {
        return { onClickCheckBoxSetting(key) }
    }

    /**
     * String resource ids of the route priorities, rebuilt by updateDisplay.
     */
    val priorities = ObservableArrayList<Int>()

    fun onClickRoutePriority() = navigator?.showRoutePriority()

    /**
     * 走行可能な危険品情報
     */
    val isAvailableDangerousGoods = ObservableBoolean(false)

    /**
     * 現在値
     */
    val ordinaryMaxSpeedInt = ObservableInt()

    /**
     * 最小値
     */
    val ordinaryLowerLimit = ObservableInt(20)

    /**
     * 最大値
     */
    val ordinaryUpperLimit = ObservableInt(60)

    // 有料道路
    val highwayMaxSpeedInt = ObservableInt()
    /**
     * Highway bounds used the same way as the ordinary-road limits to map speeds to seekbar
     * positions.
     */
    val highwayLowerLimit = ObservableInt(40)
    val highwayUpperLimit = ObservableInt(100)


    /**
     * Seekbar positions are offsets from the lower limit: ordinary 20..60 gives max 40, and a
     * stored speed of 50 gives progress 30.
     */
    val ordinaryMaxSpeedSeekbarProgress = ObservableInt()
    val ordinaryMaxSpeedSeekbarMax = ObservableInt()
    val highwayMaxSpeedSeekbarProgress = ObservableInt()
    val highwayMaxSpeedSeekbarMax = ObservableInt()

    /**
     * Collects the subscriptions from checkbox writes so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Copies both stored maximum speeds and converts them into seekbar max and progress; the
     * limits must be set before this runs, as both results subtract the lower limit.
     */
    private fun initMaxSpeed() {
        ordinaryMaxSpeedInt.set(routeSettingUseCase.getMaxSpeed(RoadType.ORDINARY))
        highwayMaxSpeedInt.set(routeSettingUseCase.getMaxSpeed(RoadType.HIGHWAY))

        ordinaryMaxSpeedSeekbarMax.set(ordinaryUpperLimit.get() - ordinaryLowerLimit.get())
        ordinaryMaxSpeedSeekbarProgress.set(ordinaryMaxSpeedInt.get() - ordinaryLowerLimit.get())

        highwayMaxSpeedSeekbarMax.set(highwayUpperLimit.get() - highwayLowerLimit.get())
        highwayMaxSpeedSeekbarProgress.set(highwayMaxSpeedInt.get() - highwayLowerLimit.get())
    }

    /**
     * Disposes pending writes and drops the navigator so no callback reaches a finished screen.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        navigator = null
    }

    /**
     * Inverse of initMaxSpeed: HIGHWAY progress 30 gives 30 + 40 = 70 km/h. Only user drags are
     * handled, so programmatic progress updates never write back, and a value equal to the current
     * one is not persisted again.
     */
    fun onMaxSpeedValueChanged(progress: Int, roadType: RoadType, fromUser: Boolean) {
        if (fromUser) {
            val lowerLimit = when (roadType) {
                RoadType.ORDINARY -> ordinaryLowerLimit.get()
                RoadType.HIGHWAY -> highwayLowerLimit.get()
            }
            val value = progress + lowerLimit
            when (roadType) {
                RoadType.ORDINARY -> {
                    if (ordinaryMaxSpeedInt.get() != value) {
                        ordinaryMaxSpeedInt.set(value)
                        routeSettingUseCase.updateMaxSpeed(value, RoadType.ORDINARY)
                    }
                }
                RoadType.HIGHWAY -> {
                    if (highwayMaxSpeedInt.get() != value) {
                        highwayMaxSpeedInt.set(value)
                        routeSettingUseCase.updateMaxSpeed(value, RoadType.HIGHWAY)
                    }
                }
            }
        }
    }


    /**
     * Stores the chosen type; when the type itself gives no back-road answer (null), the member's
     * regulationDivision decides, with the listed codes disabling back roads.
     */
    fun setCarType(type: CarType) {
        carType.set(type)
        routeSettingUseCase.carType = type
        type.isActiveBackRoad()?.also {
            isEnableBackRoad.set(it)
        } ?: run {
            val userCarInfo = memberUseCase.userCarInfo
            isEnableBackRoad.set(
                when (userCarInfo.regulationDivision) {
                    // 裏道利用不可のライダー属性
                    2, 3, 4, 6, 7, 8, 9, 14 -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            )
        }

        // When back roads are unavailable, the avoidance checkbox is forced on instead of showing
        // the stored setting.
        val isBackRoadEnable = if (isEnableBackRoad.get()) {
            routeSettingUseCase.isUseBackRoadAvoidance
        } else {
            true
        }


        checkedMap[BACK_ROAD_AVOIDANCE] = isBackRoadEnable
    }

    fun setChargeDivision(division: ChargeDivision) {
        chargeDivision.set(division)
        routeSettingUseCase.setChargeDivision(division)
    }

    /**
     * Refreshes every bound value from the use case. Unlike setCarType, a null answer from
     * isActiveBackRoad here enables back roads without consulting regulationDivision.
     */
    fun updateDisplay() {
        checkedMap[JAM_AVOIDANCE] = routeSettingUseCase.isUseJamAvoidance
        val isUseEtc = routeSettingUseCase.isUseEtc()
        checkedMap[ETC] = isUseEtc
        checkedMap[SMART_IC] = routeSettingUseCase.isUseSmartIc()
        isEnableUseSmartIc.set(isUseEtc && routeSettingUseCase.isActiveUseEtc())
        checkedMap[FERRY] = routeSettingUseCase.isUseFerry
        checkedMap[TANDEM] = routeSettingUseCase.isUseTandem
        checkedMap[START_LEFT_SIDE] = routeSettingUseCase.isStartLeftSideEnabled

        val carType = routeSettingUseCase.carType
        this.carType.set(carType)
        (carType.isActiveBackRoad() ?: true).also {
            isEnableBackRoad.set(it)
        }.also { isEnabled ->
            // 有効な時は設定値を参照する
            val isAvoidance = if (isEnabled) {
                routeSettingUseCase.isUseBackRoadAvoidance
            } else {
                true // 無効な時は回避ありとして扱う
            }

            checkedMap[BACK_ROAD_AVOIDANCE] = isAvoidance
        }

        val chargeDivision = routeSettingUseCase.getChargeDivision()
        this.chargeDivision.set(chargeDivision)

        vehicleSettingSummary.set(routeSettingUseCase.vehicleSettingSummary())

        alongsideOption.set(routeSettingUseCase.searchAlongSide)

        // Cleared first so repeated refreshes do not duplicate entries; AVOID_CONGESTION is left
        // out for non-members.
        priorities.clear()
        routeSettingUseCase.routeVariationSetting.forEach {
            if (!(it == RoutePriority.AVOID_CONGESTION
                        && !memberUseCase.isMember)
            ) {
                priorities.add(it.shortNameResId)
            }
        }

        initMaxSpeed()

        // Availability is set to false here, so the dangerous-goods checkbox always shows
        // unchecked whatever the stored value is.
        isAvailableDangerousGoods.set(false)
        checkedMap[DANGEROUS_GOODS] =
            isAvailableDangerousGoods.get() && routeSettingUseCase.isUseDangerousGoods
    }

    /**
     * Keys of checkedMap; a key passed to onToggleHandler must equal one of these strings to reach
     * a branch.
     */
    companion object {
        private const val JAM_AVOIDANCE = "JAM_AVOIDANCE"
        private const val ETC = "ETC"
        private const val SMART_IC = "SMART_IC"
        private const val FERRY = "FERRY"
        private const val BACK_ROAD_AVOIDANCE = "BACK_ROAD_AVOIDANCE"
        private const val START_LEFT_SIDE = "START_LEFT_SIDE"
        private const val TANDEM = "TANDEM"
        private const val DANGEROUS_GOODS = "DANGEROUS_GOODS"
    }
}
