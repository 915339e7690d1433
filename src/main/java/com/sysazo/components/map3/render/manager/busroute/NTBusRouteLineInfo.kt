/*
 * Holds a bus route's line style, draw order and visibility, and calls the registered listener
 * after every assignment to any of them, even when the new value equals the old one; with no
 * listener, values are only stored.
 */
package com.sysazo.components.map3.render.manager.busroute

import app.map.stroke.StrokeStyle

/**
 * 路線バスの線情報.
 */
class NTBusRouteLineInfo(strokeColorStyle: List<StrokeStyle>) {

    /** 状態変更通知リスナ. */
    interface NTBusRouteLineInfoChangeStatusListener {
        fun onChangeStatus()
    }

    private var onChangeStatusListener: NTBusRouteLineInfoChangeStatusListener? = null

    /** 線のスタイル. 複数色の設定を許可している. */
    @get:Synchronized
    var strokeColorStyle: List<StrokeStyle> = strokeColorStyle
        @Synchronized set(value) {
            field = value
            update()
        }

    /** 重ね順. Also the highest zoom at which the route's touch line is picked. */
    var priority: Long = 0L
        set(value) {
            // Unlike strokeColorStyle and isVisible, this property is read and set without taking
            // the object's lock.
            field = value
            update()
        }

    /** 表示有無. */
    @get:Synchronized
    var isVisible: Boolean = true
        @Synchronized set(value) {
            field = value
            update()
        }

    fun setOnChangeStatusListener(listener: NTBusRouteLineInfoChangeStatusListener?) {
        onChangeStatusListener = listener
    }

    private fun update() {
        onChangeStatusListener?.onChangeStatus()
    }
}
