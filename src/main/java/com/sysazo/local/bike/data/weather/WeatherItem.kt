/*
 * Groups an observatory, its coordinate and its forecast list, any of which may be null.
 */
package com.sysazo.local.bike.data.weather

import com.sysazo.local.bike.data.Coord

data class WeatherItem(
    val observatory: WeatherObservatory? = null,
    val coord: Coord? = null,
    val forecasts: List<WeatherForecast>? = null,
)
