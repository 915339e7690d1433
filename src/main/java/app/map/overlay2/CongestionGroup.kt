package app.map.overlay2

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionDataKey
import map.render.gl.LineGeometry

/**
 * The congestion of one data source (VICS or probe) in one mesh: the tappable items of each
 * road type and level, and the lines of each merged into one geometry for drawing.
 */
internal class CongestionGroup {

    val congestionItemMap: MutableMap<NTTrafficCongestionDataKey, MutableList<TrafficCongestionItem2>> = HashMap()

    val lineGeometryMap: MutableMap<NTTrafficCongestionDataKey, LineGeometry> = HashMap()

    /**
     * Frees the merged line geometries and forgets the items.
     */
    fun dispose() {
        lineGeometryMap.values.forEach { it.destroy() }
        lineGeometryMap.clear()
        congestionItemMap.clear()
    }
}
