/*
 * Holds everything needed to build the road-width display: the icon style, line styles picked by
 * width thresholds, the zoom range and an optional cap, plus mutable focus and visibility state.
 * The constructor rejects a lineStyles list whose size is not thresholds.size + 1. Changing
 * visibility, and setting or clearing the focused line, each notify the single registered listener
 * with isRefresh false. Changes made before a listener is set are not reported.
 */
package com.sysazo.components.map3.render.manager.roadwidth

import android.content.Context

import com.sysazo.components.map3.render.manager.roadwidth.tool.NTRoadWidthLineStyle
import com.sysazo.components.map3.type.NTZoomRange

/**
 * 車道幅を構築するのに必要な条件をまとめたクラス。
 *
 * @property roadWidthIcon 車道幅を構築する際に用いるアイコンのスタイル
 * @property lineStyles 閾値のリストが示す車道幅のスタイルリスト
 * @property thresholds 車道幅のしきい値のリスト。lineStyles はこのリストより1つ多く設定する。
 * @property zoomRange 車道幅を表示するズームレベル範囲
 * @property maxLimit 同時に取得していい数の上限。
 */
class NTRoadWidthCondition(
        context: Context,
        val roadWidthIcon: NTRoadWidthIconStyle,
        val lineStyles: List<NTRoadWidthLineStyle>,
        val thresholds: List<Int> = ArrayList(),
        val zoomRange: NTZoomRange = NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM),
        val maxLimit: Int? = null
) {
    companion object {
        private const val DEFAULT_MIN_ZOOM = 15F
        private const val DEFAULT_MAX_ZOOM = 24F
    }

    private var currentFocusedRoadWidthId: String? = null

    private var onRoadWidthStatusChangeListener: NTOnRoadWidthStatusChangeListener? = null

    /**
     * フォーカスの車道幅のスタイル。
     */
    var focusedLineStyle = NTRoadWidthLineStyle(context)
        private set

    /**
     * The setter returns early on an unchanged value, so the listener fires only on a real change.
     */
    var isVisible = true
        set(value) {
            if (field == value) return
            field = value
            update(false)
        }

    init {
        // For example, thresholds [300, 550] need exactly three lineStyles; passing two throws
        // here.
        if(lineStyles.size != thresholds.size + 1) {
            throw IllegalArgumentException("lineStylesの数は、thresholdsより1つ多く設定する必要があります。")
        }
    }

    private fun update(isRefresh: Boolean) {
        onRoadWidthStatusChangeListener?.onChangeStatus(isRefresh)
    }

    fun clearFocusedLine() {
        currentFocusedRoadWidthId = null
        update(false)
    }

    fun getFocusedRoadWidthId() = currentFocusedRoadWidthId

    /**
     * 指定したズームで条件が満たされているかを判定する
     *
     * @param zoomLevel 判定するズーム値。
     * @return 有効なズームの場合はtrue。
     */
    fun isValidZoom(zoomLevel: Float): Boolean {
        return zoomRange.contains(zoomLevel)
    }

    /**
     * 車道幅のフォーカス操作を行なう
     * @param linkId
     * @param focusedLineStyle
     */
    fun setFocusedLine(linkId: String, focusedLineStyle: NTRoadWidthLineStyle) {
        // The id and the style are replaced together, and the listener is notified even when the
        // same link is focused again.
        currentFocusedRoadWidthId = linkId
        this.focusedLineStyle = focusedLineStyle
        update(false)
    }

    fun setOnRoadWidthsStatusChangeListener(listener: NTOnRoadWidthStatusChangeListener?) {
        // Only one listener is kept; passing null stops all notifications.
        this.onRoadWidthStatusChangeListener = listener
    }

    interface NTOnRoadWidthStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }
}
