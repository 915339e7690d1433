package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * 通行不可情報のメッシュ情報リクエストパラメータ.
 */
internal data class NTRoadImpassableMainRequestParam(
        // シリアル
        val serial: String,
        // メッシュ名
        val meshName: String
) : NTBaseRequestParams()
