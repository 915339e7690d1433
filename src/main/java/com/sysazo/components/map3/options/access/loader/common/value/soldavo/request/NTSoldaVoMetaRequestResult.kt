/*
 * Pairs a SoldaVo meta request with the meta info it got.
 */
package com.sysazo.components.map3.options.access.loader.common.value.soldavo.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMetaInfo

/**
 * The param goes to the base class; metaInfo stays here.
 */
class NTSoldaVoMetaRequestResult(
    requestParam: NTSoldaVoMetaRequestParam,
    val metaInfo: NTSoldaVoMetaInfo
) : NTBaseRequestResult<NTSoldaVoMetaRequestParam>(requestParam)
