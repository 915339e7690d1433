/*
 * Publishes the emergency-call settings state, starting at Loading and moving once to Loaded after
 * a single coroutine in init has read membership, registration status and the formatted phone
 * number.
 */
package car.auto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class EmergencyCallViewModel2(
    private val memberUseCase: MemberUseCase,
    private val infoUseCase: EmergencyCallInfoUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<AutoSettingsState>(AutoSettingsState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val isSafety = memberUseCase.isSafetyMember
            var isUsing = false
            // Registration status is fetched only for safety members, so a non-member always ends
            // up with isRegistered false and an empty phone number.
            if (isSafety) {
                isUsing =
                    infoUseCase.getSettingStatus().isRegistered && isSafety
            }
            var phone = ""
            // The phone number is fetched and formatted only for a registered safety member;
            // otherwise it stays empty.
            if (isSafety && isUsing) {
                phone = infoUseCase.formatPhoneNumber(
                    infoUseCase.getPhoneNumber(),
                )
            }
            _uiState.value = AutoSettingsState.Loaded(
                phoneNumber = phone,
                isSafetyMember = isSafety,
                isRegistered = isUsing,
            )
        }
    }
}
