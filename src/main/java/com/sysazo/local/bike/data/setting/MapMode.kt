/*
 * Pairs each map mode with a numeric id and label. Its helpers restore a mode from its id, pick
 * the mode to show given offline data, and decide whether the road type switch is shown.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import app.res3.StringIds

/**
 * Only ids 0, 1 and 3 are used, so findById maps 2 or any other number to NORMAL.
 */
enum class MapMode(val id: Int, @param:StringRes val displayResId: Int) {
    NORMAL(id = 0, displayResId = StringIds.setting_map_map_mode_default),
    SATELLITE(id = 1, displayResId = StringIds.setting_map_map_mode_satellite),
    SAVE_DATA(id = 3, displayResId = StringIds.setting_map_map_mode_save_data);

    companion object {
        /**
         * ユーザーの保存設定とオフラインデータの有無から、実際に表示するマップモードを決定する。
         *
         * - 省エネモード ([MapMode.SAVE_DATA]) で対象エリアのデータが DL 済みのときのみ採用する
         * - DL 済みでないときは [MapMode.NORMAL] に退避する
         */
        fun effectiveMapMode(savedMode: MapMode, hasOfflineData: Boolean): MapMode {
            // For example, SAVE_DATA without offline data gives NORMAL, SAVE_DATA with data stays
            // SAVE_DATA, and SATELLITE is returned unchanged either way.
            return if (savedMode == SAVE_DATA && !hasOfflineData) NORMAL else savedMode
        }

        fun findById(targetId: Int): MapMode = entries.find { it.id == targetId } ?: NORMAL

        /**
         * 道路種別切替を画面上に表示するかどうかの判定を行う。
         *
         * 省エネモード([MapMode.SAVE_DATA])のときは表示しない。
         */
        fun isVisibleChangeRoadTypeFromMapMode(mapMode: MapMode): Boolean = mapMode != SAVE_DATA
    }
}
