/*
 * Holds the display settings of the rainfall mesh layer and reports changes to one registered
 * listener. Each observable property calls update only when its new value differs from the old
 * one. The two color maps pass true and every other property passes false, while refreshCondition
 * always passes true. Changes made before a listener is set are not reported later.
 */
package com.sysazo.components.map3.render.manager.rainfallmesh

import android.graphics.Color
import com.sysazo.components.map3.config.NTMapDataType
import kotlin.properties.Delegates
import map.traffic.RainfallDetailLevel
import map.traffic.RainfallLevel

/**
 * 雨雲レイヤーの条件を設定するクラス
 *
 * @property isDrawSimple 簡易モードで描画するか
 */
class NTRainfallMeshCondition(
        val isDrawSimple: Boolean = false
) {

    companion object {
        /**
         * Alpha 128 of 255 with zero RGB gives black at about half opacity.
         */
        private val FILTER_DEFAULT_COLOR = Color.argb(128, 0, 0, 0)
    }

    /**
     * 雨雲レイヤーを表示するか (デフォルトはON)
     */
    var isVisible: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) {
            // The inequality check skips a reassignment of the current value, so no notification
            // goes out.
            update(false)
        }
    }

    /**
     * 雨雲レイヤーを3D表示するか (デフォルトはOFF)
     */
    var is3D: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            update(false)
        }
    }

    /**
     * 雪雲を表示するか (デフォルトはON)
     */
    var isDrawSnow: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) {
            update(false)
        }
    }


    /**
     * 雪雲用の画像を設定する (デフォルトはnull)
     */
    var snowTextureResId: Int? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            update(false)
        }
    }

    /**
     * 雨粒を描画するか (デフォルトはON)
     */
    var isDrawParticle: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) {
            update(false)
        }
    }

    /**
     * 雨の色変更マップ
     * [RainfallDetailLevel] と色のペア
     */
    var rainColorChangeMap: Map<RainfallDetailLevel, Int> by Delegates.observable<Map<RainfallDetailLevel, Int>>(LinkedHashMap()) { _, old, new ->
        if (old != new) {
            // Maps compare by content, so a new map with the same entries does not notify. A real
            // change passes true, asking for a refresh rather than a plain status update.
            update(true)
        }
    }

    /**
     * 雪の色変更マップ
     * [RainfallLevel] と色のペア
     */
    var snowColorChangeMap: Map<RainfallLevel, Int> by Delegates.observable<Map<RainfallLevel, Int>>(LinkedHashMap()) { _, old, new ->
        if (old != new) {
            update(true)
        }
    }

    /**
     * 雨雲レイヤーの表示タイミング (デフォルトは現在時刻)
     */
    var rainfallMeshTime: NTMapDataType.NTRainfallMeshTime by Delegates.observable(NTMapDataType.NTRainfallMeshTime.CURRENT_TIME) { _, old, new ->
        if (old != new) {
            update(false)
        }
    }

    /**
     * 自動更新の使用フラグ
     */
    var isAutoUpdate: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) {
            update(false)
        }
    }

    /**
     * フィルターの適用フラグ
     */
    var isApplyFilter: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) {
            update(false)
        }
    }
    /**
     * フィルターの色 (デフォルトは半透明の黒)
     */
    var filterColor: Int by Delegates.observable(FILTER_DEFAULT_COLOR) { _, old, new ->
        if (old != new) {
            update(false)
        }
    }

    /**
     * Holds at most one listener. Setting another replaces it, and passing null stops
     * notifications.
     */
    private var statusChangeListener: NTOnRainfallMeshStatusChangeListener? = null

    private fun update(isRefresh: Boolean) {
        // When no listener is set, the change is dropped.
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * ステータスをリフレッシュする
     */
    fun refreshCondition() {
        // Notifies with true even when no property has changed.
        update(true)
    }

    fun setStatusChangeListener(listener: NTOnRainfallMeshStatusChangeListener?) {
        statusChangeListener = listener
    }

    interface NTOnRainfallMeshStatusChangeListener {
        /**
         * isRefresh is true for color map changes and refreshCondition, and false for all other
         * property changes.
         */
        fun onChangeStatus(isRefresh: Boolean)
    }
}
