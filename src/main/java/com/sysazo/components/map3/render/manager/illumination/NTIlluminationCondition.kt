/*
 * Holds the display condition for the illumination layer: a visibility flag, a zoom range and a
 * list of spot IDs to filter by. Every setter and filter edit that actually changes state calls
 * update(false), which forwards to the one listener set through setOnStatusChangeListener.
 * NTIlluminationManager.setCondition registers that listener, so edits here lead to a redraw.
 * Callers only get copies of the filter list and must change it through the add, remove and clear
 * methods.
 */
package com.sysazo.components.map3.render.manager.illumination

import com.sysazo.components.map3.type.NTZoomRange
import kotlin.properties.Delegates

/**
 * 照明表示条件を表すクラス
 */
class NTIlluminationCondition {

    /**
     * Spot IDs are kept without duplicates, in insertion order; when the list is empty the manager
     * draws meshes unfiltered.
     */
    private val _filterSpotIds = mutableListOf<String>()

    /**
     * この条件を保有するマップ側に変更通知を伝達するリスナ
     */
    private var statusChangeListener: NTIlluminationStatusChangeListener? = null

    /**
     * 照明を表示中かどうかを取得する。
     **/
    var isVisible: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Assigning the value the property already holds sends no notification.
            update(false)
        }
    }

    /**
     * 照明を表示するズームレベル範囲を取得する。
     **/
    var zoomRange: NTZoomRange by Delegates.observable(DEFAULT_ZOOM_RANGE) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update(false)
        }
    }

    /**
     * With no listener set this does nothing. Every call in this class passes false; true makes
     * the manager clear the meshes it shows before redrawing.
     */
    internal fun update(isRefresh: Boolean) {
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * 現在フィルタ中のスポットID一覧を取得する。
     * @return フィルタ中のスポットID一覧を返す。
     */
    fun getFilterSpotIds(): List<String> {
        // Returns a snapshot because the manager stores the returned list to compare with later. A
        // live list would always equal itself, and filter changes would go unnoticed.
        return _filterSpotIds.toList()
    }

    /**
     * スポットのフィルタに指定したIDのスポットを追加する。
     * @param spotId フィルタリングするスポットID
     */
    fun addFilterSpotId(spotId: String) {
        if (_filterSpotIds.contains(spotId)) {
            // 重複する場合は何もしない
            return
        }
        _filterSpotIds.add(spotId)
        update(false)
    }

    /**
     * スポットのフィルタの条件を削除する。
     * @param spotId フィルタリング条件から削除するスポットID
     */
    fun removeFilterSpotId(spotId: String) {
        if (!_filterSpotIds.contains(spotId)) {
            // 存在しない場合は何もしない
            return
        }
        _filterSpotIds.remove(spotId)
        update(false)
    }

    /**
     * 追加している全てのフィルタ条件をクリアする。
     */
    fun clearFilterSpotId() {
        if (_filterSpotIds.isEmpty()) {
            // すでにリストが空の場合は何もしない
            return
        }
        _filterSpotIds.clear()
        update(false)
    }

    /**
     * 指定したズームレベルが表示範囲に含まれるかどうかを判定する。
     * ズームレベルがnullの場合はfalseを返す。
     */
    fun isValidZoom(zoomLevel: Float?): Boolean {
        if (zoomLevel != null) {
            return zoomRange.isContain(zoomLevel)
        }
        return false
    }

    fun setOnStatusChangeListener(listener: NTIlluminationStatusChangeListener?) {
        this.statusChangeListener = listener
    }

    interface NTIlluminationStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }

    companion object {
        /**
         * Used until zoomRange is assigned.
         */
        private val DEFAULT_ZOOM_RANGE = NTZoomRange(15f, 21f)
    }

}
