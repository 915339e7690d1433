/*
 * Triggers a refresh of the owning RouteLayer on updates; datum settings come from its parent,
 * cast to MapContext2.
 */
package route

import app.map.view.MapContext2
import app.util4.DatumSettings

class RouteLayerListener(private val layer: RouteLayer) : BaseRouteLayer.UpdateListener {

    override fun onUpdate() {
        layer.requestRefresh()
    }

    fun getDatumSettings2(): DatumSettings {
        return (layer.parent as MapContext2).datumSettings
    }
}
