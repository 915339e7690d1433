/*
 * Handles touches on the route overlay's scroll cursor billboard. A status change redraws the host
 * overlay, and a click reports the cursor layer's center location to the map event listener and to
 * the current state's navi parts. Touch up, touch down, marker click and cancel do nothing.
 */
package app.map2

import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.local.bike.presentation.ScrollCursorTapEvent
import app.map.overlay.RouteCursorLayer
import app.util8.toCoord
import billboard.BillboardLayer

/**
 * スクロールカーソルへの操作に関わるリスナ
 *
 * @param host スクロールカーソル用レイヤーを保持しているオーバーレイ
 */
class ScrollCursorListener internal constructor(private val host: RouteOverlay) :
    BillboardLayer.GLMarkerViewListener {

    override fun onTouchUp(marker: BillboardLayer, pos: NTVector2) {}

    override fun onTouchDown(marker: BillboardLayer) {}

    fun onMarkerClick(marker: BillboardLayer) {}

    override fun onChangeStatus() {
        host.refresh()
    }

    override fun onClick(pos: NTVector2) {
        // Clicks are ignored while the host has no map layer.
        host.mapLayer?.let { mapLayer ->
            val layer = mapLayer.counter as RouteCursorLayer
            val routeInfo = layer.routeInfo
            // Without route info there is no delegate to notify, so the click is dropped.
            if (routeInfo != null) {
                val center = layer.getCenterGeoLocation()
                val api = routeInfo.delegate
                api.mapEventListener.onClickScrollCursor(ScrollCursorTapEvent(center.toCoord()))
                api.mCurrentState.naviPartsApis.onClickScrollCursor(center.toCoord())
            }
        }
    }

    override fun onPressCancel() {}
}
