/*
 * Enum of fixed map zoom settings. Each setting has an integer key for storage, a zoom index and a
 * label. findByKey turns a stored key back into a setting and falls back to NO_FIX.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import res.R

/**
 * ズームレベル設定
 */
enum class MapZoomLevel(val key: Int, val zoomIndex: Float, @StringRes val displayResId: Int) {
    /**
     * NO_FIX is the only entry with a negative zoomIndex, -1f, so that value stands apart from the
     * real zoom indices.
     */
    NO_FIX(0, -1f, R.string.setting_map_zoom_level_no_fix),
    METER_20(1, 12f, R.string.setting_map_zoom_level_20_meter),
    METER_50(2, 11f, R.string.setting_map_zoom_level_50_meter),
    METER_100(3, 10f, R.string.setting_map_zoom_level_100_meter),
    METER_200(4, 9f, R.string.setting_map_zoom_level_200_meter),
    /**
     * The index falls as the distance grows, 12 for 20 m down to 7 for 500 m. No entry uses 8.
     */
    METER_500(5, 7f, R.string.setting_map_zoom_level_500_meter);

    companion object {
        /**
         * キーから取得
         * ヒットしなかったらNO_FIX
         */
        fun findByKey(targetId: Int): MapZoomLevel =
            values().find { it.key == targetId } ?: NO_FIX
    }
}
