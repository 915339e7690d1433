/*
 * A map overlay holding lazy handles to its context's map module, GarageLayer and RouteOverlay;
 * each lookup runs only on first read, and map updates are ignored.
 */
package app.map.overlay

import com.sysazo.map.MapContext
import app.drawable2.MapInitializer

class MapLayerManager(mapContext: MapContext) :
    MapOverlay(mapContext) {
    private val mapLazy = lazy { mapContext.getMapModule() }
    /**
     * The first read throws if the context has no GarageLayer.
     */
    private val overlayLazy = lazy { MapServiceLookup.provideComponent(mapContext) }
    private val baseLazy = lazy { mapContext.getMapModule() }

    init {
        // Allocated and discarded during construction.
        LinkedHashMap<Any, Any>()
    }

    private val layerLazy = lazy { MapComponentLookup.provideComponent(mapContext) }

    private val cache: LinkedHashMap<Any, Any> = linkedMapOf()

    override fun onUpdate(mapInitializer: MapInitializer) {}
}
