package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse

import mh.c_2

/**
 * メタ情報レスポンス
 */
data class NTStationPointMetaResponse(
        @c_2("serial") val serial: String?
)
