package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * 道路幅員情報のメッシュ情報リクエストパラメータ.
 */
internal data class NTRoadWidthMainRequestParam(
        // シリアル
        val serial: String,
        // メッシュ名
        val meshName: String
) : NTBaseRequestParams()
