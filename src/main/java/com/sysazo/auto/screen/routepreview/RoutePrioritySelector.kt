/*
 * Builds the alternative route layers shown during the car's route preview and switches which one
 * is highlighted. setGuidanceRoute first clears any earlier layers and filters the session's route
 * identifiers. It then creates one layer per remaining route, styles it as unselected, adds it to
 * the map and records its identifier, layer and bounding region. select unhighlights the previous
 * layer, highlights the chosen one and zooms the camera to its region. clearRoute removes and
 * releases every recorded layer.
 */
package com.sysazo.auto.screen.routepreview

import app.map.MapCameraController
import app.brivadex.RouteLayerManager
import route.RouteLayer2
import route.paint.RouteType
import androidx.car.app.CarContext
import region.MapRegion as GeoRegion
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import app.routesearch.RouteSearchSession
import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin

/**
 * ルート優先度選択
 */
class RoutePrioritySelector(
    private val carContext: CarContext,
    private val map: MapCameraController,
) {
        /**
         * Entries stay in insertion order, so an index passed to select matches the position in
         * the list returned by getSelection.
         */
        private val selection = mutableListOf<Triple<NTRouteSummary.RouteSearchIdentifier, RouteLayer2, GeoRegion>>()
        /**
         * The layer currently highlighted; it is null before any successful select and after
         * clearRoute.
         */
        private var selected: RouteLayer2? = null

        /** Styles the layers as the car's route preview does: main route or sub route. */
        private val styler = RouteLayerManager(carContext, map, arrayListOf())

        /**
         * ルートプレビュー状態にする
         */
        private fun fitRoute(region: GeoRegion) {
            // The same padding is applied to all four sides of the map margin below.
            val padding = carContext.resources.getDimensionPixelSize(R.dimen.route_overview_padding)
            // The lettering margin's first value is half the map width, for example 400 for an
            // 800-pixel-wide map, and its other values are zero.
            val rect = CameraOptions(
                null,
                0f,
                0f,
                LetteringMargin((map.getMapWidth() / 2).toFloat(), 0f, 0f, 0f),
                MapMargin(padding.toFloat(), padding.toFloat(), padding.toFloat(), padding.toFloat()),
                false,
                null
            )
            map.zoomToBounds(region, rect, true, null)
        }

        /**
         * 複数案内のレイヤーをすべて消す
         */
        fun clearRoute() {
            // Each layer is taken off the map before it is released.
            selection.forEach {
                map.removeRoute(it.second)
                it.second.release()
            }
            // Emptying the list and dropping the reference keeps select from restyling a layer
            // that has already been released.
            selection.clear()
            selected = null
        }

        /**
         * 選択肢となるパスを取得
         */
        fun getSelection(): List<NTRouteSummary.RouteSearchIdentifier> =
            selection.map { it.first }

        /**
         * 経路選択でのルートプレビュー
         */
        fun select(index: Int): NTRouteSummary.RouteSearchIdentifier? {
            // The old layer is unhighlighted before the index is checked, so an out-of-range index
            // leaves no route highlighted and returns null, while selected still holds the old
            // layer.
            val old = selected
            if (old != null) {
                old.setCurrent(false)
            }
            // The entry is destructured into identifier, layer and region.
            return selection.getOrNull(index)?.let { (priority, new, region) ->
                new.setCurrent(true)
                fitRoute(region)
                selected = new
                priority
            }
        }

        /**
         * ルート表示変更
         */
        fun RouteLayer2.setCurrent(isCurrent: Boolean) {
            // The selected route is drawn as the main route (style id 2), above the unselected
            // ones drawn as sub routes (style id 0), where routes overlap.
            styler.applyRoute(this, if (isCurrent) RouteType.MAIN_ROUTE else RouteType.SUB)
        }

        /**
         * 複数案内ルートの表示
         */
        fun setGuidanceRoute(route: RouteSearchSession) {
            clearRoute()
            // When the session returns null identifiers, nothing is added and the selection stays
            // empty.
            route.getRouteIdentifiers()?.run {
                // 条件に合致する経路優先度を抽出
                val targets = mutableListOf<NTRouteSummary.RouteSearchIdentifier>()
                for (priority in this) {
                    // The recommended route is always kept; any other priority is kept only when
                    // its summary exists and lists no identical route, so a null summary or a null
                    // list excludes it.
                    val result =
                        if (priority.priority == NTCarRouteSearchPriority.RECOMMEND.value) {
                            // おすすめのルートはそのまま
                            true
                        } else {
                            // 抽出条件はそのまま選択されたルートと優先度比較対象が存在しないこと
                            val summary = route.findRouteSummary(priority)
                            summary?.sameRouteSearchIdentifierList?.isEmpty() ?: false
                        }
                    if (result) {
                        targets.add(priority)
                    }
                }
                // A target whose route or routeResult is null is skipped, so the selection can be
                // shorter than the targets.
                for (priority in targets) {
                    route.findRoute(priority)?.routeResult?.let { result ->
                        val new = RouteLayer2(
                            carContext,
                            result.routeResultPointer,
                        )
                        new.setCurrent(false)
                        // The region is stored so that select can later fit the camera to this
                        // route.
                        selection.add(Triple(priority, new, result.region))
                        map.addRoute(new)
                    }
                }
            }
        }

}
