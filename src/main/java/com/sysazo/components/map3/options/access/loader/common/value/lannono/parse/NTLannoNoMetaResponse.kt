package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import mh.c_2

/**
 * railwayshapeメタ情報.
 *
 * @param serial シリアル情報
 * @param bbox 地域のBBox
 */
internal data class NTLannoNoMetaResponse(
        @c_2("serial") val serial: String?,
        @c_2("bbox") val bbox: NTLannoNoMetaBBox?
)
