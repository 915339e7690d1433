/*
 * Holds the message text and code returned when a my-route is registered. The code is compared
 * against the companion constants to tell a success, a free-member limit, a premium-member limit,
 * or a save past the limit.
 */
package com.sysazo.value.ridersroute.myroute

import java.io.Serializable

/**
 * マイルート登録の結果詳細.
 */
class MyRouteInsertResultDetailValue : Serializable {

    /** メッセージ本文. */
    var message: String? = null
    /** メッセージIDコード. */
    var code: String? = null

    companion object {
        /**
         * 登録成功.
         */
        const val RESULT_CODE_SUCCESS = "200"

        /**
         * 登録上限を超えた（無料会員の場合）.
         */
        const val RESULT_CODE_ERROR_LIMIT_FOR_FREE = "I001"

        /**
         * 登録上限を超えた（プレミアム会員の場合）.
         */
        const val RESULT_CODE_ERROR_LIMIT_FOR_PREMIUM_USER = "I002"

        /**
         * 上限を超えたがデータを保存した.
         */
        const val RESULT_CODE_SUCCESS_LIMIT = "500"
    }

}
