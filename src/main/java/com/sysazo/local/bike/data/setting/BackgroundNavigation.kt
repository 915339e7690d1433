package com.sysazo.local.bike.data.setting

import app.res3.StringIds
import java.util.concurrent.TimeUnit

/**
 * How long guidance keeps running in the background. The settings dialog lists the entries in
 * this order and maps its selected index to the ordinal.
 */
enum class BackgroundNavigation(val key: String, val displayResId: Int) {
    OFF("OFF", StringIds.setting_navigation_background_navigation_off),
    ON_6M("ON_6M", StringIds.setting_navigation_background_navigation_on_6m),
    ON_1H("ON_1H", StringIds.setting_navigation_background_navigation_on_1h),
    ON_2H("ON_2H", StringIds.setting_navigation_background_navigation_on_2h),
    ON_3H("ON_3H", StringIds.setting_navigation_background_navigation_on_3h),
    ON_5H("ON_5H", StringIds.setting_navigation_background_navigation_on_5h),
    ON_UNLIMITED("ON_UNLIMITED", StringIds.setting_navigation_background_navigation_on_unlimited);

    /**
     * The time the navigation module keeps guiding in the background before it times out, in ms.
     * OFF never binds the background service, so its 0 is not waited on; UNLIMITED never times out.
     */
    val offTimeForNaviModule: Long
        get() = when (this) {
            OFF -> 0L
            ON_6M -> TimeUnit.MINUTES.toMillis(6)
            ON_1H -> TimeUnit.HOURS.toMillis(1)
            ON_2H -> TimeUnit.HOURS.toMillis(2)
            ON_3H -> TimeUnit.HOURS.toMillis(3)
            ON_5H -> TimeUnit.HOURS.toMillis(5)
            ON_UNLIMITED -> Long.MAX_VALUE
        }

    companion object {
        /**
         * Same as the old on/off setting switched on, which the repository migrates to ON_1H.
         */
        val DEFAULT = ON_1H

        fun findByKey(targetKey: String): BackgroundNavigation {
            // An unknown or empty key falls back to DEFAULT instead of failing.
            return values().find { it.key == targetKey } ?: DEFAULT
        }
    }
}
