package com.sysazo.components.map3.render.manager.roadwidth.type

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestResult

/**
 * 道路幅員データ読み込みのレスポンスのラッパークラス
 */
internal class NTRoadWidthLoadTask(requestId: Long, result: NTRoadWidthMainRequestResult) {

    /**
     * リクエストID
     */
    val requestId = requestId

    /**
     * リクエストのレスポンス結果
     */
    private val result = result

    /**
     * 道路幅員メインデータ
     */
    val mainInfo: NTRoadWidthMainInfo
        get() = result.mainInfo

    /**
     * メッシュ名
     */
    val meshName: String
        get() = result.requestParam.meshName
}
