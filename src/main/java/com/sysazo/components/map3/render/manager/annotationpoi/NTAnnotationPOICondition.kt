/*
 * Holds the display settings for annotation POIs and reports changes to one optional listener.
 * Changing visibility, zoom range or drop shadow to a different value calls update(false), which
 * passes this object to the listener. Assigning the same value again sends nothing. Changes made
 * while no listener is set are not replayed later.
 */
package com.sysazo.components.map3.render.manager.annotationpoi

import com.sysazo.components.map3.type.NTZoomRange
import kotlin.properties.Delegates

/**
 * アノテーションPOI表示状態を保持するクラス
 *
 * 状態変更の通知を受けるには [com.sysazo.components.map3.render.manager.annotationpoi.NTAnnotationPOICondition.NTOnAnnotationPOIStatusChangeListener] を指定する
 */
class NTAnnotationPOICondition {

    /**
     * アノテーションPOIの表示状態の変更が反映された際のコールバックリスナ
     */
    interface NTOnAnnotationPOIStatusChangeListener {

        /**
         * アノテーションPOIの表示状態の変更
         *
         * @param changedCondition 変更された表示条件
         * @param isRefresh trueなら強制更新
         */
        fun onChangeStatus(changedCondition: NTAnnotationPOICondition?, isRefresh: Boolean)
    }

    /** 変化の通知を受けるリスナ  */
    private var statusChangeListener: NTOnAnnotationPOIStatusChangeListener? = null

    /**
     * アノテーションPOIの表示設定
     */
    var isVisible: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update(false)
        }
    }

    /**
     * アノテーションPOIを表示をするZOOMレンジ
     */
    var zoomRange: NTZoomRange by Delegates.observable(DEFAULT_ZOOM_RANGE, { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // The old and new ranges are compared with !=, so assigning a range equal to the
            // current one sends no notification.
            update(false)
        }
    })

    /**
     * アノテーションPOIのドロップシャドウ表示設定
     */
    var isDropShadow: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update(false)
        }
    }

    /**
     * アノテーションPOIの表示変更が反映されたことを通知
     *
     * @param isRefresh trueなら強制更新
     */
    internal fun update(isRefresh: Boolean) {
        // With no listener set, this does nothing. Property changes always pass false, so a true
        // value comes only from direct callers.
        statusChangeListener?.onChangeStatus(this, isRefresh)
    }

    /**
     * 引数のZOOM値が [zoomRange] 内かどうかを取得する
     *
     * @param zoomLevel 判定を行うZOOM値
     * @return true:範囲内, false:範囲外
     */
    fun isValidZoom(zoomLevel: Float): Boolean {
        // The check is done entirely by the current zoomRange, so its bounds rules apply here.
        return zoomRange.isInRange(zoomLevel)
    }

    /**
     * 状態変更を通知するリスナを指定
     *
     * @param listener 次に変更を通知するリスナ.nullを指定した場合は何も通知を行わなくなる
     */
    fun setOnAnnotationPOIStatusChangeListener(listener: NTOnAnnotationPOIStatusChangeListener?) {
        this.statusChangeListener = listener
    }

    /**
     * アノテーションPOIのズームレンジをデフォルトにする
     */
    fun setZoomRangeDefault() {
        // This assignment notifies the listener only when the newly built range compares unequal
        // to the current one.
        this.zoomRange = NTZoomRange(DEFAULT_ZOOM_RANGE)
    }

    companion object {
        /** ZOOM値のデフォルトの表示領域  */
        private val DEFAULT_ZOOM_RANGE = NTZoomRange(10f, 24f)
    }
}
