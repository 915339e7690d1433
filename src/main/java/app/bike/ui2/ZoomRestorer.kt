package app.bike.ui2

import animation.AnimationOption
import app.util4.MapPosition
import com.sysazo.local.bike.infra.NavigationSettingRepository
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.round

/**
 * Saves the map's zoom level and animates back to it over at least one second.
 */
class ZoomRestorer(
  private val naviSetting: NavigationSettingRepository,
  private val callback: MapScaleProvider,
) {
  private var cachedZoom: Float? = null
  private var pendingZoom: Int? = null
  private var restoring: Boolean = false

  /** Save the current zoom if not already captured. */
  fun captureCurrentZoom() {
    // Only the first capture is kept, so repeated calls do not overwrite the level to return to.
    if (cachedZoom == null) {
      cachedZoom = callback.mapScale
    }
  }

  /** Animate the map zoom back to previously saved level. */
  fun restoreZoom(animated: Boolean = true) {
    if (restoring) return
    pendingZoom = null
    val durationPerLevel = if (animated) 1000L else 0L
    animateZoom(cachedZoom, durationPerLevel, StateCallback(this))
  }

  private fun animateZoom(
    targetZoom: Float?,
    durationPerLevel: Long,
    callback: StateCallback,
  ) {
    // Without a saved zoom there is nothing to restore, and the map is not moved.
    val zoom = targetZoom ?: return
    val currentZoom = this.callback.mapScale
    // Example: current 15.0, saved 12.5, animated: delta 2.5 gives 2500 ms. A delta of 0.4 gives
    // 400 ms, which is raised to 1000. Non-animated requests still take 1000 ms.
    val totalDelta = abs(currentZoom - zoom)
    // Duration grows with the zoom distance, but never below one second.
    val totalDuration = max(round(durationPerLevel * totalDelta).toLong(), 1000L)
    val zoomPos =
      MapPosition().apply {
        this.zoom = zoom
        this.tilt = Float.MIN_VALUE
        this.direction = Float.MIN_VALUE
        this.scale = Float.MIN_VALUE
      }
    val option = AnimationOption(totalDuration, AnimationOption.AnimationType.LINEAR)
    val map = this.callback.screen.ntMap
    map.moveToMapPosition(zoomPos, option, callback)
  }
}
