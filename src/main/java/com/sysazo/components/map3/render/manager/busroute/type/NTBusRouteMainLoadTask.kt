package com.sysazo.components.map3.render.manager.busroute.type

import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestResult

/**
 * バスルートデータ読み込みのレスポンスのラッパークラス
 */
class NTBusRouteMainLoadTask(requestId: Long, result: NTBusRouteMainRequestResult) {

    /**
     * リクエストID
     */
    val requestId = requestId

    /**
     * リクエストのレスポンス結果
     */
    private val result = result

    /**
     * バスルートメインデータ
     */
    val mainInfo: NTBusRouteMainInfo
        get() = result.mainInfo

    /**
     * メッシュ名
     */
    val meshName: String
        get() = result.requestParam.meshName
}
