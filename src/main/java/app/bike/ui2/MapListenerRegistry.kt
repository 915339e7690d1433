/*
 * Keeps guidance alert listeners registered with the map engine while holding the car context and
 * map controller only weakly. Each add records the listener locally and in the engine under one
 * lock, and each removal undoes both steps. The map getter fails once the controller has been
 * collected.
 */
package app.bike.ui2

import android.content.Context
import androidx.car.app.CarContext
import app.map.MapCameraController
import com.sysazo.local.bike.data.map.MapConfig
import evrirel.GuidanceAlert
import java.lang.ref.WeakReference

/**
 * Holds CarContext + NTMap, exposes register/unregister of guidance map listeners.
 */
internal class MapListenerRegistry(
  carContext: CarContext,
  ntMap: MapCameraController,
) {
  private val contextRef = WeakReference<Context>(carContext)
  private val mapRef = WeakReference<MapCameraController>(ntMap)
  private val listeners = ArrayList<GuidanceAlert>()

  fun addListener(listener: GuidanceAlert) {
    synchronized(listeners) {
      listeners.add(listener)
      map.mapCore.engine.mapListeners.addListener(listener)
    }
  }

  fun removeListener(listener: GuidanceAlert) {
    synchronized(listeners) {
      map.mapCore.engine.mapListeners.removeListener(listener)
      listeners.remove(listener)
    }
  }
  /**
   * Throws IllegalStateException with this message when the weak reference is cleared.
   */
  val map: MapCameraController
    get() = checkNotNull(mapRef.get()) {
      "map has already cleared. check your state"
    }
  companion object {
    val maxZoomLevel: Float = MapConfig.ZOOM_MAX_LEVEL
    val presetZoomLevel: Float = MapConfig.ZOOM_TABLE[8]
  }
}
