/*
 * Computes the emergency call button state and exposes it as a StateFlow. Each refresh runs on a
 * background scope under a mutex. Non-safety members get HIDDEN; otherwise DISABLE, RESEND or
 * ENABLE follows from the setting status and whether an initial failed item exists. For RESEND, a
 * timer waits remainingDrpMillis and then refreshes again.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EmergencyCallButtonStateUseCase(
    private val memberUseCase: MemberUseCase,
    private val emergencyCallInfoUseCase: EmergencyCallInfoUseCase,
    private val emergencyCallUseCase: EmergencyCallUseCase,
) {
    /**
     * SupervisorJob keeps one failed refresh or timer coroutine from cancelling the scope for
     * later ones.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val _buttonState: MutableStateFlow<EmergencyCallButtonState> = MutableStateFlow(EmergencyCallButtonState.HIDDEN)
    val buttonState: StateFlow<EmergencyCallButtonState> = _buttonState.asStateFlow()

    private var drpExpirationJob: Job? = null

    private val refreshMutex = Mutex()

    private fun startDrpExpirationTimer() {
        drpExpirationJob?.cancel()
        drpExpirationJob = scope.launch {
            val remainingMillis = emergencyCallUseCase.getInitialFailedItem()?.remainingDrpMillis
            // A null or non-positive remaining time starts no timer, so RESEND stays until
            // something else calls refresh.
            if (remainingMillis == null || remainingMillis <= 0) return@launch
            delay(remainingMillis)
            // refresh launches its own coroutine, so cancelling this timer job at the start of
            // that refresh does not stop the refresh.
            refresh()
        }
    }

    fun refresh() {
        scope.launch {
            refreshMutex.withLock {
                drpExpirationJob?.cancel()

                if (!memberUseCase.isSafetyMember) {
                    _buttonState.value = EmergencyCallButtonState.HIDDEN
                    // withLock is inline, so this return still releases the mutex.
                    return@launch
                }

                val status = emergencyCallInfoUseCase.getSettingStatus()

                val state = when {
                    !status.isRegistered -> EmergencyCallButtonState.DISABLE
                    emergencyCallUseCase.getInitialFailedItem() != null -> {
                        startDrpExpirationTimer()
                        EmergencyCallButtonState.RESEND
                    }

                    else -> EmergencyCallButtonState.ENABLE
                }

                _buttonState.value = state
            }
        }
    }
}
