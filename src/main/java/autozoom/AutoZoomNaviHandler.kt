package autozoom

import android.content.Context
import app.guidepoint.PassingPoint
import com.sysazo.auto.manager.map.AutoMapManager
import com.sysazo.local.bike.data.setting.MapZoomLevel
import displaysettings.DisplayInfo

/**
 * Auto zoom at intersections on the car map during navigation, as the phone's intersection auto
 * zoom (IntersectionAutoZoomMode) does it: nearing the target guide point the map zooms in by
 * distance bands (150 m: 20 m scale, 250 m: 50 m, 350 m: 100 m, 450 m: 200 m), never out; farther
 * than 450 m, or when stopped, the zoom before the first zoom-in comes back.
 */
class AutoZoomNaviHandler(private val map: AutoMapManager) {

    private var running = false

    /** The zoom before the first zoom-in; null while none was made. */
    private var savedZoom: Float? = null

    /** The distance last acted on, so an unchanged distance does not zoom again. */
    private var lastDistance: Int? = null

    fun start() {
        running = true
        savedZoom = null
        lastDistance = null
    }

    fun stop() {
        running = false
        restoreZoom()
        lastDistance = null
    }

    fun updateGuidePoint(context: Context, point: PassingPoint) {
        if (!running || !DisplayInfo.of(context).isAutoZoomAvailable()) return
        val distance = point.distanceMeters
        if (distance == lastDistance) return
        val zoom = map.getZoom()
        val target = when {
            distance <= 150 && zoom < MapZoomLevel.METER_20.zoomIndex -> MapZoomLevel.METER_20.zoomIndex
            distance <= 250 && zoom < MapZoomLevel.METER_50.zoomIndex -> MapZoomLevel.METER_50.zoomIndex
            distance <= 350 && zoom < MapZoomLevel.METER_100.zoomIndex -> MapZoomLevel.METER_100.zoomIndex
            distance <= 450 && zoom < MapZoomLevel.METER_200.zoomIndex -> MapZoomLevel.METER_200.zoomIndex
            else -> null
        }
        if (target != null) {
            if (savedZoom == null) savedZoom = zoom
            map.setZoom(target, true)
            lastDistance = distance
        } else if (distance > 450) {
            restoreZoom()
        }
    }

    private fun restoreZoom() {
        savedZoom?.let { map.setZoom(it, true) }
        savedZoom = null
    }
}
