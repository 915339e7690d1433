package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * 街路樹の点情報。
 *
 */
data class NTRoadsideTreePointData(
    val location: NTGeoLocation,
    val score: Int,
    val treeType: NTRoadsideTreeType?
)
