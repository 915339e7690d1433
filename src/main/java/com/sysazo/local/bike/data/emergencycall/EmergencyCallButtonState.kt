/*
 * Four plain constants with no properties or methods; their declaration order sets their ordinals.
 */
package com.sysazo.local.bike.data.emergencycall

/**
 * 緊急呼出ボタンの状態
 */
enum class EmergencyCallButtonState {
    ENABLE,
    RESEND,
    DISABLE,
    HIDDEN
}
