/*
 * Holds the display settings for one map layer and reports each change to a single registered
 * listener. Most observed properties notify it with isRefresh false, while vehicleParam and
 * setIsDrawRegulationProperty pass true. Changes made before
 * setOnRoadRegulationsStatusChangeListener is called are not reported later.
 */
package com.sysazo.components.map3.render.manager.soldavo

import android.content.Context
import com.sysazo.components.map3.render.manager.common.type.marker.INTGroupingMarkerImage
import com.sysazo.components.map3.render.manager.soldavo.tool.NTSoldaVoLineStyle
import com.sysazo.components.map3.type.NTZoomRange
import kotlin.properties.Delegates.observable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import map.traffic.VehicleRestrictionType

/**
 * The constructor properties iconGroup, zoomRange and lineStyle are plain vars, so reassigning
 * them notifies no listener.
 */
class NTSoldaVoCondition(
    private val context: Context,
    var iconGroup: NTSoldaVoIconGroup = NTSoldaVoIconGroup(),
    var zoomRange: NTZoomRange = NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM),
    var lineStyle: NTSoldaVoLineStyle = NTSoldaVoLineStyle(context)
) {
    companion object {
        private const val DEFAULT_MIN_ZOOM = 15f
        private const val DEFAULT_MAX_ZOOM = 24f
        private const val DEFAULT_GROUPING_DISTANCE = 20
        private const val DEFAULT_UPDATE_MAX_INTERVAL_TIME = 300000
    }

    private var onSoldaVoStatusChangeListener: NTOnSoldaVoStatusChangeListener? = null

    /**
     * Only a real change notifies, and it asks for a refresh because vehicle parameters alter what
     * is shown.
     */
    var vehicleParam: NTSoldaVoVehicleParam? by observable(initialValue = null) { _, old, new ->
        if (old != new) update(true)
    }

    var iconScale: Float by observable(initialValue = 1f) { _, old, new ->
        if (old != new) update(false)
    }

    var drawFilter: NTSoldaVoDrawFilter? by observable(initialValue = null) { _, old, new ->
        if (old != new) update(false)
    }

    var groupingLabelImage: INTGroupingMarkerImage? by observable(initialValue = null) { _, old, new ->
        if (old != new) update(false)
    }

    var isVisible: Boolean by observable(initialValue = true) { _, old, new ->
        if (old != new) update(false)
    }

    var isShowArrow: Boolean by observable(initialValue = false) { _, old, new ->
        if (old != new) update(false)
    }

    var isGroupingEnable: Boolean by observable(initialValue = false) { _, old, new ->
        if (old != new) update(false)
    }

    // Only positive distances are accepted.
    var groupingDistance: Float by object : ObservableProperty<Float>(convertGroupingDistance(DEFAULT_GROUPING_DISTANCE)) {
        // Returning false keeps the old value, so a zero or negative distance is dropped without
        // notifying.
        override fun beforeChange(property: KProperty<*>, oldValue: Float, newValue: Float): Boolean = newValue > 0f

        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            if (oldValue != newValue) update(false)
        }
    }

    val updateMaxIntervalTime: Int = DEFAULT_UPDATE_MAX_INTERVAL_TIME

    /**
     * Scales a pixel count by screen density, so the default of 20 at density 2.0 becomes 40f.
     */
    private fun convertGroupingDistance(pixelDistance: Int): Float = pixelDistance * context.resources.displayMetrics.density

    /**
     * With no listener set, the change is simply lost.
     */
    private fun update(isRefresh: Boolean) {
        onSoldaVoStatusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * Delegates to the current zoomRange, which is 15 to 24 by default.
     */
    fun isValidZoom(zoomLevel: Float): Boolean = zoomRange.isInRange(zoomLevel)

    /**
     * Notifies with a refresh every time, even when the flag already had this value.
     */
    fun setIsDrawRegulationProperty(isDrawRegulationProperty: Boolean, type: VehicleRestrictionType) {
        iconGroup.setIsDrawRegulationProperty(isDrawRegulationProperty, type)
        update(true)
    }

    /**
     * Replaces any earlier listener; passing null stops all notifications.
     */
    internal fun setOnRoadRegulationsStatusChangeListener(listener: NTOnSoldaVoStatusChangeListener?) {
        onSoldaVoStatusChangeListener = listener
    }

    interface NTOnSoldaVoStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }
}
