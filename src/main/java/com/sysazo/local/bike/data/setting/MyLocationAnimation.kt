/*
 * Enum of settings for animating the user's own position marker. Each setting has a string key and
 * a label. findByKey maps a stored key back to a setting.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import res.R

/**
 * 自車位置のアニメーション設定値
 */
enum class MyLocationAnimation (val key: String,@StringRes val displayResId: Int) {
    /**
     * Each key equals its constant's name, so findByKey("OFF") returns OFF, while any other
     * string, such as "off", gets ON_WHILE_CHARGING.
     */
    ON("ON", R.string.setting_power_saving_map_animation_on),
    ON_WHILE_CHARGING("ON_WHILE_CHARGING", R.string.setting_power_saving_map_animation_on_while_charging),
    OFF("OFF", R.string.setting_power_saving_map_animation_off);

    companion object {
        /**
         * キーから取得
         * ヒットしなかったらON_WHILE_CHARGING
         */
        fun findByKey(targetKey: String): MyLocationAnimation =
            values().find { it.key == targetKey } ?: ON_WHILE_CHARGING
    }
}
