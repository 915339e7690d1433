/*
 * Keeps the fuel type picked on the bike edit fuel screen and reports the final choice as a
 * one-shot action. init seeds the state from a stored string, onFuelTypeSelect replaces the
 * selection, and onDecideClick reads the current selection and emits either a toast or the
 * decision on the action flow.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.garage.FuelType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BikeFuelSettingViewModel : ViewModel() {
    sealed class Action {
        data class ShowToast(@StringRes val messageRes: Int) : Action()
        data class DecideFuelType(val fuelType: FuelType) : Action()
    }

    private val _uiState = MutableStateFlow(BikeFuelSettingUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the action, and
     * an action emitted while nothing collects is dropped.
     */
    private val _action = MutableSharedFlow<Action>()
    val action = _action.asSharedFlow()

    fun init(currentFuelType: String) {
        _uiState.value = BikeFuelSettingUiState(
            selectedFuelType = FuelType.from(currentFuelType),
        )
    }

    fun onFuelTypeSelect(fuelType: FuelType) {
        _uiState.value = _uiState.value.copy(selectedFuelType = fuelType)
    }

    fun onDecideClick() {
        viewModelScope.launch {
            val selected = _uiState.value.selectedFuelType
            if (selected == null) {
                _action.emit(Action.ShowToast(R.string.bike_fuel_type_setting_empty))
            } else {
                _action.emit(Action.DecideFuelType(selected))
            }
        }
    }
}
