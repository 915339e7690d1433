/*
 * Holds the map's overlay modules in a Context that wraps the hosting activity and keeps the map
 * fragment as provider and lifecycle owner. The init block creates a fixed set of modules, each
 * given this context, and stores them by class simple name. Callers fetch a module by class
 * through getModule, and the shortcut getters force-unwrap that result.
 */
package com.sysazo.map

import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import app.map.MapCameraController
import app.map.overlay.FeatureRoadLayer
import app.map.overlay.GarageLayer
import app.map.overlay.LazyMapLayer
import app.map.overlay.MapController
import app.map.overlay.MapLayerManager
import app.map.overlay.MapOverlay
import app.map.overlay.ElnoRixLayer
import app.map.overlay.MarkerLayer
import app.map.overlay.MarkerManager
import app.map.overlay.RegulationLayer
import app.map.overlay.RouteCursorLayer
import app.map.overlay.RouteOverlay
import app.map.overlay.RoutePathLayer
import app.map.overlay.ScaleBarLayer
import app.map.overlay.SpeedCameraLayer
import app.map.overlay.SpotMarkerLayer
import app.map.overlay.TouringRoadClusterLayer
import app.map.overlay.TrafficLayer
import app.map.overlay.WeatherOverlayLayer

/**
 * 地図モジュールを保持するContext.
 */
class MapContext(
        val mapProvider: MapFragment,
        baseContext: FragmentActivity,
        val lifecycleOwner: MapFragment
) : ContextWrapper(baseContext) {

    private val modules = mutableMapOf<String, MapOverlay>()
    val lock = Any()

    /**
     * The map keeps insertion order, so loops over getModules visit the modules in this order.
     */
    init {
        registerModule(MapController(this))
        registerModule(MarkerManager(this))
        registerModule(MarkerLayer(this))
        registerModule(ElnoRixLayer(this))
        registerModule(SpeedCameraLayer(this))
        registerModule(SpotMarkerLayer(this))
        registerModule(ScaleBarLayer(this))
        registerModule(GarageLayer(this))
        registerModule(RouteOverlay(this))
        registerModule(RouteCursorLayer(this))
        // The traffic layer starts with no listener (its settings holder, set again in onUpdate).
        registerModule(TrafficLayer(this).apply { trafficSettings = null })
        registerModule(RegulationLayer(this))
        registerModule(TouringRoadClusterLayer(this))
        registerModule(WeatherOverlayLayer(this))
        registerModule(FeatureRoadLayer(this))
        registerModule(RoutePathLayer(this))
        registerModule(LazyMapLayer(this))
        registerModule(MapLayerManager(this))
    }

    fun <T : MapOverlay> registerModule(module: T) {
        // Registering another instance of the same class replaces the earlier one.
        modules[module::class.java.simpleName] = module
    }

    fun getModules() = modules.values

    @Suppress("UNCHECKED_CAST")
    fun <T : MapOverlay> getModule(clazz: Class<out T>): T? {
        val className = clazz.simpleName
        // Null when no module has that simple name; the cast to T is unchecked, so the type is
        // only checked where the caller uses the result.
        return modules[className] as? T
    }

    /**
     * MapControllerを取得する.
     */
    fun getMapModule(): MapController {
        // The force-unwrap holds because init registers a MapController.
        return getModule(MapController::class.java)!!
    }

    fun getTrafficModule(): MarkerManager {
        return getModule(MarkerManager::class.java)!!
    }

    /**
     * NTMapを取得する.
     */
    fun getNTMap(): MapCameraController {
        // Throws AssertionError while the controller's mapView is still null, before the map is
        // initialized.
        return getModule(MapController::class.java)!!.mapView ?: throw AssertionError("初期化前にNTMapを取得しようとしないでください.")
    }
}
