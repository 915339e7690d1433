/*
 * Marks a rest area with an icon chosen by its type id. It falls back to the UNKNOWN icon when no
 * SapaType has a matching id.
 */
package com.sysazo.map.manager.marker

import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.sapa.SapaType
import com.sysazo.map.MapContext
import map.traffic.AnchorPosition

class SapaMarker(
    context: MapContext,
    val sapa: Sapa,
) : BaseMarker(
    context,
    MarkerType.SAPA,
    sapa.findType()?.markerResId ?: SapaType.UNKNOWN.markerResId,
    sapa.location,
) {

    init {
        setGravity(AnchorPosition.BOTTOM)
        // Service-type areas appear from ZOOM_TABLE[4] and all other types from ZOOM_TABLE[5].
        // Both ranges end at the table's last entry, and an unmatched type takes the second
        // branch.
        setZoomRange(if (sapa.findType() == SapaType.SERVICE) {
            NTZoomRange(MapConfig.ZOOM_TABLE[4], MapConfig.ZOOM_TABLE.last())
        } else {
            NTZoomRange(MapConfig.ZOOM_TABLE[5], MapConfig.ZOOM_TABLE.last())
        })
    }

    companion object {
        // In the companion, because the superclass constructor call needs it before the instance
        // exists.
        private fun Sapa.findType(): SapaType? {
            return SapaType.values().find { it.id == type }
        }
    }
}
