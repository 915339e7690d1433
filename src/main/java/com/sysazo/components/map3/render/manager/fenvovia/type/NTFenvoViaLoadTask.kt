/*
 * Tags a request result with its request ID. Each access reads the main info and the mesh name
 * straight from that result, and neither value is stored.
 */
package com.sysazo.components.map3.render.manager.fenvovia.type

import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.NTFenvoViaMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMainRequestResult

/**
 * 駐車枠情報のローディングタスククラス.
 *
 * @param requestId リクエストID
 * @param result ローディング結果オブジェクト
 */
internal class NTFenvoViaLoadTask(
        val requestId: Long,
        private val result: NTFenvoViaMainRequestResult
) {

    /**
     * 駐車枠情報を取得します.
     */
    val mainInfo: NTFenvoViaMainInfo
        get() = result.mainInfo

    /**
     * Taken from the request parameters carried inside the result.
     */
    val meshName: String
        get() = result.requestParam.meshName

}
