/*
 * Maps a stored string key to a display string resource and the route search's alongside option,
 * and looks entries up by that key.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import com.sysazo.components.routesearch.route.NTRouteSpot
import app.res3.StringIds

/**
 * 沿道オプションタイプ。
 */
enum class AlongsideOptionType(
    val key: String,
    @StringRes val displayResId: Int,
    val option: NTRouteSpot.AlongsideOption
) {
    NONE("NONE", StringIds.setting_route_condition_alongside_none, NTRouteSpot.AlongsideOption.NONE),
    STRONG("STRONG", StringIds.setting_route_condition_alongside_strong, NTRouteSpot.AlongsideOption.STRONG),
    WEAK("WEAK", StringIds.setting_route_condition_alongside_weak, NTRouteSpot.AlongsideOption.WEAK);

    companion object {
        /**
         * Matches the key exactly and is case-sensitive; an unknown or empty key yields NONE.
         */
        fun get(targetKey: String): AlongsideOptionType =
            values().find { it.key == targetKey } ?: NONE
    }
}
