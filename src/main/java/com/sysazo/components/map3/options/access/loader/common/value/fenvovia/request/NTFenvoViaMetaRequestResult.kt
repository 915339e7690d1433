/*
 * Pairs a meta-data request parameter with the NTFenvoViaMetaInfo it produced, handing the
 * parameter to NTBaseRequestResult.
 */
package com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.NTFenvoViaMetaInfo

class NTFenvoViaMetaRequestResult(
        requestParam: NTFenvoViaMetaRequestParam,
        val metaInfo: NTFenvoViaMetaInfo
) : NTBaseRequestResult<NTFenvoViaMetaRequestParam>(requestParam)
