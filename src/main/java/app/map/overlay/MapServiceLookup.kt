/*
 * Fetches the context's GarageLayer module, throwing if none is registered, and reads a ride-mode
 * component's map menu button.
 */
package app.map.overlay

import app.navi.RideModeComponents
import com.sysazo.map.MapContext

internal object MapServiceLookup {
    fun provideComponent(mapContext: MapContext): GarageLayer =
        mapContext.getModule(GarageLayer::class.java)!!

    fun provideRenderer(rideModeComponents: RideModeComponents) {
        // Only touches the field; nothing is returned.
        rideModeComponents.mapMenuButton
    }
}
