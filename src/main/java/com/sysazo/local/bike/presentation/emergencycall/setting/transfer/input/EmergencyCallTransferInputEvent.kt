/*
 * Events the fragment handles by popping the back stack or showing a toast.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input

/**
 * 緊急通報設定の引き継ぎ入力画面のイベント
 */
sealed interface EmergencyCallTransferInputEvent {

    object BackPage : EmergencyCallTransferInputEvent

    data class ShowToast(val messageRes: Int) : EmergencyCallTransferInputEvent
}
