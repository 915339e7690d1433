/*
 * Fetches the context's RouteOverlay module, throwing if none is registered, and triggers a
 * refresh on a ride-mode view model.
 */
package app.map.overlay

import app.navi.RideModeViewModel
import com.sysazo.map.MapContext

internal object MapComponentLookup {
    fun provideComponent(mapContext: MapContext): RouteOverlay =
        mapContext.getModule(RouteOverlay::class.java)!!

    fun provideRenderer(rideModeViewModel: RideModeViewModel) {
        rideModeViewModel.refresh()
    }
}
