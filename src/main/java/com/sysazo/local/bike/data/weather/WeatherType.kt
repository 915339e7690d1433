/*
 * Pairs each simplified weather category that simplifiedWeather can return with the drawable
 * resource id of its icon.
 */
package com.sysazo.local.bike.data.weather

import resources.R

enum class WeatherType(val imageResId: Int) {
    SUNNY(R.drawable.weather_ic_sunny),
    CLOUDY(R.drawable.weather_ic_cloudy),
    RAINY(R.drawable.weather_ic_rainy),
    SNOWY(R.drawable.weather_ic_snowy),
    RAIN_SNOW(R.drawable.weather_ic_rain_snow),
}
