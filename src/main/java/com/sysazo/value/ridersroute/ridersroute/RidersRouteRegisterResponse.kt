package com.sysazo.value.ridersroute.ridersroute

import com.sysazo.value.ridersroute.myroute.MyRouteInsertResultDetailValue

import java.io.Serializable

/**
 * ライダーズルート登録APIのレスポンスバリュークラス
 *
 */
data class RidersRouteRegisterResponse(
    /**
     * 登録結果
     */
    var result: MyRouteInsertResultDetailValue? = null
): Serializable
