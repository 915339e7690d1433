package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * 通行不可情報のメタ情報リクエストパラメータ: the meta serial the map holds (empty when none yet).
 */
internal data class NTRoadImpassableMetaRequestParam(
        // シリアル
        val serial: String
) : NTBaseRequestParams()
