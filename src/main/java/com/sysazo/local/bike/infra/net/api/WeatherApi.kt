/*
 * Declares RxJava calls for a forecast at one coordinate and for rainfall at several coordinates,
 * both under the shared PATH prefix.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.RainfallResponse
import com.sysazo.local.bike.infra.net.response.WeatherResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface WeatherApi {
    @GET(PATH)
    fun getWeather(
        @Query("coord") coord: String,
        @Query("forecast") forecast: String,
        @Query("start-time") startTime: String,
        @Query("term-hour") termHour: String,
    ): Single<WeatherResponse>

    @GET("$PATH/rainfall")
    fun getWeatherRainfall(
        @Query("coords") coords: String,
        @Query("start-time") startTime: String,
        @Query("term") term: String,
    ): Single<RainfallResponse>
}

/**
 * This must stay a compile-time constant because annotation arguments, including the template in
 * getWeatherRainfall, require one.
 */
private const val PATH = "mocha/weather"
