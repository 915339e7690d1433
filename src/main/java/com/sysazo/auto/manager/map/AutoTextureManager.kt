package com.sysazo.auto.manager.map

import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysazo.auto.manager.map.overlay.CompassOverlay
import com.sysazo.auto.manager.map.overlay.CopyrightOverlay
import com.sysazo.auto.manager.map.overlay.SpeedLimitOverlay
import com.sysazo.auto.manager.map.overlay.StatusOverlay
import com.sysazo.auto.manager.map.overlay.VicsOverlay
import app.guidepoint.GuidanceInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import map.traffic.TrackingMode
import app.map.MapCameraController

/** 地図上に表示するオーバーレイ生成クラス */
class AutoTextureManager(
    carContext: CarContext,
    private val lifecycleOwner: LifecycleOwner,
    private val mapRenderer: AutoMapSurfaceRenderer
) {
    private val vicsOverlay = VicsOverlay(carContext)
    private val statusOverlay = StatusOverlay(carContext)
    /**
     * The compass starts with the north-up icon only when the tracking mode is FOLLOW_NORTHING;
     * ntMap works here before its declaration because it is a getter with no backing field.
     */
    private val compassOverlay = CompassOverlay(carContext, ntMap.getTrackingMode() == TrackingMode.FOLLOW_NORTHING)
    private val copyrightOverlay = CopyrightOverlay(carContext)
    private val speedLimitOverlay = SpeedLimitOverlay(carContext)

    /**
     * Not cached: each access reads whatever controller the renderer holds at that moment.
     */
    private val ntMap: MapCameraController
        get() = mapRenderer.ntMap

    /**
     * All overlays are added before any flow is collected, so the first emission always finds its
     * overlay already on the map.
     */
    init {
        ntMap.addOverlay(vicsOverlay)
        ntMap.addOverlay(statusOverlay)
        ntMap.addOverlay(compassOverlay)
        ntMap.addOverlay(copyrightOverlay)
        ntMap.addOverlay(speedLimitOverlay)

        mapRenderer.onChangeMapPosition.onEach {
            compassOverlay.changeMapPosition(it.direction, it.tilt)
        }.launchIn(mapRenderer.lifecycleOwner.lifecycleScope)

        mapRenderer.onChangeCopyright.onEach {
            copyrightOverlay.changeCopyright(it)
        }.launchIn(mapRenderer.lifecycleOwner.lifecycleScope)

        mapRenderer.onUpdateTrafficTime.onEach {
            vicsOverlay.updateTrafficInfoDate(it)
        }.launchIn(mapRenderer.lifecycleOwner.lifecycleScope)

        mapRenderer.onUpdateStatus.onEach {
            statusOverlay.updateStatus(it)
        }.launchIn(mapRenderer.lifecycleOwner.lifecycleScope)
    }

    fun setMapRotate(isNorthUp: Boolean) {
        compassOverlay.setCompassState(isNorthUp)
    }

    fun update(guidanceInfo: GuidanceInfo?) {
        speedLimitOverlay.update(guidanceInfo)
    }
}
