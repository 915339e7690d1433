/*
 * Holds the display conditions for a GeoJSON figure and reports each real change to a single
 * status listener. Changes to visibility and to the zoom range notify with isRefresh false, while
 * a change to clickability notifies with true.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.type.NTZoomRange
import kotlin.properties.Delegates

class NTGeoJsonFigureCondition(val isOverlay: Boolean, val datum: NTDatum) {

    /**
     * Renames the JVM setter so it does not clash with the setStatusChangeListener function below.
     */
    @set:JvmName("assignStatusChangeListener")
    internal var statusChangeListener: NTOnGeoJsonFigureStatusChangeListener? = null

    private var zoomRange: NTZoomRange? = null

    var isVisible: Boolean by Delegates.observable(true) { _, prev, new ->
        if (prev != new) {
            update(false)
        }
    }

    var isClickable: Boolean by Delegates.observable(false) { _, prev, new ->
        if (prev != new) {
            update(true)
        }
    }

    internal fun update(isRefresh: Boolean) {
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    internal fun setStatusChangeListener(listener: NTOnGeoJsonFigureStatusChangeListener?) {
        statusChangeListener = listener
    }

    fun setZoomRange(range: NTZoomRange?) {
        // Equal ranges, including null followed by null, return early without notifying.
        if (zoomRange == range) {
            return
        }
        zoomRange = range?.let { NTZoomRange(it) }
        update(false)
    }

    fun isValidZoom(zoomLevel: Float): Boolean {
        val zoomRange = zoomRange
        // With no range set, every zoom level is valid, so zoom 3.5 returns true.
        return (zoomRange == null) || (zoomRange.contains(zoomLevel))
    }

    interface NTOnGeoJsonFigureStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }
}
