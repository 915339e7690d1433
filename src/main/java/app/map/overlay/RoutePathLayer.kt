/*
 * Keeps one GeoJsonRouteLayer highlighted at a time. onUpdate fills the basic and highlight stroke
 * creator lists. updateRoutePainter moves the previous painter back to basic strokes at priority 0
 * and gives the new one highlight strokes at priority 2.
 */
package app.map.overlay

import app.drawable2.MapInitializer
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator
import com.sysazo.map.MapContext
import route.GeoJsonRouteLayer

class RoutePathLayer(mapContext: MapContext) : MapOverlay(mapContext) {

    private val basicRouteItems = mutableListOf<NTNvRoutePaintCreator>()
    private val highlightRouteItems = mutableListOf<NTNvRoutePaintCreator>()
    private var routePainter: GeoJsonRouteLayer? = null

    // 前の経路を通常表示に戻し、新しい経路を強調表示する
    internal fun updateRoutePainter(painter: GeoJsonRouteLayer) {
        routePainter?.setStrokeCreators(basicRouteItems)
        routePainter?.setPriority(0)
        painter.setStrokeCreators(highlightRouteItems)
        painter.setPriority(2)
        routePainter = painter
    }

    /**
     * Each call appends to both lists, so repeated calls add the creators again.
     */
    override fun onUpdate(mapInitializer: MapInitializer) {
        basicRouteItems.apply {
            add(LightRouteStrokeCreator())
            add(GrayRouteStrokeCreator())
        }
        highlightRouteItems.apply {
            add(BlackRouteStrokeCreator())
            add(GreenRouteStrokeCreator())
        }
    }
}
