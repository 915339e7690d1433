package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.weather.Rainfall
import com.sysazo.local.bike.data.weather.WeatherForecastType
import com.sysazo.local.bike.data.weather.WeatherItem
import com.sysazo.local.bike.infra.WeatherRepository
import java.util.Date
import yw.u_2

class WeatherUseCase(
    private val repository: WeatherRepository
) {
    /**
     * A null startTime or termHour is passed to the repository unchanged.
     */
    fun getWeather(
        coord: Coord,
        forecast: WeatherForecastType,
        startTime: Date? = null,
        termHour: Int? = null,
    ): u_2<List<WeatherItem>> {
        // Same steps as getWeatherRainfall. wx.a_2.c is applied to the repository stream before
        // zw.a_2.a() is passed in.
        return repository
                .getWeather(coord, forecast, startTime, termHour)
                .h(wx.a_2.c)
                .observeOn(zw.a_2.a())
    }

    /**
     * An empty coords list still reaches the repository, since nothing here checks it.
     */
    fun getWeatherRainfall(
        coords: List<Coord>,
        startTime: Date? = null,
        term: Int? = null,
    ): u_2<List<Rainfall>> {
        return repository
                .getWeatherRainfall(coords, startTime, term)
                .h(wx.a_2.c)
                .observeOn(zw.a_2.a())
    }
}
