/*
 * Pairs a main-data request parameter with the NTFenvoViaMainInfo it produced, handing the
 * parameter to NTBaseRequestResult.
 */
package com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.NTFenvoViaMainInfo

class NTFenvoViaMainRequestResult(
        requestParam: NTFenvoViaMainRequestParam,
        val mainInfo: NTFenvoViaMainInfo
) : NTBaseRequestResult<NTFenvoViaMainRequestParam>(requestParam)
