package app.map.control

import animation.AnimationOption
import app.util4.MapPosition
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.map.MapFragment
import navigation.view.NavigationView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.round

class ZoomRestorer(
    val naviSettingUseCase: NavigationSettingUseCase,
    val mapApis: MapFragment,
    val naviPartsApis: NavigationView
) {
    /**
     * Captured once and never overwritten by saveZoomIfAbsent, so later calls keep the first zoom.
     */
    @JvmField var targetZoom: Float? = null
    var pendingZoom: Int? = null
    /** Set by [PanelCallbacks] once a zoom animation has ended; while set, the zoom is left as it is. */
    @JvmField var isLocked: Boolean = false

    fun saveZoomIfAbsent() {
        if (targetZoom == null) {
            targetZoom = getCurrentZoom()
        }
    }

    fun restoreZoom(shouldAnimate: Boolean = true) {
        if (isLocked) return
        pendingZoom = null
        // The 0 ms "no animation" case jumps at once; animateZoom only clamps nonzero durations to
        // 1000 ms.
        animateZoom(targetZoom, if (shouldAnimate) 1000L else 0L, PanelCallbacks(this))
    }

    fun animateZoom(
        goal: Float?,
        duration: Long,
        callback: PanelCallbacks?
    ) {
        // A null goal means nothing was saved, so no move happens.
        val zoom = goal ?: return
        val diff = abs(getCurrentZoom() - zoom)
        // Scaled by the zoom distance, but never shorter than one second unless zero
        val durationMin = if (duration == 0L) 0L else max(round(duration * diff).toLong(), 1000L)
        mapApis.mapContext!!.getMapModule().mapView?.moveToMapPosition(
            MapPosition().apply { this.zoom = zoom },
            AnimationOption(duration = durationMin, animationType = AnimationOption.AnimationType.LINEAR),
            callback
        )
    }

    fun getCurrentZoom(): Float {
        // Throws if the map view is not attached yet.
        return mapApis.mapContext!!.getMapModule().mapView!!.mapCore.camera.zoomLevel()
    }
}
