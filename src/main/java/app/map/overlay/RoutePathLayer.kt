package app.map.overlay

import app.drawable2.MapInitializer
import com.sysazo.map.MapContext
import route.GeoJsonRouteLayer

class RoutePathLayer(mapContext: MapContext) : MapOverlay(mapContext) {

    private val basicRouteItems = mutableListOf<RoutePathStrokeCreator>()
    private val highlightRouteItems = mutableListOf<RoutePathStrokeCreator>()
    private var routePainter: GeoJsonRouteLayer? = null

    // 前の経路を通常表示に戻し、新しい経路を強調表示する
    internal fun updateRoutePainter(painter: GeoJsonRouteLayer) {
        // Both stroke lists stay empty until onUpdate has filled them.
        routePainter?.setStrokeCreators(basicRouteItems)
        routePainter?.setPriority(0)
        painter.setStrokeCreators(highlightRouteItems)
        painter.setPriority(2)
        routePainter = painter
    }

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
