package com.sysazo.components.map3.options.access.loader.common.value.lannono.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * @hide
 */
data class NTLannoNoMainRequestParam(
        val serial: String
) : NTBaseRequestParams()
