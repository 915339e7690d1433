package compass

import com.sysazo.components.common.location.NTGeoLocation
import map.polygon.LinearPolygonOverlay

/**
 * What the map module offers besides the camera (app.map.overlay.MapController): whether a touch
 * may turn the map, the route's visibility, capturing a dragged track line, and adding polygon
 * figures drawn from a dragged outline.
 */
interface CompassState {
    fun isTouchDirectionEnable(): Boolean

    fun setRouteVisible(b: Boolean)

    fun startCaptureDrag(color: Int, lineWidth: Float, fillColor: Int)

    fun createAndAddPolygonFigure(
        dragLocationList: List<NTGeoLocation>,
        fillColor: Int,
        lineColor: Int,
        lineWidth: Float,
    ): LinearPolygonOverlay
}
