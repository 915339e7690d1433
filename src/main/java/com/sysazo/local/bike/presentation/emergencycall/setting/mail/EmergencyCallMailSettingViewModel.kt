/*
 * Backs a screen for editing up to three emergency-contact mail addresses, kept in a single UI
 * state flow, with one-off navigation and toast events sent on a separate action flow. init loads
 * the stored addresses, onMailChanged edits them, and onNext or onSave validates the non-blank
 * ones before storing them. In the registration path, onNext shows a dialog, and onDismissDialog
 * closes it and then asks for the next screen.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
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

class EmergencyCallMailSettingViewModel(
    private val useCase: EmergencyCallInfoUseCase,
    private val buttonStateUseCase: EmergencyCallButtonStateUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(EmergencyCallMailSettingUiState())
    val uiState: StateFlow<EmergencyCallMailSettingUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so an action emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()


    /**
     * Replaces the whole state. Stored addresses fill the fields in order and absent ones become
     * empty, so two stored addresses leave mail3 as "".
     */
    fun init(isRegistrationFlow: Boolean, isNew: Boolean) {
        val addresses = useCase.getMailAddresses()
        _uiState.value = EmergencyCallMailSettingUiState(
            isRegistrationFlow = isRegistrationFlow,
            isNew = isNew,
            mail1 = addresses.getOrNull(0).orEmpty(),
            mail2 = addresses.getOrNull(1).orEmpty(),
            mail3 = addresses.getOrNull(2).orEmpty()
        )
    }

    fun onBack() {
        viewModelScope.launch {
            _action.emit(Action.NavigateBack)
        }
    }

    fun onMailChanged(index: Int, value: String) {
        val currentState = _uiState.value
        // Only indexes 0 to 2 map to a field; any other index keeps the state as it was.
        _uiState.value = when (index) {
            0 -> currentState.copy(mail1 = value)
            1 -> currentState.copy(mail2 = value)
            2 -> currentState.copy(mail3 = value)
            else -> currentState
        }
    }

    fun onCancel() {
        viewModelScope.launch {
            _action.emit(Action.NavigateBack)
        }
    }

    fun onDetailClick() {
        viewModelScope.launch {
            _action.emit(Action.ShowDetail)
        }
    }

    fun onNext() {
        viewModelScope.launch {
            if (!validate()) return@launch
            saveMailAddresses()
            // The dialog is only shown after validation passes; navigation to the next screen
            // waits for onDismissDialog.
            _uiState.value = _uiState.value.copy(showAboutDialog = true)
        }
    }

    fun onSave() {
        viewModelScope.launch {
            if (!validate()) {
                return@launch
            }
            saveMailAddresses()
            // The save runs in its own coroutine, so this back navigation is emitted without
            // waiting for it to finish.
            _action.emit(Action.NavigateBack)
        }
    }

    fun onDismissDialog() {
        _uiState.value = _uiState.value.copy(showAboutDialog = false)
        viewModelScope.launch {
            _action.emit(Action.NavigateToNext)
        }
    }

    // Non-blank addresses currently entered in the three mail fields
    private fun getMailAddresses(): List<String> =
        listOf(_uiState.value.mail1, _uiState.value.mail2, _uiState.value.mail3).filter { !it.isBlank() }

    private fun saveMailAddresses() {
        viewModelScope.launch {
            val addresses = getMailAddresses()
            useCase.saveMailAddresses(addresses)
            // The event name carries the number of saved addresses, for example
            // "Emergency_MailUpdate_2" for two.
            AnalyticsLogger.logEvent("Emergency_MailUpdate_${addresses.size}")
            buttonStateUseCase.refresh()
        }
    }

    // Shows a toast for the first failing rule and reports whether all addresses are acceptable
    private suspend fun validate(): Boolean {
        // Blank fields are filtered out first, so empty fields never fail either check.
        val emails = getMailAddresses()
        if (emails.any { !Patterns.EMAIL_ADDRESS.matcher(it).matches() }) {
            _action.emit(Action.ShowToast(R.string.emergency_call_mail_setting_error_invalid_email))
            return false
        }
        // The format check runs first, so an address failing both rules only produces the
        // invalid-email toast.
        if (emails.any { it.length > MAX_MAIL_LENGTH }) {
            _action.emit(Action.ShowToast(R.string.emergency_call_mail_setting_error_exceeds_max_length))
            return false
        }
        return true
    }

    sealed class Action {
        object NavigateBack : Action()
        object NavigateToNext : Action()
        data class ShowToast(val messageRes: Int) : Action()
        object ShowDetail : Action()
    }

    companion object {
        private const val MAX_MAIL_LENGTH = 254
    }
}
