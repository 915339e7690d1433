package com.sysazo.components.map3.options.access.loader.common.value.soldavo.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoKey

/**
 * The main data of one mesh for one SoldaVo key. Params with the same key and mesh count as one
 * request.
 */
data class NTSoldaVoMainRequestParam(
    val key: NTSoldaVoKey,
    val meshName: String
) : NTBaseRequestParams()
