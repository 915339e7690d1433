package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.NTRoadImpassableMetaInfo

/**
 * 通行不可情報のメタ情報リクエストリザルト.
 */
internal class NTRoadImpassableMetaRequestResult(
        requestParam: NTRoadImpassableMetaRequestParam,
        val metaInfo: NTRoadImpassableMetaInfo
) : NTBaseRequestResult<NTRoadImpassableMetaRequestParam>(requestParam)
