package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request

import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.NTRoadImpassableMainInfo

/**
 * 通行不可情報のメッシュ情報リクエストリザルト.
 */
internal data class NTRoadImpassableMainRequestResult(

        // リクエストパラメータ
        val param: NTRoadImpassableMainRequestParam,

        // 通行不可情報
        val info: NTRoadImpassableMainInfo
)
