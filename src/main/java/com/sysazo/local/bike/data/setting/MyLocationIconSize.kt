/*
 * Maps each my-location icon size choice to a stored string key, a display string and a scale
 * factor (1, 0.8 or 0.6), and turns a stored key back into a choice.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import app.res3.StringIds

enum class MyLocationIconSize(
    val key: String,
    @StringRes
    val displayResId: Int,
    val size: Float,
) {
    DEFAULT("default", StringIds.setting_map_my_location_icon_size_normal, 1f),
    SMALL("small", StringIds.setting_map_my_location_icon_size_small, 0.8f),
    X_SMALL("xsmall", StringIds.setting_map_my_location_icon_size_x_small, 0.6f)
    ;

    companion object {

        /**
         * The key match is exact and case-sensitive, and any key that matches no entry gives
         * DEFAULT.
         */
        fun findByKey(targetKey: String): MyLocationIconSize {
            values().forEach {
                if (it.key == targetKey) return it
            }
            return DEFAULT
        }

    }
}
