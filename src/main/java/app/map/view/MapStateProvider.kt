package app.map.view

import android.graphics.PointF
import animation.Animation2
import com.sysazo.components.common.location.NTGeoLocation
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode

/**
 * What the map engine asks of the map's controller: the display mode to apply, projections
 * between screen and map, zoom limits and conversions, and invalidation when the map changes.
 */
interface MapStateProvider {

    fun attach(displayMode: MapDisplayMode, dayNightMode: DayNightMode)

    fun setOverlay(animation: Animation2)

    fun toScreen(point: NTGeoLocation): PointF

    fun invalidate()

    fun zoomToTile(coordinate: Float): Int

    fun isPointVisible(x: Float, y: Float): Boolean

    fun getMaxZoomLevel(): Float

    fun getMinZoomLevel(): Float

    fun zoomToScale(zoom: Float): Int

    fun screenToMap(pixel: PointF): PointF

    fun getCenterLocation(): NTGeoLocation

    fun resolveTileIndex(tileIndex: Int): Int

    fun screenToGeo(pixel: PointF): NTGeoLocation
}
