package com.sysazo.components.map3.render.manager.busroute.type

import app.busroute.BusRouteMarkerSet
import map.render.gl.Collidable
import map.render.gl.GraphicContext
import map.render.gl.Renderable

/**
 * 路線バスのメッシュ単位の表示用データ.
 */
class NTBusRouteItem(
    /** メッシュ内の路線ごとのジオメトリ. Null after destroy. */
    var busRouteGeometriesList: List<BusRouteMarkerSet>? = null,
) {

    /** 描画用のレンダラブル. Null until built, and again after clearRenderable. */
    var renderable: Renderable? = null

    /** タップ判定用のCollidable. Built only while clicking is enabled. */
    var collidableMap: Map<String, Collidable>? = null

    /**
     * レンダラブルを破棄する.
     */
    @Synchronized
    fun clearRenderable(gl: GraphicContext?) {
        renderable?.let {
            it.geometry?.destroy()
            it.destroy()
        }
        renderable = null
    }

    /**
     * Collidableを破棄する.
     */
    @Synchronized
    fun clearCollidableMap() {
        collidableMap?.values?.forEach { it.destroy() }
        collidableMap = null
    }

    /**
     * 保持しているオブジェクトを全て破棄する.
     */
    @Synchronized
    fun destroy(gl: GraphicContext?) {
        clearRenderable(gl)
        clearCollidableMap()
        busRouteGeometriesList = null
    }
}
