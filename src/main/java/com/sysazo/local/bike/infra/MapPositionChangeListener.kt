/*
 * Reacts to camera moves by updating the compass overlay to bearing and tilt, switching
 * spot-marker icons at a zoom threshold and saving the last zoom. Each method casts parent:
 * onChangeMapPosition needs MapApi, apply needs ResponseMapper, onToggle needs MapMenuViewModel.
 */
package com.sysazo.local.bike.infra

import app.util4.MapPosition
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem
import com.sysazo.map.manager.marker.CarSizeRegulationMarker
import io.reactivex.functions.Function
import app.map.MapCameraController
import app.bike.ui2.MapApi
import util.PreferenceUtils
import kotlin.math.abs

// Each callback treats parent as the type it needs
class MapPositionChangeListener(
    val parent: Any,
) : Function<Any?, Any?>, MapMenuToggleItem.ToggleClickListener, MapCameraController.MapPositionListener {

    override fun apply(t: Any?): Any? {
        return SpotRepository.applyResponseMapper(parent as ResponseMapper, t)
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        val parent = this.parent as MapApi
        // 地図のスクロールに併せて、コンパスの向きを更新する
        val compassBearing = parent.compassOverlay
        val compassBearingAngle = -mapPosition.bearing     // 角度
        val compassTiltAngle = mapPosition.tilt     // 3D傾斜

        with(compassBearing.binding) {
            // The compass is redrawn only when rotation or tilt differs by more than 5 degrees.
            // Bearing is negated, so bearing 30 targets rotation -30; a current -28 is skipped, a
            // current -20 updates.
            if (!(abs(frameImage.rotation - compassBearingAngle) <= 5F && abs(frameLayout.rotationX - compassTiltAngle) <= 5F)) {
                frameLayout.rotationX = compassTiltAngle
                frameImage.rotation = compassBearingAngle
                compassBearing.markDirty()
            }
        }

        with(parent.routeManager) {
            // Above zoom 17 markers use their own bitmap, otherwise the regulation type's general
            // icon. Icons change only when highlighted flips, so further moves on the same side
            // skip them.
            val visibilityNarrow = mapContext.mapView.camera.position.zoom > 17F
            spotMarkers.forEach {
                (it as CarSizeRegulationMarker).apply {
                    if (highlighted != visibilityNarrow) {
                        if (visibilityNarrow) setIconBitmap(it.iconBitmap) else setIconId(it.regulationType.generalIcon)
                    }
                    highlighted = visibilityNarrow
                }
            }
        }

        // ズームレベルを保存する
        val zoomLevel = mapPosition.zoom.takeIf { zoom ->
            zoom > 0 && zoom != parent.lastZoomIndex
        }
        // Zoom 0 or below, or equal to lastZoomIndex, writes nothing, so preferences change only
        // on a new zoom.
        if (zoomLevel != null) {
            PreferenceUtils.putFloat(parent.mapSettings.preferences, "config", "map_last_zoom_index", zoomLevel)
            parent.lastZoomIndex = zoomLevel
        }
    }

    override fun onToggle(isOn: Boolean) {
        MapMenuViewModel.onToggleItemSwitched(parent as MapMenuViewModel, isOn)
    }

}
