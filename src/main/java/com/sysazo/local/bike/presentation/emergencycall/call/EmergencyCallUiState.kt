/*
 * Lists the screen states the call screen can show, from the first prompt through calling, failure
 * with retry, completion, and the retry limit.
 */
package com.sysazo.local.bike.presentation.emergencycall.call

sealed class EmergencyCallUiState {

    data class Init(val displayPhoneNumber: String) : EmergencyCallUiState()

    data class Calling(val displayPhoneNumber: String) : EmergencyCallUiState()

    /**
     * Both counters default to zero when they are not passed.
     */
    data class Failed(
        val retryCountdownSeconds: Int = 0,
        val retryCount: Int = 0,
    ) : EmergencyCallUiState()

    object Completed : EmergencyCallUiState()

    object MaxRetryReached : EmergencyCallUiState()
}
