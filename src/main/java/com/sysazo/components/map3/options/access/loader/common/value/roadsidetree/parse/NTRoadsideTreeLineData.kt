package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * 街路樹の線情報。
 *
 */
data class NTRoadsideTreeLineData(
    val locations: List<NTGeoLocation>
)
