package com.sysazo.components.map3.render.manager.roadimpassable

import com.sysazo.components.map3.type.NTZoomRange
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import map.traffic.CalloutPosition
import map.traffic.MarkerOverlapMode

/**
 * Icon settings for road impassable markers.
 */
class NTRoadImpassableIconSettings(
        iconResId: Int
) {

    /**
     * Indicates the res id of the icon to add to the map.
     */

    var iconResId: Int by Delegates.observable(iconResId) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Listeners are told only when the value actually changes; assigning an equal value
            // does nothing.
            propertyChangeListener?.onChangeProperty()
        }
    }

    /**
     * Indicates the scale of the icon.
     *
     * Default: 1.0
     */
    var scale: Float by Delegates.observable(1f) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            propertyChangeListener?.onChangeProperty()
        }
    }

    /**
     * Indicate the enable area of this setting.
     *
     * Default: 17 to 21.
     */
    var zoomRange: NTZoomRange by Delegates.observable(NTZoomRange(17f, 21f)) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            propertyChangeListener?.onChangeProperty()
        }
    }

    /**
     * Indicates callout position where it is displayed relative to the map icon.
     *
     * Default: marker.CalloutPosition.RIGHT.
     */
    var calloutPosition: CalloutPosition by Delegates.observable(CalloutPosition.RIGHT) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            propertyChangeListener?.onChangeProperty()
        }
    }

    /**
     * Indicates the setting of callout culling.
     *
     * Default: MarkerOverlapMode.NONE.
     */
    var calloutCullingType: MarkerOverlapMode by Delegates.observable(MarkerOverlapMode.NONE) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            propertyChangeListener?.onChangeProperty()
        }
    }

    /**
     * Indicate the enable area of callout.
     * It is limited by the zoomRenge setting.
     *
     * Default: 17 to 21
     */
    var calloutZoomRange: NTZoomRange by Delegates.observable(NTZoomRange(17f, 21f)) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            propertyChangeListener?.onChangeProperty()
        }
    }

    //<editor-fold desc="Internal property">

    internal var propertyChangeListener: NTRoadImpassableIconSettingsChangeListener? = null

    /**
     * Intersection of the callout range with the icon range, so a callout is never shown where its
     * icon is hidden. Example: callout 15 to 19 and icon 17 to 21 give 17 to 19.
     */
    private val correctedCalloutZoomRange: NTZoomRange? get() {
        val calloutZoomRange = calloutZoomRange
        val iconZoomRange = zoomRange ?: return calloutZoomRange
        val lowerZoom = max(calloutZoomRange.minZoomLevel, iconZoomRange.minZoomLevel)
        val upperZoom = min(calloutZoomRange.maxZoomLevel, iconZoomRange.maxZoomLevel)
        // Disjoint ranges leave no valid zoom, so the callout is disabled.
        if (lowerZoom > upperZoom) {
            return null
        }
        return NTZoomRange(lowerZoom, upperZoom)
    }

    internal fun getCorrectedZoomRange(): NTZoomRange? {
        // Without a listener the bounds default to 0 to 24, so the icon range applies unchanged.
        // Example: icon 17 to 21 and condition 10 to 18 give 17 to 18.
        val conditionZoomRange = propertyChangeListener?.getConditionZoomRange() ?: NTZoomRange(0f, 24f)
        val iconZoomRange = zoomRange
        val lowerZoom = max(iconZoomRange.minZoomLevel, conditionZoomRange.minZoomLevel)
        val upperZoom = min(iconZoomRange.maxZoomLevel, conditionZoomRange.maxZoomLevel)
        // Null means the icon has no zoom level where it can appear.
        if (lowerZoom > upperZoom) {
            return null
        }
        return NTZoomRange(lowerZoom, upperZoom)
    }

    internal fun isCalloutVisible(zoomLevel: Float): Boolean {
        // A null corrected range hides the callout at every zoom.
        return correctedCalloutZoomRange?.contains(zoomLevel) ?: false
    }

    //</editor-fold>

    internal interface NTRoadImpassableIconSettingsChangeListener {
        fun onChangeProperty()

        fun getConditionZoomRange(): NTZoomRange
    }

}
