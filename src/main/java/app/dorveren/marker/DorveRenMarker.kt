/*
 * Base map marker without a callout that, when built, sets its marker and map location under a
 * lock, then its base direction, icon and priority 10; markerType is always TRAVEL_LOG.
 */
package app.dorveren.marker

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.NoCalloutMarker

abstract class DorveRenMarker(
    context: Context,
    val tag: String,
    iconId: Int,
    location: NTGeoLocation,
    direction: Float,
) : NoCalloutMarker(context) {
    val markerType: DorveRenMarkerType = DorveRenMarkerType.TRAVEL_LOG

    init {
        synchronized(this) {
            setMarkerLocation(location)
            setLocation(location)
        }
        synchronized(this) { setBaseDirection(direction) }
        setIconId(iconId)
        setPriority(10)
    }
}
