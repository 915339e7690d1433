/*
 * Holds a line's stroke styles plus a priority and a visibility flag. Changing either flag to a
 * different value calls the single listener set internally. The style list is fixed at
 * construction.
 */
package com.sysazo.components.map3.render.manager.quadetix

import app.map.stroke.StrokeStyle
import kotlin.properties.Delegates

/**
 * 線表示用の描画オプション。
 */
class NTQuadeTixLineInfo {

    /**
     * 線のストロークスタイル一覧。
     */
    val strokeColorStyleList: List<StrokeStyle>

    /**
     * 前後関係を指定するプライオリティ (ZOrder)。
     * 初期値は0。
     */
    var priority: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) update()
    }

    /**
     * 表示・非表示。
     * 初期値はtrue。
     */
    var isVisible: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) update()
    }

    private var onChangeStatus: (() -> Unit)? = null

    constructor(strokeStyle: StrokeStyle) {
        this.strokeColorStyleList = listOf(strokeStyle)
    }

    /**
     * toList copies the list, so later changes to the caller's list do not reach this object.
     */
    constructor(strokeStyleList: List<StrokeStyle>) {
        this.strokeColorStyleList = strokeStyleList.toList()
    }


    /**
     * ステータス変更を通知。
     */
    private fun update() {
        onChangeStatus?.invoke()
    }

    internal fun setOnChangeStatusListener(listener: () -> Unit) {
        onChangeStatus = listener
    }

}
