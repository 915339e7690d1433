/*
 * Keeps the regulation-division screen state as observables bound to the layout: the chosen car
 * type, the active tab, four checkbox values in checkedMap keyed by the companion constants, and
 * four enable flags. applyCurrentSetting must run first; it reads stored values from
 * RouteSettingUseCase, then loads the non-scrapped garage vehicles in a coroutine and turns them
 * into display items. Checkbox taps go through onClickCheckBoxSetting, which either shows a
 * snackbar or saves and flips the value at once. The car type and chosen vehicle are written back
 * only in onClickSet, and choosing a type or vehicle recomputes the enable flags.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.garage.BikeModelValue
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.ArticleUrls
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import androidx.databinding.ObservableField
import androidx.databinding.ObservableArrayMap
import app.map.control.MapController
import kotlinx.coroutines.launch

/**
 * 規制区分の選択のタブインデックス。
 */
private const val TAB_INDEX_INDIVIDUAL = 0
private const val TAB_INDEX_REGISTERED_VEHICLE = 1

class SettingRegulationDivisionViewModel(
    private val useCase: RouteSettingUseCase,
    private val garageUseCase: GarageUseCase,
    private val memberUseCase: MemberUseCase,
    private val appUrls: AppUrls,
    navigator: SettingRegulationDivisionNavigator?,
    private var mapStateController: MapController
) : ToolbarViewModel(navigator) {

    /**
     * Kept as its own nullable field so onCleared can drop the reference; the base class receives
     * the same navigator.
     */
    private var navigator: SettingRegulationDivisionNavigator? = navigator

    /**
     * A null value means no type is chosen, in which case onClickSet only goes back without
     * saving.
     */
    val selectedItem = ObservableField(useCase.carType)

    val searchStatus = ObservableField(SearchStatus.Success)

    /**
     * 0 is the individual tab and 1 the registered-vehicle tab; set from the car type in
     * applyCurrentSetting and from tab selection.
     */
    val selectedTabIndex = ObservableInt(0)

    /**
     * Holds the four checkbox values; a key missing from the map makes a tap on that checkbox do
     * nothing.
     */
    val checkedMap = ObservableArrayMap<String, Boolean>()

    /**
     * Each smart IC flag below is true only when its ETC checkbox is checked and ETC is possible
     * for the current choice.
     */
    val isEnableUseEtc = ObservableBoolean(true)
    val isEnableUseSmartIc = ObservableBoolean(true)
    val isEnableUseEtcForRegisteredVehicle = ObservableBoolean(true)
    val isEnableUseSmartIcForRegisteredVehicle = ObservableBoolean(true)

    /**
     * Stays null until the garage load succeeds, and stays null if it fails.
     */
    val registeredVehicleItems = ObservableField<List<RegisteredVehicleDisplayItem>?>()
    /**
     * Null unless a registered vehicle has been resolved or tapped; choosing a car type clears it.
     */
    val selectedMyCarId = ObservableField<Int?>()

    /**
     * With REGISTER and a chosen vehicle the answer comes from that vehicle; otherwise from the
     * car type, so REGISTER with no vehicle asks isActiveUseEtc(REGISTER).
     */
    private fun isActiveUseEtcForSelection(type: CarType): Boolean {
        val myCarId = selectedMyCarId.get()
        return if (type == CarType.REGISTER && myCarId != null) {
            useCase.isActiveUseEtcForRegisteredVehicle(myCarId)
        } else {
            useCase.isActiveUseEtc(type)
        }
    }

    /**
     * Holds the Rx subscriptions from setUseEtc and setUseSmartIc until onCleared disposes them.
     */
    private val disposables = CompositeDisposable()

    fun applyCurrentSetting() {
        val carType = useCase.carType
        selectedItem.set(carType)
        // REGISTER opens the registered-vehicle tab (1); any other type opens the individual tab
        // (0).
        selectedTabIndex.set(if (carType == CarType.REGISTER) 1 else 0)

        val isUseEtc = useCase.isUseEtc()
        checkedMap[ETC] = isUseEtc
        checkedMap[SMART_IC] = useCase.isUseSmartIc()
        val isUseEtcForRegisteredVehicle = useCase.isUseEtcForRegisteredVehicle()
        checkedMap[USE_ETC_FOR_REGISTERED_VEHICLE] = isUseEtcForRegisteredVehicle
        checkedMap[USE_SMART_IC_FOR_REGISTERED_VEHICLE] = useCase.isUseSmartIcForRegisteredVehicle()

        isEnableUseEtc.set(useCase.isActiveUseEtc(carType))
        isEnableUseSmartIc.set(isUseEtc && useCase.isActiveUseEtc(carType))
        // Enabled without a vehicle check here; loadRegisteredVehicleList narrows it once a
        // vehicle resolves.
        isEnableUseEtcForRegisteredVehicle.set(true)
        isEnableUseSmartIcForRegisteredVehicle.set(isUseEtcForRegisteredVehicle)

        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and its
        // results arrive after the first binding pass.
        viewModelScope.launch {
            loadRegisteredVehicleList()
        }
    }

    private suspend fun loadRegisteredVehicleList() {
        // Any failure while reading the garage is dropped: nothing is set and the list stays empty
        // on screen.
        runCatching {
            garageUseCase.getGarageListFromLocal()
                .filter { !it.isScrapped }
        }.onSuccess { vehicles ->
            val activeVehicles = vehicles.sortedBy { it.garageId }
            if (selectedItem.get() == CarType.REGISTER) {
                // Falls back to the main vehicle when the stored selection is no longer in the list
                val initialSelectedId = useCase.selectedMyCarId
                val selectedVehicle = activeVehicles.firstOrNull { it.garageId == initialSelectedId }
                // Example: stored id 7 with vehicles 3 (main) and 5 gives 3; with no main vehicle
                // the result is null and no vehicle is selected.
                val resolvedSelectedId = selectedVehicle?.garageId ?: activeVehicles.firstOrNull { it.isMain }?.garageId
                selectedMyCarId.set(resolvedSelectedId)
                // Enable flags change only when some vehicle resolved; otherwise the car-type
                // values stay.
                resolvedSelectedId?.let { updateEnableStateForRegisteredVehicle(it) }
            }
            registeredVehicleItems.set(
                activeVehicles.map { vehicle ->
                    val hasEtc = vehicle.etcStatus >= 1
                    RegisteredVehicleDisplayItem(
                        myCarId = vehicle.garageId,
                        nickName = vehicle.nickname,
                        subText = ("${
                            listOfNotNull(
                                vehicle.engineSize?.takeUnless { BikeModelValue.isEngineSizeUnset(it) }?.let { "${it}cc" },
                                vehicle.modelName
                            ).joinToString(" ")
                        }\nETC：${if (hasEtc) "あり" else "なし"}")
                    )
                }
            )
        }
    }

    /**
     * All four flags follow the vehicle's ETC capability, and each smart IC flag also needs its
     * ETC checkbox checked.
     */
    private fun updateEnableStateForRegisteredVehicle(myCarId: Int) {
        val canUseEtcForVehicle = useCase.isActiveUseEtcForRegisteredVehicle(myCarId)
        isEnableUseEtc.set(canUseEtcForVehicle)
        val isEtcChecked = checkedMap[ETC] == true
        isEnableUseSmartIc.set(isEtcChecked && canUseEtcForVehicle)
        isEnableUseEtcForRegisteredVehicle.set(canUseEtcForVehicle)
        val isEtcForRegisteredVehicleChecked = checkedMap[USE_ETC_FOR_REGISTERED_VEHICLE] == true
        isEnableUseSmartIcForRegisteredVehicle.set(isEtcForRegisteredVehicleChecked && canUseEtcForVehicle)
    }

    /**
     * Dropping the navigator keeps late calls from reaching a destroyed fragment.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        navigator = null
    }

    fun onClickAboutDivision() {
        navigator?.showAboutDivisionDialog()
    }

    fun onClickAboutRegisteredVehicle() {
        navigator?.showWebView(
            ArticleUrls.MOTORCYCLES.createUrl(
                appUrls.baseUrl
            )
        )
    }

    /**
     * Gives the layout a ready-made handler that toggles the given key.
     */
    fun onToggleHandler(key: String): () -> Unit = {
        onClickCheckBoxSetting(key)
    }

    /**
     * Each branch either shows a snackbar and leaves the value alone, or saves the negated value
     * and writes it to checkedMap.
     */
    fun onClickCheckBoxSetting(key: String) {
        val isChecked = checkedMap[key] ?: run {
            return
        }
        when (key) {
            USE_ETC_FOR_REGISTERED_VEHICLE -> {
                if (!isEnableUseEtcForRegisteredVehicle.get()) {
                    navigator?.snack(R.string.setting_route_condition_etc_alert_message_for_moped)
                } else {
                    // Saved directly, and the smart IC checkbox becomes enabled exactly when ETC
                    // is now on.
                    useCase.setUseEtcForRegisteredVehicle(!isChecked)
                    isEnableUseSmartIcForRegisteredVehicle.set(!isChecked)
                    checkedMap[key] = !isChecked
                }
            }

            ETC -> {
                val carType = selectedItem.get()
                // A null car type is treated as not allowed.
                if (carType == null || !isActiveUseEtcForSelection(carType)) {
                    navigator?.snack(R.string.setting_route_condition_etc_alert_message_for_moped)
                } else {
                    // setUseEtc returns an Rx source that is subscribed here and kept in
                    // disposables; the checkbox flips without waiting for it.
                    disposables.add(
                        useCase.setUseEtc(!isChecked).subscribe()
                    )
                    isEnableUseSmartIc.set(!isChecked && isActiveUseEtcForSelection(carType))
                    checkedMap[key] = !isChecked
                }
            }

            SMART_IC -> {
                val carType = selectedItem.get()
                // Checked before capability so the ETC-off message wins; only an explicit false
                // blocks here, so a missing ETC key passes.
                if (checkedMap[ETC] == false) {
                    navigator?.snack(R.string.setting_route_condition_smart_ic_alert_message)
                } else if (carType == null || !isActiveUseEtcForSelection(carType)) {
                    navigator?.snack(R.string.setting_route_condition_smart_ic_alert_message_for_not_use_mycar)
                } else {
                    disposables.add(
                        useCase.setUseSmartIc(!isChecked).subscribe()
                    )
                    checkedMap[key] = !isChecked
                }
            }

            USE_SMART_IC_FOR_REGISTERED_VEHICLE -> {
                // Capability is checked first, then whether registered-vehicle ETC is checked.
                if (!isEnableUseEtcForRegisteredVehicle.get()) {
                    navigator?.snack(R.string.setting_route_condition_etc_alert_message_for_moped)
                } else if (checkedMap[USE_ETC_FOR_REGISTERED_VEHICLE] == false) {
                    navigator?.snack(R.string.setting_route_condition_smart_ic_alert_message)
                } else {
                    useCase.setUseSmartIcForRegisteredVehicle(!isChecked)
                    checkedMap[key] = !isChecked
                }
            }

            else -> {
                // Keys outside the four constants flip locally and nothing is saved.
                checkedMap[key] = !isChecked
            }
        }
    }

    fun onClickSetRegisteredVehicle() {
        // Non-members get the ID introduction page, everyone else my page.
        if (memberUseCase.isNoMember) {
            navigator?.showWebView(
                MemberPageUrls.SYSAZO_ID_INTRO.createUrl(
                    appUrls.baseUrl
                )
            )
        } else {
            navigator?.showMyPageTop()
        }
    }

    /**
     * Saves the car type and, for REGISTER with a chosen vehicle, its id, then refreshes
     * positioning before going back; REGISTER without a chosen id keeps the previously stored id.
     */
    fun onClickSet() {
        val carType = selectedItem.get()
        if (carType == null) {
            navigator?.backPage()
        } else {
            useCase.carType = carType
            val myCarId = selectedMyCarId.get()
            if (carType == CarType.REGISTER && myCarId != null) {
                useCase.selectedMyCarId = myCarId
            }
            mapStateController.refreshPositioningState()
            navigator?.backPage()
        }
    }

    /**
     * Only records the selected tab index; reselect and unselect are ignored.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            selectedTabIndex.set(tab.position)
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Choosing a car type clears the vehicle selection, so onClickSet then saves no vehicle id,
     * and the enable flags are recomputed from the type alone.
     */
    fun onSelect(item: CarType) {
        selectedItem.set(item)
        selectedMyCarId.set(null)
        isEnableUseEtc.set(useCase.isActiveUseEtc(item))
        val checked = checkedMap[ETC] == true
        isEnableUseSmartIc.set(checked && useCase.isActiveUseEtc(item))
        isEnableUseEtcForRegisteredVehicle.set(true)
        val usesRegisteredVehicleEtc = checkedMap[USE_ETC_FOR_REGISTERED_VEHICLE] == true
        isEnableUseSmartIcForRegisteredVehicle.set(usesRegisteredVehicleEtc)
    }

    fun onSelectRegisteredVehicle(myCarId: Int) {
        // Non-members are sent to the member page and the current selection is left unchanged.
        if (!memberUseCase.isMember) {
            navigator?.showMemberPage(MemberPageInductionType.VEHICLE_REGIST)
        } else {
            selectedItem.set(CarType.REGISTER)
            selectedMyCarId.set(myCarId)
            updateEnableStateForRegisteredVehicle(myCarId)
        }
    }

    companion object {
        /**
         * Keys into checkedMap; onClickCheckBoxSetting picks its rules by these values.
         */
        private const val ETC = "ETC"
        private const val SMART_IC = "SMART_IC"
        private const val USE_ETC_FOR_REGISTERED_VEHICLE = "USE_ETC_FOR_REGISTERED_VEHICLE"
        private const val USE_SMART_IC_FOR_REGISTERED_VEHICLE = "USE_SMART_IC_FOR_REGISTERED_VEHICLE"
    }
}
