/*
 * Tracks the markers it registers as map marker listeners so that removeMarkers can unregister
 * them all at once. Both mutations hold the map context's lock, so the map registration and the
 * local list change together.
 */
package app.map.overlay

import com.sysazo.map.MapContext
import app.dorveren.marker.GarageMarker
import app.dorveren.marker.DorveRenMarker
import app.drawable2.MapInitializer

class MarkerLayer(
    mapContext: MapContext,
) : MapOverlay(mapContext) {
    private val markers: MutableList<DorveRenMarker> = mutableListOf()

    /**
     * Map updates need no work here.
     */
    override fun onUpdate(mapInitializer: MapInitializer) = Unit

    fun addMarker(marker: GarageMarker) {
        synchronized(mapContext.lock) {
            mapContext.getNTMap().addMarkerListener(marker)
            markers.add(marker)
        }
    }

    fun removeMarkers() {
        synchronized(mapContext.lock) {
            markers.forEach { mapContext.getNTMap().removeMarkerListener(it) }
            markers.clear()
        }
    }
}
