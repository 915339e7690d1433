/*
 * Holds a billing response code and debug message, with code 0 meaning success; ok() builds that
 * value and from() copies a BillingResult, turning a null message into an empty one.
 */
package com.sysazo.local.bike.infra

import com.android.billingclient.api.BillingResult

/**
 * 購入処理結果
 */
data class BillingResponse(val responseCode: Int, val debugMessage: String) {
    companion object {
        /**
         * レスポンス成功時の振る舞いの共通化
         */
        fun ok(): BillingResponse = BillingResponse(0, "")

        /**
         * 結果から評価
         */
        fun from(result: BillingResult): BillingResponse =
            BillingResponse(result.responseCode, result.debugMessage ?: "")
    }

    /**
     * レスポンスコードが成功(0)かどうか
     */
    fun isOk(): Boolean = responseCode == 0

}
