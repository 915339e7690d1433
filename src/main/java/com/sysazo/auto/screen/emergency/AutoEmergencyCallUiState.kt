package com.sysazo.auto.screen.emergency

/**
 * Android Auto の緊急通報画面UI状態。
 *
 * @see AutoEmergencyCallScreen
 */
sealed class AutoEmergencyCallUiState {

    /** 発信中（電話番号あり） */
    data class Calling(val phoneNumber: String) : AutoEmergencyCallUiState()

    /** 未接続かつリトライ可能 */
    data class Failed(
        val retryCountdownSeconds: Int,
        val retryCount: Int,
    ) : AutoEmergencyCallUiState()

    /** 完了 */
    object Completed : AutoEmergencyCallUiState()
}
