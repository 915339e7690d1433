/*
 * Backs a screen for picking which non-scrapped garage bike is the main one. initValues records
 * the isNew flag and loads bikes from local storage into uiState. updateMainBike asks
 * GarageUseCase to set the main bike; on success it marks only that garage id as main and
 * refreshes the emergency call button state. Alerts are sent through toastEvent as string resource
 * ids.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EngineSizeUnsetException
import com.sysazo.local.bike.usecase.GarageUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainBikeRegisterViewModel(
    private val garageUseCase: GarageUseCase,
    private val buttonStateUseCase: EmergencyCallButtonStateUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(MainBikeRegisterUiState())
    val uiState: StateFlow<MainBikeRegisterUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, a toast id emitted while nothing collects is dropped.
     */
    private val _toastEvent = MutableSharedFlow<Int>()
    val toastEvent: SharedFlow<Int> = _toastEvent.asSharedFlow()

    fun initValues(isNew: Boolean) {
        _uiState.value = _uiState.value.copy(isNew = isNew)
        loadMainBike()
    }

    fun loadMainBike() {
        viewModelScope.launch {
            // A failed local load is swallowed, which leaves the previous bike list in place.
            runCatching {
                garageUseCase.getGarageListFromLocal().filterNot { it.isScrapped }
            }.onSuccess { bikeList ->
                _uiState.value = _uiState.value.copy(
                    bikeList = bikeList.map { MainBikeUiModel(it, it.isMain) },
                )
            }
        }
    }

    fun onNextClick() {
        viewModelScope.launch {
            // The check reads the current state, so it reflects the last load or selection.
            if (hasMainBike()) return@launch
            _toastEvent.emit(R.string.main_bike_register_alert_not_set)
        }
    }

    fun updateMainBike(uiModel: MainBikeUiModel) {
        viewModelScope.launch {
            garageUseCase.setMainBike(uiModel.bikeData.garageId)
                .onSuccess {
                    val currentUiState = _uiState.value
                    // The list is updated in place rather than reloaded: selecting id 3 from ids
                    // [1, 3] yields isMain [false, true].
                    _uiState.value = currentUiState.copy(
                        bikeList = currentUiState.bikeList.map { it.copy(isMain = it.bikeData.garageId == uiModel.bikeData.garageId) },
                    )
                    buttonStateUseCase.refresh()
                }.onFailure {
                    // Only a missing engine size shows a toast; any other failure is silently
                    // ignored and the list stays unchanged.
                    when (it) {
                        is EngineSizeUnsetException -> _toastEvent.emit(R.string.main_bike_register_alert_engine_size_unset)
                        else -> {}
                    }
                }
        }
    }

    fun hasMainBike(): Boolean {
        return _uiState.value.bikeList.any { it.isMain }
    }
}
