/*
 * Fetches forecasts and rainfall from WeatherApi and maps each response Single to its item list. A
 * null start time or term is sent as an empty string rather than left out.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.weather.Rainfall
import com.sysazo.local.bike.data.weather.WeatherForecastType
import com.sysazo.local.bike.data.weather.WeatherItem
import com.sysazo.local.bike.infra.net.api.WeatherApi
import com.sysazo.local.bike.infra.net.response.RainfallResponse
import com.sysazo.local.bike.infra.net.response.WeatherResponse
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Single
import java.util.Date

class WeatherRepository(
    private val api: WeatherApi
) {
    fun getWeather(
        coord: Coord,
        forecast: WeatherForecastType,
        startTime: Date?,
        termHour: Int?,
    ): Single<List<WeatherItem>> {
        // The forecast formats startTime with DATE_SPLIT_HYPHEN, while rainfall uses
        // DATETIME_RFC3339.
        val weather = api.getWeather(
            coord.toStringLatLon(),
            forecast.param,
            startTime?.run { DateFormat.DATE_SPLIT_HYPHEN.toString(this) } ?: "",
            termHour?.toString() ?: "",
        )
        // Maps the response to its items
        return SingleMap(weather, Function<WeatherResponse, List<WeatherItem>> { it.items })
    }

    fun getWeatherRainfall(
        coords: List<Coord>,
        startTime: Date?,
        term: Int?,
    ): Single<List<Rainfall>> {
        // Each coordinate gets its own brackets inside outer ones: two coords a and b from
        // toStringLatLon give "[[a],[b]]", and an empty list gives "[]".
        val coordString = coords.joinToString(
            separator = ",",
            prefix = "[",
            postfix = "]",
            transform = { "[${it.toStringLatLon()}]" },
        )
        val startDateStr = startTime?.run { DateFormat.DATETIME_RFC3339.toString(this) } ?: ""
        val weatherRainfall = api.getWeatherRainfall(
            coordString,
            startDateStr,
            term?.toString() ?: "",
        )
        // Maps the response to its items
        return SingleMap(weatherRainfall, Function<RainfallResponse, List<Rainfall>> { it.items })
    }
}
