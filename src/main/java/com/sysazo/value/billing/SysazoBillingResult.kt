package com.sysazo.value.billing

import java.io.Serializable

/**
 * 課金結果。
 *
 * @param status ステータス。
 * @param message メッセージ。
 */

data class SysazoBillingResult(

    private val status: String,

    /**
     * メッセージ。
     */
    val message: String,

    val adjustToken: String?

) : Serializable {

    /**
     * ステータスを取得します。一致するものがなければ [SysazoBillingStatus.ERROR] を返します。
     *
     * @return ステータス。
     */
    fun getStatus(): SysazoBillingStatus {
        // Matching is exact and case-sensitive; any unknown or differently cased status maps to
        // ERROR instead of throwing.
        return SysazoBillingStatus.values()
            .find { it.getStatus() == status }
            ?: SysazoBillingStatus.ERROR
    }

}
