/*
 * Shows one spot marker on the car map and moves the camera to frame it. setSpotMarker first
 * removes earlier markers, then creates a bottom-anchored marker at the spot's coordinates,
 * registers it with the map controller and applies the stored visibility. It then zooms to bounds
 * computed from the spot location, using regionOption's margins. setVisible stores the flag and
 * reapplies it to every held marker, so markers added later also follow it through
 * updateVisibility. The map controller is read from the manager on each access rather than held.
 */
package com.sysazo.auto.screen

import androidx.car.app.CarContext
import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin
import com.sysazo.auto.R
import com.sysazo.auto.manager.AutoManager
import com.sysazo.components.common.location.NTGeoLocation
import maps.util.GeoUtils
import com.sysazo.value.SpotValue
import app.map.MapCameraController
import map.traffic.AnchorPosition
import com.sysazo.components.map3.render.layer.marker.Marker

/**
 * スポット地点マーカーの Manager
 *
 * @param carContext [CarContext]
 * @param manager [AutoManager]
 */
internal class SpotMarkerManager(
    private val carContext: CarContext,
    private val manager: AutoManager
) {
    /** マーカーのリスト */
    private val markers: MutableList<Marker> = mutableListOf()

    /** imageの表示是非 */
    var isVisible = true
        /**
         * Only setVisible changes this, and it pushes the new value to the markers at the same
         * time.
         */
        private set

    /** 領域指定のオプション */
    private val regionOption = CameraOptions(
        null,
        0.0f,
        0.0f,
        LetteringMargin(ntMap.getMapWidth() / 2, 0f, 0f, 0f),
        MapMargin(
            carContext.resources.getDimensionPixelSize(R.dimen.striped_padding_left).toFloat(),
            carContext.resources.getDimensionPixelSize(R.dimen.striped_padding_top).toFloat(),
            carContext.resources.getDimensionPixelSize(R.dimen.striped_padding_right).toFloat(),
            carContext.resources.getDimensionPixelSize(R.dimen.striped_padding_bottom).toFloat()
        ),
        false,
        null
    )

    /** map */
    private val ntMap: MapCameraController
        get() = manager.map.ntMap

    /**
     * 表示是非から更新
     */
    private fun updateVisibility() {
        markers.forEach { it.setVisible(isVisible) }
    }

    /**
     * Spot Marker削除
     */
    fun clearSpotMarker() {
        // Each marker is unregistered from the map before the list is emptied, so no marker stays
        // on the map without a reference here to remove it.
        markers.forEach { ntMap.removeMarkerListener(it) }
        markers.clear()
    }

    /**
     * Spot Marker設定
     */
    fun setSpotMarker(spot: SpotValue) {
        // Clearing first keeps at most one spot marker on the map.
        clearSpotMarker()
        val marker = Marker(carContext).apply {
            setIconId(R.drawable.img_spot_marker_head)
            setLocation(NTGeoLocation(spot.getLatitude(), spot.getLongitude()))
            setGravity(AnchorPosition.BOTTOM)
        }
        markers.add(marker)
        ntMap.addMarkerListener(marker)
        // A marker added while hidden starts hidden.
        updateVisibility()

        /* カメラ移動 */
        val rectangleLatLon = listOf(
            NTGeoLocation(spot.getLatitude(), spot.getLongitude()),
        ).map { it }

        // The list holds only the spot location, so the bounds come from that single point.
        val rectangle = GeoUtils.computeBounds(rectangleLatLon)
        // computeBounds may return null; the marker is then placed but the camera stays where it is.
        if (rectangle != null) {
            ntMap.zoomToBounds(rectangle, regionOption, true, null)
        }
    }

    fun setVisible(value: Boolean) {
        isVisible = value
        updateVisibility()
    }
}
