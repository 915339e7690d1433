/*
 * Holds the display conditions for railway line drawing (visibility, zoom range, per-line-type
 * styles, selection settings, traffic information and the selected sections) and reports changes
 * to one optional listener. Each property setter compares the old and new values and notifies only
 * when they differ, so assigning an equal value sends nothing. Changes made while the listener is
 * null are not reported later.
 */
package com.sysazo.components.map3.render.manager.lannono

import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection
import com.sysazo.components.map3.type.NTZoomRange
import map.traffic.RailwayLineType
import kotlin.properties.Delegates

/**
 * 路線図の表示定義.
 */
class NTLannoNoCondition {

    /** ステータス変化の通知先. */
    interface NTLannoNoStatusChangeListener {
        /**
         * 選択ステータスが変化した.
         */
        fun onChangeSelection(rellineIdList: Set<NTLannoNoSection>)

        /**
         * 運行情報ステータスが変化した.
         */
        fun onChangeTrafficInformation()

        /**
         * ステータスが変化した.
         */
        fun onChangeStatus(isRefresh: Boolean)
    }

    /**
     * Lines are shown from zoom 4 up to 21 unless another range is assigned.
     */
    companion object {
        /** デフォルトの表示ズーム範囲. */
        private val DEFAULT_ZOOM_RANGE = NTZoomRange(4f, 21f)
    }

    /** ステータス変化の通知先. */
    internal var statusChangeListener: NTLannoNoStatusChangeListener? = null

    /** 表示設定. */
    var isVisible: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            statusChangeListener?.onChangeStatus(false)
        }
    }

    /** 表示するズーム範囲. */
    var zoomRange: NTZoomRange by Delegates.observable(DEFAULT_ZOOM_RANGE) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            statusChangeListener?.onChangeStatus(false)
        }
    }

    /** スタイル設定. */
    var styleSettings: Map<RailwayLineType, NTLannoNoStyleSettings> by Delegates.observable(mapOf(
        RailwayLineType.BULLET to NTLannoNoStyleSettings(width = 6f, strokeType = NTLannoNoStrokeType.InlineDash()),
        RailwayLineType.JR to NTLannoNoStyleSettings(),
        RailwayLineType.OTHER to NTLannoNoStyleSettings()
    )) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Only style changes pass true to onChangeStatus. Map equality compares entries, so
            // assigning a new map with the same entries sends nothing.
            statusChangeListener?.onChangeStatus(true)
        }
    }

    /**
     * 選択設定.
     */
    var selectionSettings: NTLannoNoSelectionSettings by Delegates.observable(NTLannoNoSelectionSettings()) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // The listener receives the current selected sections rather than the new settings.
            statusChangeListener?.onChangeSelection(selectedSections)
        }
    }

    /** 運行情報設定. */
    var trafficInformationList: List<NTLannoNoInformationSettings> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            statusChangeListener?.onChangeTrafficInformation()
        }
    }

    /** 選択された路線区間のリスト。 */
    val selectedSections: Set<NTLannoNoSection>
        get() = _selectedSections

    /**
     * LinkedHashSet keeps insertion order and holds each section once.
     */
    private val _selectedSections = LinkedHashSet<NTLannoNoSection>()

    /**
     * 選択中の路線区間のリストに登録します.
     *
     * @param section 路線区間.
     */
    fun addSelection(section: NTLannoNoSection) {
        // add returns false for a section already present, so adding it twice notifies once.
        if (_selectedSections.add(section)) {
            // The live backing set is passed, so later changes show through it.
            statusChangeListener?.onChangeSelection(selectedSections)
        }
    }

    /**
     * 選択中の路線区間リストを空にします.
     */
    fun clearSelection() {
        // Clearing an already empty selection sends no event.
        if (_selectedSections.isNotEmpty()) {
            _selectedSections.clear()
            statusChangeListener?.onChangeSelection(selectedSections)
        }
    }

    /**
     * 選択中の路線区間リストから登録削除します.
     *
     * @param section 路線区間.
     */
    fun removeSelection(section: NTLannoNoSection) {
        // remove returns false for an absent section, so nothing is sent.
        if (_selectedSections.remove(section)) {
            statusChangeListener?.onChangeSelection(selectedSections)
        }
    }

}
