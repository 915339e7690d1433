package com.sysazo.components.map3.options.access.loader.common.value.illumination.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.illumination.NTIlluminationMainInfo

/**
 * 照度のリクエスト結果
 *
 */
class NTIlluminationMainRequestResult constructor(
    requestParam: NTIlluminationMainRequestParam,
    val mainInfo: NTIlluminationMainInfo
) : NTBaseRequestResult<NTIlluminationMainRequestParam>(requestParam)
