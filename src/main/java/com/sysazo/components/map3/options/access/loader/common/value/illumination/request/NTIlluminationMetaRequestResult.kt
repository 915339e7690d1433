package com.sysazo.components.map3.options.access.loader.common.value.illumination.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.illumination.NTIlluminationMetaInfo

/**
 * 照度メタ情報のリクエスト結果
 *
 */
class NTIlluminationMetaRequestResult(
    requestParam: NTIlluminationMetaRequestParam,
    val metaInfo: NTIlluminationMetaInfo
) : NTBaseRequestResult<NTIlluminationMetaRequestParam>(requestParam)
