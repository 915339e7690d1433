/*
 * Loads the garage bikes, pairs each with whether its emergency call is configured, and publishes
 * the list through a state flow, while one-time navigation and toast actions go out through a
 * separate shared flow. The isNew flag is kept in the saved state handle, so it survives process
 * recreation and seeds the initial state. Loading starts at construction, and onNextClick checks
 * whatever list has loaded by then.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.GarageUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BikeListEditViewModel(
    private val garageUseCase: GarageUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val KEY_IS_NEW = "isNew"
    }

    /**
     * isNew falls back to false when the handle holds no stored value.
     */
    private val _uiState = MutableStateFlow(
        BikeListEditUiState(isNew = savedStateHandle.get<Boolean>(KEY_IS_NEW) ?: false)
    )
    val uiState: StateFlow<BikeListEditUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an action emitted while nothing is collecting is dropped.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    sealed interface Action {
        data object NavigateToMainBikeRegister : Action
        data class ShowToast(@StringRes val messageRes: Int) : Action
    }

    init {
        loadBike()
    }

    fun loadBike() {
        viewModelScope.launch {
            // A failure in the fetch or in any per-bike check is swallowed, and the previously
            // shown list stays as it was.
            runCatching {
                val entities = garageUseCase.fetchGarageWithUpdateDB(true)
                entities.map {
                    val isEmergencyConfigured = garageUseCase.isConfiguredEmergency(it.bikeId)
                    BikeListEditItem(it, isEmergencyConfigured)
                }
            }.onSuccess { items ->
                _uiState.value = _uiState.value.copy(bikeList = items)
            }
        }
    }

    fun onNextClick() {
        viewModelScope.launch {
            val bikeList = _uiState.value.bikeList
            // Order matters: an empty list gets the add-bike toast, because any() on an empty list
            // is false and would otherwise fall through to navigation.
            when {
                bikeList.isEmpty() -> {
                    _action.emit(Action.ShowToast(R.string.bike_list_edit_alert_add_bike))
                }

                bikeList.any { !it.isEmergencyCallConfigured } -> {
                    _action.emit(Action.ShowToast(R.string.bike_list_edit_alert_not_set))
                }

                else -> _action.emit(Action.NavigateToMainBikeRegister)
            }
        }
    }

    fun setIsNew(isNew: Boolean) {
        // Writing the handle keeps the flag for a recreated ViewModel, whose initial state reads
        // this key.
        savedStateHandle[KEY_IS_NEW] = isNew
        _uiState.value = _uiState.value.copy(isNew = isNew)
    }
}
