/*
 * Backs a screen for editing an emergency contact's full name and phone number. init seeds the
 * state from the info use case, and the change handlers copy each edit into it. Save and next
 * validate the latest state, persist it, and then emit a navigation action. Screen state flows out
 * through uiState, while one-shot navigation and error events go through action.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EmergencyCallBasicInfoSettingViewModel(
    private val useCase: EmergencyCallInfoUseCase,
    private val buttonStateUseCase: EmergencyCallButtonStateUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(EmergencyCallBasicInfoSettingUiState())
    val uiState: StateFlow<EmergencyCallBasicInfoSettingUiState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer, so an event emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    fun init(isRegistrationFlow: Boolean, isNew: Boolean) {
        // Calling init again overwrites any unsaved edits with the stored name and phone number.
        _uiState.value = EmergencyCallBasicInfoSettingUiState(
            isRegistrationFlow,
            isNew,
            fullName = useCase.getFullName(),
            phoneNumber = useCase.getPhoneNumber()
        )
    }

    fun onClose() {
        viewModelScope.launch {
            _action.emit(Action.NavigateBack)
        }
    }

    fun onCancel() {
        viewModelScope.launch {
            _action.emit(Action.NavigateBack)
        }
    }

    fun onFullNameChange(value: String) {
        _uiState.value = _uiState.value.copy(fullName = value)
    }

    fun onPhoneNumberChange(value: String) {
        _uiState.value = _uiState.value.copy(phoneNumber = value)
    }

    /**
     * Failed validation emits one error and stops, so nothing is saved and no navigation happens.
     */
    fun onSave() {
        viewModelScope.launch {
            if (validate()) {
                saveAll()
                _action.emit(Action.NavigateBack)
            }
        }
    }

    fun onNext() {
        viewModelScope.launch {
            if (validate()) {
                saveAll()
                _action.emit(Action.NavigateToNext)
            }
        }
    }

    /**
     * The button state is refreshed only after both values are stored, and navigation waits until
     * this returns.
     */
    private suspend fun saveAll() {
        val state = _uiState.value
        useCase.saveFullName(state.fullName)
        useCase.savePhoneNumber(state.phoneNumber)
        buttonStateUseCase.refresh()
    }

    private suspend fun validate(): Boolean {
        val state = _uiState.value

        // A name of only full-width spaces counts as blank here, so it gets the empty-name error
        // rather than the kana error.
        if (state.fullName.isBlank()) {
            _action.emit(Action.ShowError(R.string.emergency_basicinfo_error_empty_name))
            return false
        }

        if (state.phoneNumber.isBlank()) {
            _action.emit(Action.ShowError(R.string.emergency_basicinfo_error_empty_phone))
            return false
        }

        // Katakana runs before the length check, so a 65-character name with Latin letters reports
        // the kana error.
        if (!isFullWidthKatakana(state.fullName)) {
            _action.emit(Action.ShowError(R.string.emergency_basicinfo_error_invalid_kana))
            return false
        }

        if (state.fullName.length > MAX_NAME_LENGTH) {
            _action.emit(Action.ShowError(R.string.emergency_basicinfo_error_name_too_long))
            return false
        }

        // Only digits are counted, so "03-1234-5678" has 10 and passes, while hyphens and other
        // characters are ignored.
        val digitCount = state.phoneNumber.count { it.isDigit() }
        if (digitCount !in PHONE_NUMBER_DIGITS_RANGE) {
            _action.emit(Action.ShowError(R.string.emergency_basicinfo_error_invalid_phone_length))
            return false
        }

        return true
    }

    // region - Helpers
    // Accepts only the katakana block (U+30A0..U+30FF) and the full-width space.
    private fun isFullWidthKatakana(text: String): Boolean {
        // This guard only matters for direct calls, since validate rejects blank names first.
        if (text.isEmpty()) return false
        return text.all { char ->
            (char.code in 0x30A0..0x30FF) || char == '　'
        }
    }
    // endregion

    sealed class Action {
        object NavigateBack : Action()
        object NavigateToNext : Action()
        data class ShowError(val messageRes: Int) : Action()
    }

    companion object {
        private const val MAX_NAME_LENGTH = 64
        private val PHONE_NUMBER_DIGITS_RANGE = 8..15
    }
}
