/*
 * Holds the vector layer's visibility, zoom range, data scale, priority and LOD flag, and reports
 * each actual change to one optional listener through update(). All five properties use observable
 * delegates that compare the old and new values, so reassigning an equal value does nothing.
 * isValidZoom checks a zoom level against whichever range is currently set.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure

import com.sysazo.components.map3.type.NTZoomRange
import kotlin.properties.Delegates

/**
 * 幾何オブジェクト ベクタレイヤの状態管理クラス
 */
class NTGeoBufMeshFigureCondition {

    companion object {
        private const val DEFAULT_LAYER_PRIORITY = 0
        private const val DEFAULT_DATA_SCALE = 1
        /**
         * By default the layer is usable from zoom 12 to 21; whether the end points count is
         * decided by NTZoomRange.contains.
         */
        private val DEFAULT_ZOOM_RANGE = NTZoomRange(12f, 21f)
        private const val DEFAULT_LOD_ENABLED = true
    }

    // 変更を伝達するためのリスナ
    private var statusChangeListener: NTOnGeoBufMeshFigureStatusChangeListener? = null

    /**
     * 表示/非表示の設定。
     */
    var isVisible: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) update()
    }

    /**
     * 有効なズームレンジ。
     */
    var zoomRange: NTZoomRange by Delegates.observable(DEFAULT_ZOOM_RANGE) { _, old, new ->
        if (old != new) update()
    }

    /**
     * 地図データの本来解像度。
     */
    var dataMaxScale: Int by Delegates.observable(DEFAULT_DATA_SCALE) { _, old, new ->
        if (old != new) update()
    }

    /**
     * 表示優先度。
     */
    var layerPriority: Int by Delegates.observable(DEFAULT_LAYER_PRIORITY) { _, old, new ->
        if (old != new) update()
    }

    /**
     * LODの状態を変更する。
     */
    var isLodEnabled: Boolean by Delegates.observable(DEFAULT_LOD_ENABLED) { _, old, new ->
        if (old != new) update()
    }

    /**
     * ステータス変更を通知する。
     */
    internal fun update(isRefresh: Boolean = false) {
        // Property changes always pass false here; code inside the module can pass true to request
        // a refresh without changing any value.
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * 有効なズームの範囲かどうかを判定する。
     */
    fun isValidZoom(zoomLevel: Float): Boolean {
        return zoomRange.contains(zoomLevel)
    }

    /**
     * 情報更新リスナを設定する。
     */
    fun setGeoBufMeshFigureStatusChangeListener(listener: NTOnGeoBufMeshFigureStatusChangeListener?) {
        // Replaces any earlier listener; passing null stops notifications.
        statusChangeListener = listener
    }

    /**
     * ステータス変更リスナインターフェース。
     */
    interface NTOnGeoBufMeshFigureStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }
}
