/*
 * Pairs a road width mesh request with the mesh data it got.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMainInfo

/**
 * The param goes to the base class; the mesh info stays here.
 */
internal class NTRoadWidthMainRequestResult(
    requestParam: NTRoadWidthMainRequestParam,
    val mainInfo: NTRoadWidthMainInfo
) : NTBaseRequestResult<NTRoadWidthMainRequestParam>(requestParam)
