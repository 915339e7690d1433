/*
 * Holds the display settings for two kinds of map line, parking and FenvoVia: a style for each, a
 * zoom window, visibility switches, and one focused link with its own style. Every change to a
 * visibility flag or to the focus goes through update. Update tells the single registered listener
 * with isRefresh false, so the listener can redraw without reloading data. The listener must be
 * set before the changes it is meant to see, because earlier changes notify nobody.
 */
package com.sysazo.components.map3.render.manager.fenvovia

import android.content.Context

import com.sysazo.components.map3.render.manager.fenvovia.tool.NTFenvoViaLineStyle
import com.sysazo.components.map3.type.NTZoomRange

/**
 * With no zoomRange given, lines are valid from zoom 17 to 24. Whether the ends count as inside is
 * decided by NTZoomRange.isInRange.
 */
class NTFenvoViaCondition(context: Context,
                             val parkingLineStyle: NTFenvoViaLineStyle,
                             val fenvoViaLineStyle: NTFenvoViaLineStyle,
                             val zoomRange: NTZoomRange = NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM),
                             val alpha: Float = DEFAULT_ALPHA) {

    var isVisible: Boolean = true
        set(value) {
            // Assigning the value already held returns early, so setting the same value again
            // sends no notification.
            if (field == value) {
                return
            }
            field = value
            update(false)
        }

    var isVisibleFenvoViaLine: Boolean = true
        set(value) {
            if (field == value) {
                return
            }
            field = value
            update(false)
        }

    var isVisibleParkingLine: Boolean = true
        set(value) {
            if (field == value) {
                return
            }
            field = value
            update(false)
        }

    /**
     * Starts as a style built from the context and changes only through setFocusedLineStyle.
     */
    var focusedLineStyle = NTFenvoViaLineStyle(context)
        private set

    /**
     * Null means no line is focused. clearFocusedLine sets it back to null and still notifies the
     * listener, even if nothing was focused.
     */
    private var currentFocusedFenvoViaId: String? = null

    /**
     * ステータス変更リスナー
     */
    private var onFenvoViaStatusChangeListener: NTOnFenvoViaStatusChangeListener? = null

    /**
     * ステータス更新
     *
     * @param isRefresh データを更新するかどうか
     */
    private fun update(isRefresh: Boolean) {
        onFenvoViaStatusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * フォーカス中のラインを解除する
     */
    fun clearFocusedLine() {
        currentFocusedFenvoViaId = null
        update(false)
    }

    /**
     * フォーカス中のリンクIDを取得する
     *
     * @return フォーカス中のリンクID
     */
    fun getFocusedFenvoViaId() = currentFocusedFenvoViaId

    /**
     * ズーム範囲内かどうかを判定する
     *
     * @param zoomLevel ズーム
     * @return true : ズーム範囲内, false : ズーム範囲外
     */
    fun isValidZoom(zoomLevel: Float): Boolean {
        return zoomRange.isInRange(zoomLevel)
    }

    /**
     * フォーカス対象のリンクIDと表示スタイルを設定する
     *
     * @param linkId フォーカス対象のリンクID
     * @param focusedLineStyle フォーカス対象のリンクの表示スタイル
     */
    fun setFocusedLineStyle(linkId: String, focusedLineStyle: NTFenvoViaLineStyle) {
        // The id and the style are both stored before the listener is told, so a listener that
        // reads them back sees the new pair.
        currentFocusedFenvoViaId = linkId
        this.focusedLineStyle = focusedLineStyle
        update(false)
    }

    /**
     * ステータス変更リスナー設定
     */
    fun setOnParkingStopsStatusChangeListener(listener: NTOnFenvoViaStatusChangeListener?) {
        // Only one listener is kept: a new one replaces the old, and null stops notifications.
        onFenvoViaStatusChangeListener = listener
    }

    /**
     * ステータス変更リスナー
     */
    interface NTOnFenvoViaStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }

    companion object {
        /** 初期Zoom (min) */
        private const val DEFAULT_MIN_ZOOM = 17.0f
        /** 初期Zoom (max) */
        private const val DEFAULT_MAX_ZOOM = 24.0f
        /** 初期アルファ値 */
        private const val DEFAULT_ALPHA = 1.0f
    }
}
