package app.map.overlay

import app.drawable2.MapInitializer
import com.sysazo.map.MapContext

// MapLayer which shares MapModule instance in lazy fashion
class LazyMapLayer(mapContext: MapContext) : MapOverlay(mapContext) {

    /**
     * mapModule is read on the first access of lazyMap.value and reused after that.
     */
    val lazyMap = lazy { mapContext.getMapModule() }

    /**
     * Settings updates have no effect on this layer.
     */
    override fun onUpdate(mapInitializer: MapInitializer) {

    }
}
