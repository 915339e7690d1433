/*
 * Owns one HomeMarker. On every map update, under mapContext.lock, it sets the marker's visibility
 * from the marker settings and its scale from the camera font size, then registers it with the
 * map.
 */
package app.map.overlay

import app.drawable2.MapInitializer
import com.sysazo.map.MapContext
import com.sysazo.map.manager.marker.HomeMarker

class ScaleBarLayer(mapContext: MapContext) : MapOverlay(mapContext) {

    val scaleMarker = HomeMarker(mapContext)

    var visible: Boolean? = null

    override fun onUpdate(mapInitializer: MapInitializer) {

        synchronized(mapContext.lock) {
            scaleMarker.setVisible(mapInitializer.mapSettings.markerSettings.enabled)

            scaleMarker.setScale(mapInitializer.mapSettings.camera.fontSize.size)

            mapContext.getNTMap().addMarkerListener(scaleMarker)
        }
    }

}
