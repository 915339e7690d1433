/*
 * Declares what an offline loader hands off to its storage side: loading info for a batch of
 * request params, judging whether a param lies outside the searchable range, and releasing
 * resources.
 */
package com.sysazo.components.map3.options.access.loader.offline.soldavo

import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam

internal interface INTOfflineSoldaVoLoaderHelper {
    /**
     * The loader's onDestroy calls this before shutting down its fetch executor.
     */
    fun destroy()

    /**
     * 入力されたリクエストに対応する通行規制情報を取得する
     */
    fun loadMainInfoMap(requestParamList: List<NTSoldaVoMainRequestParam>): Map<NTSoldaVoMainRequestParam, NTSoldaVoMainInfo>

    /**
     * 入力されたリクエストが検索可能範囲外であるかを判定する
     */
    fun isUnavailableMainParam(param: NTSoldaVoMainRequestParam): Boolean
}
