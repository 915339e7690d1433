package com.sysazo.components.map3.render.manager.annotationalongline.type

import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.NTAnnotationAlongLineMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMainRequestResult

/**
 * 線沿い注記データ読み込みのレスポンスのラッパークラス
 */
class NTAnnotationAlongLineMainLoadTask(requestId: Long, result: NTAnnotationAlongLineMainRequestResult) {

    /**
     * リクエストID
     */
    val requestId = requestId

    /**
     * リクエストのレスポンス結果
     */
    private val result = result

    /**
     * 線沿い注記メインデータ
     */
    val mainInfo: NTAnnotationAlongLineMainInfo
        get() = result.mainInfo

    /**
     * メッシュ名
     */
    val meshName: String
        get() = result.requestParam.meshName
}
