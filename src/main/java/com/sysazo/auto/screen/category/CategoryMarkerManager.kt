/*
 * Keeps the numbered map markers that mirror the category result list and moves the camera to fit
 * them. setSpotMarker replaces the whole marker set, clearSpotMarker takes it off the map, and
 * isVisible shows or hides every marker at once. When the list host reports which rows are on
 * screen, onItemVisibilityChanged shows only the matching markers and zooms the map to their
 * locations. Marker order follows list order, so marker i carries the same number as row i.
 */
package com.sysazo.auto.screen.category

import app.map.MapCameraController

import map.traffic.AnchorPosition

import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.model.ItemList

import com.sysazo.auto.manager.AutoManager
import com.sysazo.components.common.location.NTGeoLocation
import maps.util.GeoUtils
import com.sysazo.value.SpotInfo

import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin

import com.sysazo.components.map3.render.layer.marker.Marker

/**
 * カテゴリ検索結果のマーカーの管理をします。
 */
class CategoryMarkerManager(
    private val carContext: CarContext,
    private val manager: AutoManager
) : ItemList.OnItemVisibilityChangedListener {

    /**
     * Markers currently added to the map, in list order, where index i belongs to result row i.
     */
    private val markers = mutableListOf<Marker>()

    /**
     * Built once at construction, so the map width and padding dimensions read here are not read
     * again later.
     */
    private val regionOption = CameraOptions(
        null,
        0f,
        0f,
        LetteringMargin(
            ntMap.getMapWidth() / 2,
            carContext.resources.getDimensionPixelSize(R.dimen.region_padding_top).toFloat(),
            0f,
            0f
        ),
        MapMargin(
            carContext.resources.getDimensionPixelSize(R.dimen.region_padding_left).toFloat(),
            carContext.resources.getDimensionPixelSize(R.dimen.region_padding_top).toFloat(),
            carContext.resources.getDimensionPixelSize(R.dimen.region_padding_right).toFloat(),
            carContext.resources.getDimensionPixelSize(R.dimen.region_padding_bottom).toFloat()
        ),
        false,
        null
    )

    private val ntMap: MapCameraController get() = manager.map.ntMap

    var isVisible: Boolean = true
        set(value) {
            field = value
            // Applies the new flag to every existing marker; markers created later get it through
            // setSpotMarker.
            updateVisiblity()
        }

    /**
     * 指定インデックスをマーカーアイコンに変換する
     */
    @DrawableRes
    private fun Int.toMapItemIcon(): Int = when (this) {
        // Only indices 0 to 5 have icons, and any other index throws IllegalStateException, so a
        // spot list longer than six fails in setSpotMarker.
        0 -> R.drawable.ic_auto_map_poi_1
        1 -> R.drawable.ic_auto_map_poi_2
        2 -> R.drawable.ic_auto_map_poi_3
        3 -> R.drawable.ic_auto_map_poi_4
        4 -> R.drawable.ic_auto_map_poi_5
        5 -> R.drawable.ic_auto_map_poi_6
        else -> error("a specified index was the unexpected value $this .")
    }

    /**
     * マーカーの表示・非表示を更新します。
     */
    private fun updateVisiblity() {
        markers.forEach {
            it.setVisible(isVisible)
        }
    }

    /**
     * マーカーを地図から削除し、リストを空にします。
     */
    fun clearSpotMarker() {
        markers.forEach {
            ntMap.removeMarkerListener(it)
        }
        markers.clear()
    }

    /**
     * マーカーをセットします。
     *
     * @param spotList マーカーのリスト
     */
    fun setSpotMarker(spotList: List<SpotInfo>) {
        // Clearing first stops repeated calls from leaving the previous result's markers on the
        // map.
        clearSpotMarker()
        spotList.forEachIndexed { index, item ->
            val marker = Marker(carContext).apply {
                setIconId(index.toMapItemIcon())
                setLocation(NTGeoLocation(item.spot.getLatitude(), item.spot.getLongitude()))
                setGravity(AnchorPosition.BOTTOM)
            }
            markers += marker
            ntMap.addMarkerListener(marker)
        }
        // マーカーの表示更新をします
        updateVisiblity()
    }

    /**
     * 画面にスクロールした時に呼び出されます。
     *
     * @param startIndex スクロール表示の開始位置
     * @param endIndex スクロール表示の終了位置
     */
    override fun onItemVisibilityChanged(startIndex: Int, endIndex: Int) {
        val locations = mutableListOf<NTGeoLocation>()

        // (-1, 0) は特殊な値として扱います。
        if (startIndex == -1 && endIndex == 0) {
            // 現在表示されている場所を、すべて含んだサイズにカメラを調整します。
            locations += markers.map { it.location }
        } else {
            // 画面に表示されているアイテムのマーカーのみを表示させます。
            val range = startIndex until endIndex
            // The range excludes its end: for start 1 and end 4, markers 1, 2 and 3 are shown, the
            // others hidden, and only those three locations go into the bounds.
            markers.forEachIndexed { index, spotMarker ->
                spotMarker.setVisible(index in range)
                if (spotMarker.isVisible) {
                    locations += spotMarker.location
                }
            }
        }

        // In the (-1, 0) case the bounds span every marker and no visibility changes. A null
        // result leaves the camera where it is.
        val bounds = GeoUtils.computeBounds(locations.toList())
        if (bounds != null) {
            ntMap.zoomToBounds(
                bounds,
                regionOption,
                true,
                null
            )
        }
    }
}
