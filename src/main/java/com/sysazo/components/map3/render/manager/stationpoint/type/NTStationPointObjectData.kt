/*
 * Groups a parsed station point feature with its text object and the list of its icon objects.
 */
package com.sysazo.components.map3.render.manager.stationpoint.type

import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointPointFeature

data class NTStationPointObjectData(
    val feature: NTStationPointPointFeature,
    val textObject: NTStationPointTextObjectData,
    val iconObjectList: List<NTStationPointIconObjectData>
)
