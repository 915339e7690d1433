/*
 * Enum of display sizes for map spots. Each size has a stored key, a label string and a scale
 * factor.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import res.R

/**
 * マップ上のスポットの表示サイズ
 */
enum class ElnoRixSize(val key: String, @StringRes val displayResId: Int, val scale: Float) {
    /**
     * MEDIUM's factor of 1 is the base size, so SMALL draws at three quarters of it and LARGE at
     * 1.2 times.
     */
    SMALL("SMALL", R.string.setting_map_spot_size_small, 0.75f),
    MEDIUM("MEDIUM", R.string.setting_map_spot_size_medium, 1f),
    LARGE("LARGE", R.string.setting_map_spot_size_large, 1.2f);

    companion object {
        /**
         * キーから取得
         * ヒットしなかったらSMALL
         */
        fun findByKey(targetKey: String): ElnoRixSize =
            ElnoRixSize.values().find { it.key == targetKey } ?: SMALL
    }
}
