/*
 * Lists the weather map kinds, each with title and icon resources and an optional month range.
 * RAINFALL sets no range, and no entry sets subTitle.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.bike.R

/**
 * 天気マップの種別
 */
enum class WeatherMapType(
    @StringRes val title: Int,
    @StringRes val subTitle: Int? = null,
    @DrawableRes val icon: Int,
    val startMonth: Int? = null,
    val endMonth: Int? = null,
) {
    RAINFALL(
        title = R.string.map_menu_title_weather_rain,
        icon = R.drawable.map_menu_weather_rain,
    ),
    /**
     * startMonth 12 is greater than endMonth 4, so this range wraps past the end of the year,
     * unlike TYPHOON's range of 5 to 11.
     */
    SNOW_DEPTH(
        title = R.string.map_menu_title_weather_snow,
        icon = R.drawable.map_menu_weather_snow,
        startMonth = 12,
        endMonth = 4
    ),
    TYPHOON(
        title = R.string.map_menu_title_weather_typhoon,
        icon = R.drawable.map_menu_weather_typhoon,
        startMonth = 5,
        endMonth = 11
    ),
    ;
}
