package com.sysazo.components.map3.options.access.loader.common.value.lannono.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMetaInfo

/**
 * @hide
 */
class NTLannoNoMetaRequestResult(
        requestParam: NTLannoNoMetaRequestParam,
        val metaInfo: NTLannoNoMetaInfo)
    : NTBaseRequestResult<NTLannoNoMetaRequestParam>(requestParam)
