/*
 * Keeps the map layers for the searched routes, each stored with its route identifier and bounds,
 * and remembers which layer is painted as the main route. applyRoute restyles one layer as main or
 * sub. clearLayers removes every layer from the map and releases it.
 */
package app.brivadex

import androidx.car.app.CarContext
import app.map.MapCameraController
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6Route
import com.sysazo.components.routesearch.route.NTRouteSummary
import region.MapRegion
import route.RouteLayer2
import route.paint.RouteType

class RouteLayerManager(
    val carContext: CarContext,
    val map: MapCameraController,
    val supportPriorities: ArrayList<Int>,
) {
    /**
     * The order of this list is the order of the preview rows, so a row index can be used directly
     * as an index here.
     */
    val layers = ArrayList<Triple<NTRouteSummary.RouteSearchIdentifier, RouteLayer2, MapRegion>>()

    var activeLayer: RouteLayer2? = null

    /**
     * Each type gets its own painters, as the car's route manager paints the main route; only the
     * main route has traffic turned on.
     */
    fun applyRoute(layer: RouteLayer2, targetRouteType: RouteType) {
        val icons = targetRouteType.createPainters(carContext)

        layer.styleId = targetRouteType.styleId
        layer.setPendingRoutePainters(icons)
        (layer.route as NTNvRs6Route).setTrafficEnabled(targetRouteType == RouteType.MAIN_ROUTE)
        layer.refresh()
    }

    fun clearLayers() {
        for ((_, layer, _) in layers) {
            map.removeRoute(layer)
            layer.release()
        }
        layers.clear()
        // Reset so that a later selection does not restyle a layer that has been released.
        activeLayer = null
    }
}
