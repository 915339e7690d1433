package app.dorveren.marker

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.o_2

abstract class DorveRenMarker(
    context: Context,
    val tag: String,
    iconId: Int,
    location: NTGeoLocation,
    direction: Float,
) : o_2(context) {
    val markerType: DorveRenMarkerType = DorveRenMarkerType.TRAVEL_LOG

    /**
     * Location and baseDirection are written while holding the marker's own monitor; priority is
     * fixed at 10 for every travel log marker.
     */
    init {
        synchronized(this) {
            setMarkerLocation(location)
            g.location.set(location)
        }
        synchronized(this) { baseDirection = direction }
        setIconId(iconId)
        priority = 10
    }
}
