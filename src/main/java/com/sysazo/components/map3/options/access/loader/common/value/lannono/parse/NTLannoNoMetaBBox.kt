package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import mh.c_2

/**
 * railwayshapeメタ情報のBBox.
 *
 * @param min 最小点
 * @param max 最大点
 */
internal data class NTLannoNoMetaBBox(
        @c_2("min") val min: NTLannoNoMetaLocation?,
        @c_2("max") val max: NTLannoNoMetaLocation?
)
