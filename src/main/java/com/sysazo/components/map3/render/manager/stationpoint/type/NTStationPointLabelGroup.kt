/*
 * Links one text label and one icon group label with the parsed station point property they belong
 * to.
 */
package com.sysazo.components.map3.render.manager.stationpoint.type

import app.map.poi.StationPointGroup
import app.map.poi.StationPointTextItem
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointProperty

data class NTStationPointLabelGroup(
    val textLabel: StationPointTextItem,
    val iconGroupLabel: StationPointGroup,
    val property: NTStationPointProperty
) {
    fun dispose() {
        textLabel.dispose()
        // Only the labels inside the icon group are disposed; the group object itself gets no
        // dispose call here.
        iconGroupLabel.labels.forEach { it.dispose() }
    }
}
