/*
 * Base class for station point labels. It fixes location and ntjCode at construction and takes
 * priority from the station property. On a tap it builds an NTStationPointData from that property
 * plus the label's location, then hands it to onClick along with the tap position.
 */
package app.map.poi

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointProperty
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointData

abstract class StationPointItem(
    context: Context,
    final override val location: NTGeoLocation,
    final override val ntjCode: Int,
    val property: NTStationPointProperty,
    val onClick: (NTStationPointData, NTVector2) -> Unit,
) : AbstractNoteLabel() {
    /**
     * No station point label takes part in collision, and subclasses cannot change this.
     */
    final override val isCollisionEnabled: Boolean
        get() = false
    final override val priority: Int
        get() = property.priority
    final override val angle: Int
        get() = 0

    /**
     * A new NTStationPointData is built on every tap, so the callback sees the property's values
     * as they are at tap time.
     */
    final override fun onTap(position: NTVector2) {
        onClick(
            NTStationPointData(
                property.nodeId,
                property.relLineIds,
                property.getNodeNameMap(),
                property.corpIds,
                location,
            ),
            position
        )
    }
}
