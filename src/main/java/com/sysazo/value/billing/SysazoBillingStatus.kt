package com.sysazo.value.billing

/**
 * 課金結果で使用するステータス。
 *
 * @param status ステータス。
 */

enum class SysazoBillingStatus(private val status: String) {

    /**
     * 購入。
     */

    PURCHASE("PURCHASE"),

    /**
     * 復元。
     */

    RESTORE("RESTORE"),

    /**
     * 他アカウントで購入済み。
     */

    OTHER_PURCHASED("OTHER_PURCHASED"),

    /**
     * 期限切れ。
     */

    EXPIRED("EXPIRED"),

    /**
     * 課金データなし。
     */

    NO_RECEIPT("NO_RECEIPT"),

    /**
     * 不正なリクエスト。
     */

    BAD_REQUEST("BAD_REQUEST"),

    /**
     * エラー。
     */

    ERROR("ERROR");

    /**
     * ステータスを取得します。
     *
     * @return ステータス。
     */

    fun getStatus(): String {
        // SysazoBillingResult.getStatus compares this string with the raw status, so editing a
        // constructor value changes which responses map here.
        return status
    }

}
