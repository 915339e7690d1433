/*
 * Holds the roadside tree display settings: a context, a map from model type to string, a
 * visibility flag and a zoom range that defaults to 16 through 21. Assigning a different value to
 * isVisible notifies the registered listener with isRefresh false. isValidZoom checks a level
 * against zoomRange, so a listener must be set before visibility changes if it is to hear about
 * them.
 */
package com.sysazo.components.map3.render.manager.roadsidetree

import android.content.Context
import com.sysazo.components.map3.type.NTZoomRange
import map.traffic.RoadsideTree3DModelType

/**
 * 街路樹設定情報クラス.
 */
class NTRoadsideTreeCondition(context: Context?, treeModelMap: Map<RoadsideTree3DModelType, String>) {

    /**
     * Only one listener is held; setting another replaces it, and null stops callbacks.
     */
    private var statusChangeListener: NTOnRoadsideTreeStatusChangeListener? = null

    companion object {

        private const val DEFAULT_MAX_ZOOM_LEVEL = 21f
        private const val DEFAULT_MIN_ZOOM_LEVEL = 16f
    }

    val context: Context?
    val treeModelMap: Map<RoadsideTree3DModelType, String>

    var isVisible = true
        set(visible) {
            // Assigning the value already held fires no callback.
            if (visible != field) {
                field = visible
                update(false)
            }
        }
    /**
     * Replacing zoomRange notifies no one; only isVisible changes reach the listener.
     */
    var zoomRange = NTZoomRange(DEFAULT_MIN_ZOOM_LEVEL, DEFAULT_MAX_ZOOM_LEVEL)

    init {
        this.context = context
        this.treeModelMap = treeModelMap
    }

    /**
     * The only caller here is the isVisible setter, which always passes false.
     */
    private fun update(isRefresh: Boolean) {
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * 有効なZoomLevelかどうかの判定.
     *
     * @param zoomLevel 判定したいZoomLevel.
     * @return 有効ならtrue.
     */
    fun isValidZoom(zoomLevel: Float?): Boolean {
        // A null zoom level counts as invalid instead of raising an error.
        return if (zoomLevel != null) {
            zoomRange.isInRange(zoomLevel)
        } else false
    }

    /**
     * [NTOnRoadsideTreeStatusChangeListener]を設定.
     *
     * @param listener [NTOnRoadsideTreeStatusChangeListener].
     */
    fun setOnStatusChangeListener(listener: NTOnRoadsideTreeStatusChangeListener?) {
        statusChangeListener = listener
    }

    /**
     * 街路樹のステータスが変更された際にコールバックされるリスナー.
     */
    interface NTOnRoadsideTreeStatusChangeListener {
        /**
         * ステータス変更時に呼ばれるメソッド.
         *
         * @param isRefresh リフレッシュするか.
         */
        fun onChangeStatus(isRefresh: Boolean)
    }
}
