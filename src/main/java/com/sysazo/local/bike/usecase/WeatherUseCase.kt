/*
 * Exposes WeatherRepository queries as Singles that subscribe on a new thread and deliver on the
 * Android main thread. Optional start times and term lengths default to null and pass through to
 * the repository as given. getWeather takes one coordinate and a forecast type; getWeatherRainfall
 * takes a list of coordinates.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.weather.Rainfall
import com.sysazo.local.bike.data.weather.WeatherForecastType
import com.sysazo.local.bike.data.weather.WeatherItem
import com.sysazo.local.bike.infra.WeatherRepository
import java.util.Date
import io.reactivex.Single

class WeatherUseCase(
    private val repository: WeatherRepository
) {
    /**
     * termHour is passed through as given; this method applies no range checks.
     */
    fun getWeather(
        coord: Coord,
        forecast: WeatherForecastType,
        startTime: Date? = null,
        termHour: Int? = null,
    ): Single<List<WeatherItem>> {
        // Same steps as getWeatherRainfall. io.reactivex.schedulers.Schedulers.newThread() is applied to the repository stream before
        // io.reactivex.android.schedulers.AndroidSchedulers.mainThread() is passed in.
        return repository
                .getWeather(coord, forecast, startTime, termHour)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * coords is passed through as given, even when empty, and term may be null like startTime.
     */
    fun getWeatherRainfall(
        coords: List<Coord>,
        startTime: Date? = null,
        term: Int? = null,
    ): Single<List<Rainfall>> {
        return repository
                .getWeatherRainfall(coords, startTime, term)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
