/*
 * Sealed result with one success and one error singleton, carrying no payload.
 */
package com.sysazo.local.bike.usecase

/**
 * ツーリングログを保存した時の結果
 */
sealed class DorveRenSendResult {
    object Success : DorveRenSendResult()

    object Error : DorveRenSendResult()
}
