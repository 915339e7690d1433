package com.sysazo.value.datrial

/**
 * トライアル確認結果
 *
 * @param status 状態(success, using, expired, failure)
 * @param message メッセージ
 */
data class DATrialCheckValue(

    val status: String?,

    val message: String

) {

    /**
     * トライアル確認ステータス区分
     *
     * @property type ステータス文字列
     */
    enum class DATrialCheckStatusType(private val type: String) {

        /**
         * 成功
         */
        SUCCESS("success"),

        /**
         * 利用中
         */
        USING("using"),

        /**
         * 期限切れ
         */
        EXPIRED("expired"),

        /**
         * 失敗
         */
        FAILURE("failure");

        /**
         * Returns the lowercase form, e.g. "using" for USING; the nullable status field holds such
         * a string, not an enum.
         */
        fun getType(): String = type

    }
}
