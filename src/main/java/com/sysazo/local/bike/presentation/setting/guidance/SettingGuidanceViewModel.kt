/*
 * Holds the on/off state of each navigation guidance category for a data-bound settings screen and
 * writes changes back through NavigationSettingUseCase. At construction, every category key is
 * seeded into an observable map from the use case, and membership is read once into an observable
 * flag. A click on a key inverts its value, persists the inverse, then stores it in the map so
 * bound views refresh. Traffic is held back for non-members, who are sent to the member page
 * instead. The navigator the fragment supplies is dropped in onCleared.
 */
package com.sysazo.local.bike.presentation.setting.guidance

import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase

class SettingGuidanceViewModel(
    var navigator: SettingGuidanceNavigator?,
    private val naviSettingUseCase: NavigationSettingUseCase,
    val memberUseCase: MemberUseCase,
) : ToolbarViewModel(navigator) {

    /**
     * These serve as the map keys and also as the cases of onClickSetting. A key passed in must
     * equal one of these strings, since any other finds no map entry and is ignored.
     */
    companion object {
        private const val TRAFFIC = "TRAFFIC"
        private const val SPEED_CAMERA = "SPEED_CAMERA"
        private const val POLICE_TRAP = "POLICE_TRAP"
        private const val STOP = "STOP"
        private const val CURVE = "CURVE"
        private const val MERGE_POINT = "MERGE_POINT"
        private const val RECCOMEND_LANE = "RECCOMEND_LANE"
        private const val RAILWAY_CROSSING = "RAILWAY_CROSSING"
        private const val SCENIC = "SCENIC"
        private const val LANDMARK = "LANDMARK"
        private const val ACCIDENT = "ACCIDENT"
        private const val CONSTRUCTION = "CONSTRUCTION"
        private const val WEATHER = "WEATHER"
        private const val TRAFFIC_LIGHT = "TRAFFIC_LIGHT"
        private const val CROSSWALK = "CROSSWALK"
        private const val GENERAL_DIRECTION = "GENERAL_DIRECTION"
        private const val RESTING_SPOT_LOCAL = "RESTING_SPOT_LOCAL"
        private const val RESTING_SPOT_HIGHWAY = "RESTING_SPOT_HIGHWAY"
    }

    /**
     * Observable so bound views are notified on each put; it holds one entry per key seeded in
     * init.
     */
    val checkedMap = ObservableArrayMap<String, Boolean>()
    /**
     * Snapshot taken at construction; nothing here refreshes it, so a later change of membership
     * is not seen by the TRAFFIC check.
     */
    val isMember = ObservableBoolean(memberUseCase.isMember)

    init {
        checkedMap[TRAFFIC] = naviSettingUseCase.isTraffic()
        checkedMap[SPEED_CAMERA] = naviSettingUseCase.isSpeedCamera()
        checkedMap[POLICE_TRAP] = naviSettingUseCase.isPoliceTrap()
        checkedMap[STOP] = naviSettingUseCase.isStop()
        checkedMap[CURVE] = naviSettingUseCase.isCurve()
        checkedMap[MERGE_POINT] = naviSettingUseCase.isMergePoint()
        checkedMap[RECCOMEND_LANE] = naviSettingUseCase.isReccomendLane()
        checkedMap[RAILWAY_CROSSING] = naviSettingUseCase.isRailwayCrossing()
        checkedMap[SCENIC] = naviSettingUseCase.isScenic()
        checkedMap[LANDMARK] = naviSettingUseCase.isLandmark()
        checkedMap[ACCIDENT] = naviSettingUseCase.isAccident()
        checkedMap[CONSTRUCTION] = naviSettingUseCase.isConstruction()
        checkedMap[WEATHER] = naviSettingUseCase.isWeather()
        checkedMap[TRAFFIC_LIGHT] = naviSettingUseCase.isTrafficLightEnabled()
        checkedMap[CROSSWALK] = naviSettingUseCase.isCrosswalkEnabled()
        checkedMap[GENERAL_DIRECTION] = naviSettingUseCase.isGeneralDirectionInformationEnabled()
        checkedMap[RESTING_SPOT_LOCAL] = naviSettingUseCase.isRestingSpotLocalEnabled()
        checkedMap[RESTING_SPOT_HIGHWAY] = naviSettingUseCase.isRestingSpotHighwayEnabled()
    }

    /**
     * Clearing the reference keeps the retained view model from holding the fragment. Calls
     * through navigator?. do nothing until the fragment sets it again in onCreate.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    /**
     * For example, CURVE stored as true calls setCurve(false) and then puts false under CURVE. A
     * non-member pressing TRAFFIC changes nothing and opens the member page.
     */
    fun onClickSetting(key: String) {
        checkedMap[key]?.let {
            when (key) {
                TRAFFIC -> {
                    if (!isMember.get()) {
                        // Traffic information is members-only; leave the setting unchanged
                        navigator?.showMemberPage(MemberPageInductionType.VICS_CONSIDERATION)
                        return
                    } else {
                        naviSettingUseCase.setTraffic(!it)
                    }
                }

                SPEED_CAMERA -> naviSettingUseCase.setSpeedCamera(!it)
                POLICE_TRAP -> naviSettingUseCase.setPoliceTrap(!it)
                STOP -> naviSettingUseCase.setStop(!it)
                CURVE -> naviSettingUseCase.setCurve(!it)
                MERGE_POINT -> naviSettingUseCase.setMergePoint(!it)
                RECCOMEND_LANE -> naviSettingUseCase.setReccomendLane(!it)
                RAILWAY_CROSSING -> naviSettingUseCase.setRailwayCrossing(!it)
                SCENIC -> naviSettingUseCase.setScenic(!it)
                LANDMARK -> naviSettingUseCase.setLandmark(!it)
                ACCIDENT -> naviSettingUseCase.setAccident(!it)
                CONSTRUCTION -> naviSettingUseCase.setConstruction(!it)
                WEATHER -> naviSettingUseCase.setWeather(!it)
                TRAFFIC_LIGHT -> naviSettingUseCase.setTrafficLightEnabled(!it)
                CROSSWALK -> naviSettingUseCase.setCrosswalkEnabled(!it)
                GENERAL_DIRECTION -> naviSettingUseCase.setGeneralDirectionInformationEnabled(!it)
                RESTING_SPOT_LOCAL -> naviSettingUseCase.setRestingSpotLocalEnabled(!it)
                RESTING_SPOT_HIGHWAY -> naviSettingUseCase.setRestingSpotHighwayEnabled(!it)
            }
            // Reached for every handled key except a blocked TRAFFIC, and only after the use case
            // write, so the map mirrors what was persisted.
            checkedMap[key] = !it
        }
    }

    /**
     * Returns a parameterless callback that captures one key; each call runs onClickSetting with
     * that key.
     */
    fun onToggleHandler(key: String) = fun() { onClickSetting(key) }
}
