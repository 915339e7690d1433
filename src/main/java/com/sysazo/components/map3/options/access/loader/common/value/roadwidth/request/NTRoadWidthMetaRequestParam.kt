package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * 道路幅員情報のメタ情報リクエストパラメータ: the meta serial the map holds (empty when none yet).
 */
internal data class NTRoadWidthMetaRequestParam(
        // シリアル
        val serial: String
) : NTBaseRequestParams()
