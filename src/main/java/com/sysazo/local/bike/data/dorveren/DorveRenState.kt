/*
 * Lists six record states, from initial through logging and pausing to sending outcomes.
 */
package com.sysazo.local.bike.data.dorveren

/**
 * 走行履歴のステータス.
 */
enum class DorveRenState {
    INIT, LOGGING, PAUSE, SENDING, SEND_WAIT, SEND_ERROR
}
