package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import mh.c_2

/**
 * railwayshapeメタ情報の座標.
 *
 * @param lat 緯度
 * @param lon 経度
 */
internal data class NTLannoNoMetaLocation(
        @c_2("lat") val lat: Double?,
        @c_2("lon") val lon: Double?
)
