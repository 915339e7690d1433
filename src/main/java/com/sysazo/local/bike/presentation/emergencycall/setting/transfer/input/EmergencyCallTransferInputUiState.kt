/*
 * Sealed set of states for a transfer-code input screen; every state carries the transfer code, so
 * it can be read whatever the current state is.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input

sealed interface EmergencyCallTransferInputUiState {
    val transferCode: String

    /**
     * Only this state gives the code a default, an empty string.
     */
    data class Idle(
        override val transferCode: String = "",
    ) : EmergencyCallTransferInputUiState

    data class Loading(
        override val transferCode: String,
    ) : EmergencyCallTransferInputUiState

    data class ShowOverwriteConfirmation(
        override val transferCode: String,
    ) : EmergencyCallTransferInputUiState
}
