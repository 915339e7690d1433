/*
 * Offers the same footer items as NavigationCustomInfoFooter, reusing its title and drawable
 * resources, but without ADDRESS. Because the shared entries have the same constant names, a
 * stored name such as "MUSIC" resolves in either enum.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res3.DrawableIds
import app.res3.StringIds

enum class NavigationCustomInfoMultiLangFooter(
    @StringRes
    override val settingTitleResId: Int,
    @DrawableRes
    override val imageResId: Int,
) : INavigationCustomInfoFooter {
    ROAD_NAME(
        StringIds.setting_navigation_custom_info_road_name,
        DrawableIds.navigation_custom_info_road_name_footer
    ),
    VELOCITY(
        StringIds.setting_navigation_custom_info_velocity,
        DrawableIds.navigation_custom_info_velocity_footer
    ),
    ROUTE_PROGRESS(
        StringIds.setting_navigation_custom_info_route_progress,
        DrawableIds.navigation_custom_info_route_progress_footer
    ),
    MUSIC(
        StringIds.setting_navigation_custom_info_music,
        DrawableIds.navigation_custom_info_music_footer
    ),
    CLOCK(
        StringIds.setting_navigation_custom_info_clock,
        DrawableIds.navigation_custom_info_watch_footer
    ),
    LAT_LON_ALT(
        StringIds.setting_navigation_custom_info_lat_lon_alt,
        DrawableIds.navigation_custom_info_lat_lon_alt_footer
    ),
    ;

    companion object {
        /**
         * Matches the constant name exactly. A name with no entry here, such as "ADDRESS", returns
         * null, even though NavigationCustomInfoFooter.find returns its ADDRESS entry for that
         * name.
         */
        fun find(name: String): INavigationCustomInfoFooter? {
            values().forEach {
                if (it.name == name) return it
            }
            return null
        }
    }
}
