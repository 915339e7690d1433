package com.sysazo.components.map3.render.manager.roadimpassable

import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableManager.ConditionRefreshStyle
import com.sysazo.components.map3.type.NTZoomRange
import java.util.Date

/**
 * Condition class retaining information regarding drawing settings and draw target dates.
 */
class NTRoadImpassableCondition
: NTRoadImpassableIconSettings.NTRoadImpassableIconSettingsChangeListener {

    companion object {
        /**
         * Default Zoom Range.
         */
        private val DEFAULT_ZOOM_RANGE = NTZoomRange(15f, 21f)
    }

    /**
     * Listener notified when the draw status changes.
     */
    internal var statusChangeListener: NTRoadImpassableStatusChangeListener? = null

    /**
     * Whether visible or not.
     */
    var isVisible: Boolean by NTRoadImpassableConditionObservableChange1(true, this)

    /**
     * Draw date and time.
     */
    var drawDate: Date by NTRoadImpassableConditionObservableChange2(Date(), this)

    /**
     * Line display settings.
     */
    var lineSettings: NTRoadImpassableLineSettings by NTRoadImpassableConditionObservableChange3(NTRoadImpassableLineSettings(), this)

    /**
     * Icon display settings.
     */
    var iconSettings: NTRoadImpassableIconSettings? = null
        set(value) {
            // Reassigning the same settings (by equals) does nothing, so no listener is detached
            // and no cache clear is sent.
            if (value != field) {
                // Move the change listener from the old settings to the new ones
                field?.propertyChangeListener = null
                field = value
                // The old settings are detached before the new ones attach, so only the current
                // settings can trigger REFRESH_ITEM.
                value?.propertyChangeListener = this
                update(ConditionRefreshStyle.CLEAR_CACHE)
            }
        }

    /**
     * Style mapper.
     */
    var styleMapper: NTRoadImpassableStyleMapper? by NTRoadImpassableConditionObservableChange4<NTRoadImpassableStyleMapper?>(null, this)

    /**
     * Draw zoom range.
     */
    var zoomRange: NTZoomRange by NTRoadImpassableConditionObservableChange5(DEFAULT_ZOOM_RANGE, this)

    /** List of Focused ids */
    private val _focusedIds = mutableSetOf<String>()
    /** Focused ids */
    val focusedIds: Set<String>
        get() = _focusedIds.toSet()

    /**
     * Add id to the focus list,If already registered there is no problem.
     */
    fun addFocus(id: String) {
        // add returns false for an id already present, so a duplicate sends no notification.
        if (_focusedIds.add(id)) {
            update(ConditionRefreshStyle.REFRESH_FOCUSED_ITEM)
        }
    }

    /**
     * Remove id from the focus list.
     */
    fun removeFocus(id: String) {
        if (_focusedIds.remove(id)) {
            update(ConditionRefreshStyle.REFRESH_FOCUSED_ITEM)
        }
    }

    /**
     * Clear the focus list.
     */
    fun clearFocus() {
        // Clearing an empty set sends no notification.
        if (_focusedIds.isNotEmpty()) {
            _focusedIds.clear()
            update(ConditionRefreshStyle.REFRESH_FOCUSED_ITEM)
        }
    }

    // Reports this condition's zoomRange to the icon settings through their listener interface.
    override fun getConditionZoomRange(): NTZoomRange = zoomRange

    /**
     * The zoom is determined to be within the zoom range of the settings, and return the result.
     */
    internal fun isValidZoom(zoomLevel: Float?): Boolean = zoomLevel?.let { zoomRange.contains(it) } ?: false

    // Runs when this condition is the icon settings' listener; icon property changes refresh items
    // without clearing the cache.
    override fun onChangeProperty() {
        update(ConditionRefreshStyle.REFRESH_ITEM)
    }

    /**
     * Notifies the listener of a drawing state change.
     */
    internal fun update(refreshStyle: ConditionRefreshStyle) {
        // With no listener set, the change is dropped, not queued.
        statusChangeListener?.onChangeStatus(refreshStyle)
    }

    /**
     * Listener what draws state change notification.
     */
    interface NTRoadImpassableStatusChangeListener {
        /**
         * A change to the draw state.
         */
        fun onChangeStatus(style: ConditionRefreshStyle)
    }
}
