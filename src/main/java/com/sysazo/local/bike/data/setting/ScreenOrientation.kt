/*
 * Ties each screen orientation setting to a stored integer key, long and short display strings,
 * and an ActivityInfo orientation constant, and maps a stored key back to a setting.
 */
package com.sysazo.local.bike.data.setting

import android.content.pm.ActivityInfo
import androidx.annotation.StringRes
import app.res3.StringIds

enum class ScreenOrientation(
    val key: Int,
    @StringRes
    val displayResId: Int,
    val orientation: Int,
    @StringRes
    val shortDisplayResId: Int,
) {
    AUTO_DEVICE_SCREEN(
        0,
        StringIds.setting_screen_orientation_device_auto,
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
        StringIds.short_screen_orientation_device_auto,
    ),
    AUTO_APPLI_SCREEN(
        1,
        StringIds.setting_screen_orientation_application_auto,
        ActivityInfo.SCREEN_ORIENTATION_SENSOR,
        StringIds.short_screen_orientation_application_auto,
    ),
    PORTRAIT(
        2,
        StringIds.setting_screen_orientation_portrait,
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        StringIds.short_screen_orientation_portrait,
    ),
    LANDSCAPE(
        3,
        StringIds.setting_screen_orientation_landscape,
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        StringIds.short_screen_orientation_landscape,
    );

    companion object {

        /**
         * The ?. comparison is true only when key is non-null and equal. A null key or an unknown
         * number such as 4 falls through to AUTO_DEVICE_SCREEN, whose orientation is
         * SCREEN_ORIENTATION_UNSPECIFIED.
         */
        fun findByKey(key: Int?): ScreenOrientation {
            values().forEach {
                if (key?.equals(it.key) == true) return it
            }
            return AUTO_DEVICE_SCREEN
        }

    }
}
