/*
 * Pairs a SoldaVo mesh request with the main info it got.
 */
package com.sysazo.components.map3.options.access.loader.common.value.soldavo.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMainInfo

/**
 * The param goes to the base class; mainInfo stays here.
 */
class NTSoldaVoMainRequestResult(
    requestParam: NTSoldaVoMainRequestParam,
    val mainInfo: NTSoldaVoMainInfo
) : NTBaseRequestResult<NTSoldaVoMainRequestParam>(requestParam)
