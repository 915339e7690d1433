package com.sysazo.components.map3.options.access.loader.common.value.lannono.request

import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMainInfo

/**
 * @hide
 */
data class NTLannoNoMainRequestResult(
        val param: NTLannoNoMainRequestParam,
        val info: NTLannoNoMainInfo)
