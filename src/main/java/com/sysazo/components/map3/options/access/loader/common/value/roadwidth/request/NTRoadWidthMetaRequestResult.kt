package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMetaInfo

/**
 * Pairs the meta request param, passed to the base class, with its parsed meta info.
 */
internal class NTRoadWidthMetaRequestResult(
    requestParam: NTRoadWidthMetaRequestParam,
    val metaInfo: NTRoadWidthMetaInfo
) : NTBaseRequestResult<NTRoadWidthMetaRequestParam>(requestParam)
