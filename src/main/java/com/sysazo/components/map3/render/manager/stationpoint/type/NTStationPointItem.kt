/*
 * Holds a station point's label groups; dispose releases each group's labels.
 */
package com.sysazo.components.map3.render.manager.stationpoint.type

data class NTStationPointItem(val labelGroupList: List<NTStationPointLabelGroup>) {
    fun dispose() {
        labelGroupList.forEach { it.dispose() }
    }
}
