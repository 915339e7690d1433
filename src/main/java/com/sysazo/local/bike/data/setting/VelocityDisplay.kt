/*
 * Lists the velocity display thresholds, each with a string key equal to its constant name, an
 * optional threshold and a display string, and maps a stored key back to an entry.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import app.res3.StringIds

enum class VelocityDisplay(
    val key: String,
    val threshold: Int?,
    @StringRes
    val displayResId: Int,
) {
    OFF(
        "OFF",
        null,
        StringIds.setting_velocity_display_threshold_off
    ),
    THRESHOLD_0(
        "THRESHOLD_0",
        0,
        StringIds.setting_velocity_display_threshold_0
    ),
    THRESHOLD_10(
        "THRESHOLD_10",
        10,
        StringIds.setting_velocity_display_threshold_10
    ),
    THRESHOLD_15(
        "THRESHOLD_15",
        15,
        StringIds.setting_velocity_display_threshold_15
    ),
    THRESHOLD_20(
        "THRESHOLD_20",
        20,
        StringIds.setting_velocity_display_threshold_20
    )
    ;

    companion object {

        /**
         * The key match is exact, so "off" in lower case matches no key but still gives OFF
         * through the fallback. OFF is the only entry with a null threshold.
         */
        fun findByKey(targetKey: String): VelocityDisplay {
            values().forEach {
                if (it.key == targetKey) return it
            }
            return OFF
        }

    }
}
