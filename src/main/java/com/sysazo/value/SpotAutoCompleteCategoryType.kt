/*
 * Maps category strings to an enum that pairs each category with its drawable icon, and falls back
 * to OTHER for strings it does not know.
 */
package com.sysazo.value

import android.text.TextUtils
import androidx.annotation.DrawableRes

enum class SpotAutoCompleteCategoryType constructor(val categoryTypeStr: String, @DrawableRes val iconResource: Int) {

    /**
     * バイク
     */
    MOTOR_CYCLE("motorcycle", R.drawable.ic_dot_motorcycle),

    /**
     * 駅
     */
    STATION("station", R.drawable.marker_station),

    /**
     * その他
     */
    OTHER("other", R.drawable.icon_other);

    companion object {
        /**
         * カテゴリ種別からスポットカテゴリ種別へ変換
         */
        fun fromTypeStr(categoryTypeStr: String): SpotAutoCompleteCategoryType {
            // TextUtils.equals compares content with case, so "station" gives STATION, while "bus"
            // or "Station" gives OTHER.
            return SpotAutoCompleteCategoryType.values()
                    .firstOrNull { TextUtils.equals(it.categoryTypeStr, categoryTypeStr) }
                    ?: SpotAutoCompleteCategoryType.OTHER
        }
    }
}
