/*
 * Holds the elevation layer's visibility, 3D mode and alpha, and reports each actual value change
 * to one optional listener. Assigning a property its current value sends nothing; every real
 * change calls update(), which passes isRefresh=false to the listener.
 */
package com.sysazo.components.map3.render.manager.elevation

import kotlin.properties.Delegates

/**
 * 標高レイヤに適用するスタイル状態を定義するクラス。
 *
 */
class NTElevationCondition {
    // 変更を伝達するためのリスナ
    private var statusChangeListener: NTOnElevationStatusChangeListener? = null

    /**
     * 標高の表示・非表示を設定する。
     */
    var isVisible by Delegates.observable(false) { _, old, new ->
        if (old != new) update()
    }

    /**
     * 標高の3D表示・2D表示を設定する。
     */
    var is3D by Delegates.observable(false) { _, old, new ->
        if (old != new) update()
    }

    /**
     * 標高の透明度を指定する（0〜1に丸められる）
     */
    var elevationAlpha = DEFAULT_ALPHA
        set(value) {
            // Input is clamped before the comparison, so setting 1.5 stores 1.0 and sends no
            // notification if the alpha was already 1.0.
            val alpha = value.coerceIn(0f, 1f)
            if (field != alpha) {
                field = alpha
                update()
            }
        }

    /**
     * スタイル変更を通知する。
     */
    internal fun update(isRefresh: Boolean = false) {
        // With no listener set, changes are still stored but nobody is told.
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * 変更リスナを設定する。
     */
    fun setStatusChangeListener(listener: NTOnElevationStatusChangeListener?) {
        statusChangeListener = listener
    }

    /**
     * スタイル変更通知用リスナ。
     */
    interface NTOnElevationStatusChangeListener {
        /**
         * ステータス変更時に呼び出される。
         */
        fun onChangeStatus(isRefresh: Boolean)
    }

    companion object {
        private const val DEFAULT_ALPHA = 0.7f
    }
}
