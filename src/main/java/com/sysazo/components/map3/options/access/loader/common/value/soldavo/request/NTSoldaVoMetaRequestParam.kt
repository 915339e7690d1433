package com.sysazo.components.map3.options.access.loader.common.value.soldavo.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * The SoldaVo meta data. With isIgnorableLocalDB the meta data stored on the device is not taken
 * as the answer, so the server is asked.
 */
data class NTSoldaVoMetaRequestParam(
    val isIgnorableLocalDB: Boolean = false
) : NTBaseRequestParams()
