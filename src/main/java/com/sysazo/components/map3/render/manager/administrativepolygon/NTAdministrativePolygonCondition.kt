package com.sysazo.components.map3.render.manager.administrativepolygon

import android.graphics.Color
import com.sysazo.components.map3.type.NTZoomRange

/**
 * 行政ポリゴンの表示条件.
 *
 * Setters report a change to the registered listener only when the value changes; with no
 * listener, values are only stored. A white outside color means the outside is not filled, and a
 * null zoom range means the default range of [NTAdministrativePolygonData].
 */
class NTAdministrativePolygonCondition {

    /**
     * ステータス変更を検知するためのリスナー.
     */
    interface NTOnAdministrativePolygonStatusChangeListener {
        /**
         * @param visible true when the change is a change of visibility
         */
        fun onChangeStatus(visible: Boolean)
    }

    private var statusChangeListener: NTOnAdministrativePolygonStatusChangeListener? = null

    var isVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            statusChangeListener?.onChangeStatus(true)
        }

    var outsideColor: Int = Color.WHITE
        set(value) {
            if (field == value) return
            field = value
            statusChangeListener?.onChangeStatus(false)
        }

    var polygonColor: Int = Color.TRANSPARENT
        set(value) {
            if (field == value) return
            field = value
            statusChangeListener?.onChangeStatus(false)
        }

    var polylineColor: Int = Color.TRANSPARENT
        set(value) {
            if (field == value) return
            field = value
            statusChangeListener?.onChangeStatus(false)
        }

    var polylineWidth: Float = 0f
        set(value) {
            if (field == value) return
            field = value
            statusChangeListener?.onChangeStatus(false)
        }

    var zoomRange: NTZoomRange? = null
        set(value) {
            if (field == value) return
            field = value
            statusChangeListener?.onChangeStatus(false)
        }

    fun setStatusChangeListener(listener: NTOnAdministrativePolygonStatusChangeListener?) {
        statusChangeListener = listener
    }
}
