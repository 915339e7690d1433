package com.sysazo.map

import android.content.res.Configuration
import android.widget.Toast
import com.sysazo.components.map3.NTMapFragment
import app.map.overlay.FeatureRoadLayer
import app.map.overlay.GarageLayer
import app.map.overlay.LazyMapLayer
import app.map.overlay.MapLayerManager
import app.map.overlay.ElnoRixLayer
import app.map.overlay.MarkerLayer
import app.map.overlay.RegulationLayer
import app.map.overlay.RouteCursorLayer
import app.map.overlay.RouteOverlay
import app.map.overlay.ScaleBarLayer
import app.map.overlay.SpeedCameraLayer
import app.map.overlay.SpotMarkerLayer
import app.map.overlay.TouringRoadClusterLayer
import app.map.overlay.TrafficLayer
import app.map.overlay.WeatherOverlayLayer
import app.drawable2.StringRes
import app.map.view.MapContext2
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoManager

open class MapFragment : NTMapFragment() {
	/**
	 * Must be set before onStart. Otherwise onStart finishes the activity, and every layer getter
	 * below throws.
	 */
	var mapContext: MapContext? = null
	/**
	 * Each getter looks the module up on every access and throws if mapContext or the module is
	 * missing.
	 */
	val regulationLayer: RegulationLayer get() = mapContext!!.getModule(RegulationLayer::class.java)!!
	val featureRoadLayer: FeatureRoadLayer get() = mapContext!!.getModule(FeatureRoadLayer::class.java)!!
	val mapLayerManager: MapLayerManager get() = mapContext!!.getModule(MapLayerManager::class.java)!!
	val markerLayer: MarkerLayer get() = mapContext!!.getModule(MarkerLayer::class.java)!!
	val weatherOverlayLayer: WeatherOverlayLayer get() = mapContext!!.getModule(WeatherOverlayLayer::class.java)!!
	val elnoRixLayer: ElnoRixLayer get() = mapContext!!.getModule(ElnoRixLayer::class.java)!!
	val scaleBarLayer: ScaleBarLayer get() = mapContext!!.getModule(ScaleBarLayer::class.java)!!
	val garageLayer: GarageLayer get() = mapContext!!.getModule(GarageLayer::class.java)!!
	val spotMarkerLayer: SpotMarkerLayer get() = mapContext!!.getModule(SpotMarkerLayer::class.java)!!
	val lazyMapLayer: LazyMapLayer get() = mapContext!!.getModule(LazyMapLayer::class.java)!!
	val routeOverlay: RouteOverlay get() = mapContext!!.getModule(RouteOverlay::class.java)!!
	val speedCameraLayer: SpeedCameraLayer get() = mapContext!!.getModule(SpeedCameraLayer::class.java)!!
	val routeCursorLayer: RouteCursorLayer get() = mapContext!!.getModule(RouteCursorLayer::class.java)!!
	val touringRoadClusterLayer: TouringRoadClusterLayer get() = mapContext!!.getModule(TouringRoadClusterLayer::class.java)!!
	val trafficLayer: TrafficLayer get() = mapContext!!.getModule(TrafficLayer::class.java)!!

	/** The group drive members' markers on this map; made once the map context is set. */
	private var groupDriveMemberMarkers: GroupDriveMemberMarkers? = null

	fun getGroupDriveMemberMarkers(): GroupDriveMemberMarkers {
		val context = mapContext!!
		return groupDriveMemberMarkers?.takeIf { it.mMapContext === context }
			?: GroupDriveMemberMarkers(context).also { groupDriveMemberMarkers = it }
	}

	/**
	 * The time of the traffic the map shows: the traffic info manager, whose setDate asks for the
	 * traffic of that time (e.g. a route's departure time).
	 */
	fun getDateHolder(): NTTrafficInfoManager =
		mapContext!!.getNTMap().mapCore.mapEngine.glContext.getTrafficInfoManager()!!

	/** The map's managers that screens put their own markers through (mapManager.markerManager). */
	val mapManager: MapManagerAccess get() = MapManagerAccess(mapContext!!)

	/** The map engine that draws the layers; refresh() draws them again after a change. */
	fun getLayerModule(): MapContext2 = mapContext!!.getNTMap().mapCore.mapEngine

	/** The overlay of the touring road (landscape mesh) cluster, whose condition the feature road screens show and hide. */
	fun overlayLayer(): TouringRoadClusterLayer = touringRoadClusterLayer

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Forwarded to every module in registration order.
		mapContext?.getModules()?.forEach {
			it.onConfigurationChanged(newConfig)
		}
	}

	/**
	 * Modules are reset after the fragment's own teardown.
	 */
	override fun onDestroy() {
		super.onDestroy()
		mapContext?.getModules()?.forEach {
			it.onReset()
		}
	}

	override fun onPause() {
		super.onPause()
		mapContext?.getModules()?.forEach {
			it.onPause()
		}
	}

	override fun onResume() {
		super.onResume()
		mapContext?.getModules()?.forEach {
			it.onHide()
		}
	}

	override fun onStart() {
		super.onStart()
		// MapContextが未設定の場合は再起動を促して画面を終了する.
		mapContext ?: run {
			activity?.let {
				// With no activity attached, nothing is shown and onStart just returns.
				Toast.makeText(it, StringRes.illegalstateexception_reboot_message, Toast.LENGTH_LONG).show()
				it.finish()
			}
			return
		}
		mapContext?.getModules()?.forEach {
			it.onShow()
		}
	}

	override fun onStop() {
		super.onStop()
		mapContext?.getModules()?.forEach {
			it.onStop()
		}
	}
}
