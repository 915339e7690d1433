package com.sysazo.auto.screen

import androidx.car.app.CarContext
import camera.RegionMargin
import camera.RegionOffset
import camera.RegionOption
import com.sysazo.auto.R
import com.sysazo.auto.manager.AutoManager
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.util.GeoRectUtils
import com.sysazo.value.SpotValue
import helper.toGeoLocation
import map.NtMapController
import map.traffic.CalloutPosition
import overlay.MapMarker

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
    private val markers: MutableList<MapMarker> = mutableListOf()

    /** imageの表示是非 */
    var isVisible = true
        /**
         * The map getter looks the map up through manager on every access. regionOption reads its
         * width once, when this manager is created.
         */
        private set

    /** 領域指定のオプション */
    private val regionOption: RegionOption = RegionOption.Builder()
        .setOffset(RegionOffset(ntMap.getWidth() / 2, 0f, 0f, 0f))
        .setMargin(
            RegionMargin(
                carContext.resources.getDimensionPixelSize(R.dimen.striped_padding_left),
                carContext.resources.getDimensionPixelSize(R.dimen.striped_padding_right),
                carContext.resources.getDimensionPixelSize(R.dimen.striped_padding_top),
                carContext.resources.getDimensionPixelSize(R.dimen.striped_padding_bottom)
            )
        )
        .setTilt(0.0f)
        .setDirection(0.0f)
        .build()

    /** map */
    private val ntMap: NtMapController
        get() = manager.getMap().getNtMap()

    /**
     * 表示是非から更新
     */
    private fun updateVisibility() {
        // Visibility is applied per marker, so newly added markers need this call to follow
        // isVisible.
        markers.forEach { it.setVisible(isVisible) }
    }

    /**
     * Spot Marker削除
     */
    fun clearSpotMarker() {
        // Markers are removed from the map before the list is cleared; clearing first would leave
        // them on the map with no reference.
        markers.forEach { ntMap.removeMarker(it) }
        markers.clear()
    }

    /**
     * Spot Marker設定
     */
    fun setSpotMarker(spot: SpotValue) {
        // At most one spot marker is kept; any previous marker is removed first.
        clearSpotMarker()
        val marker = MapMarker(carContext).apply {
            setIcon(R.drawable.img_spot_marker_head)
            setLocation(spot.coord.toGeoLocation())
            setAnchorPosition(CalloutPosition.BOTTOM)
        }
        markers.add(marker)
        ntMap.addMarker(marker)
        updateVisibility()

        /* カメラ移動 */
        val rectangleLatLon = listOf(
            NTGeoLocation(spot.getLatitude(), spot.getLongitude()),
        ).map { it }

        val rectangle = GeoRectUtils.createRect(rectangleLatLon)
        // createRect may return null; the marker is then placed but the camera stays where it is.
        if (rectangle != null) {
            // Offsets the view by half the map width, pads by the striped margins, and resets tilt
            // and direction to 0.
            ntMap.moveToRegion(rectangle, regionOption, true, null)
        }
    }

    /**
     * The flag is stored so markers added by later setSpotMarker calls take the same visibility.
     */
    fun setVisible(value: Boolean) {
        isVisible = value
        updateVisibility()
    }
}
