/*
 * Builds the reroute map display on top of a wrapped Context. It creates a controller and reroute,
 * car and map layers, and configures the car marker shown by the camera controller. It then
 * registers as an observer of the fragment's lifecycle, so each lifecycle event is passed to all
 * four layers in list order. Guidance updates are stored, clear releases only the reroute layer,
 * and attachView moves the controller's view into a given container.
 */
package com.sysazo.realtimereroutemap

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sysazo.components.map3.render.layer.marker.CalloutMarkerBase
import com.sysazo.components.map3.render.layer.marker.MarkerLayer2
import com.sysazo.local.bike.data.map.MapUrl
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.naviparts.NaviPartsFragment
import map.traffic.AnchorPosition
import mapapi.RealtimeRerouteMapApi
import maplayer.CarLayer
import maplayer.LayerLifecycle
import maplayer.MapLayer
import maplayer.RerouteController
import app.drawable2.DrawableRes
import app.guidepoint.GuidanceInfo

/**
 * リルート表示
 */
@Suppress("DEPRECATION")
class RealtimeRerouteMapContext(
    context: Context,
    lifecycleOwner: NaviPartsFragment,
    requestHeader: RequestHeader,
    url: MapUrl?,
    initializer: RealtimeRerouteMapInitializer,
    vehicleServiceId: String?,
    secure: Boolean?,
) : ContextWrapper(context), LifecycleObserver, RealtimeRerouteMapApi {

    val lock = Object()
    val controller = RerouteController(this, requestHeader, url, vehicleServiceId, secure)

    val rerouteLayer = RerouteLayer(this)
    val carLayer = CarLayer(this)

    init {
        // Inside this block, resources and packageName resolve to this ContextWrapper, because the
        // initializer has no such members.
        with(initializer.userLocationInitializer) {
            controller.mapCameraController.apply {
                mapCore.resourceManager.cacheSize = 1000
            }
            with(MarkerLayer2(this@RealtimeRerouteMapContext)) {
                setRenderType(CalloutMarkerBase.RenderType.TEXTURE)
                setProjectionEnabled(true)
                setGravity(AnchorPosition.CENTER)
                setPriority(15)
                // These icons are set first and are then replaced by the arrow garage icons below,
                // on the same marker instance.
                setIconId(
                    DrawableRes.car_arrow_red,
                    -1,
                    -1,
                    DrawableRes.car_arrow_no_gps
                )
                setEnabled(true)
                setScale(0.8F)
                // Storing the marker on carLayer lets the later icon override and the camera
                // selection refer to this one instance.
                carLayer.marker = this
            }
            // 自車位置アイコンは常に矢印を使う
            val garage = MapGarage.ARROW
            // The drawables are looked up by name at runtime in this package; a missing name
            // yields 0 as the id.
            val iconId = resources.getIdentifier(garage.fileName, "drawable", packageName)
            val grayoutIconId =
                resources.getIdentifier(garage.grayoutFileName, "drawable", packageName)
            carLayer.marker?.setIconId(iconId, -1, -1, grayoutIconId)
            carLayer.marker?.setRenderType(CalloutMarkerBase.RenderType.TEXTURE)
            controller.mapCameraController.setSelectedMarker(carLayer.marker)
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so mapLayer does not exist
     * yet while the marker is configured above.
     */
    val mapLayer = MapLayer(this)

    /**
     * This order fixes the call order for every lifecycle event: controller first and mapLayer
     * last, including on destroy.
     */
    val layers: List<LayerLifecycle> = listOf(controller, rerouteLayer, carLayer, mapLayer)

    init {
        // The observer is registered last because addObserver can deliver catch-up events at once,
        // and those handlers need layers to be initialized already.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The view is removed from any current parent first, because addView throws when the view
     * already has one; this allows re-attaching to a new container.
     */
    fun attachView(viewGroup: ViewGroup) = with(controller.view) {
        (parent as? ViewGroup)?.removeView(this)
        viewGroup.addView(this)
    }

    /**
     * Only the reroute layer is released; the controller, car and map layers keep running until
     * their lifecycle calls.
     */
    override fun clear() {
        rerouteLayer.release()
    }

    /** The latest guidance of the route the reroute is offered against; null before the first update. */
    var guidanceInfo: GuidanceInfo? = null
        private set

    /**
     * Each update replaces the previous one; no history is kept.
     */
    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo) {
        this.guidanceInfo = guidanceInfo
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = layers.forEach {
        it.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = layers.forEach {
        it.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = layers.forEach {
        it.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = layers.forEach {
        it.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = layers.forEach {
        it.destroy()
    }
}
