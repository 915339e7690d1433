package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.infra.net.response.RainfallResponse
import com.sysazo.local.bike.infra.net.response.WeatherResponse
import pz.f_2
import pz.t_2
import yw.u_2

interface WeatherApi {
    /**
     * Every value, including times and hours, is a String, so the caller formats it.
     */
    @f_2(PATH)
    fun getWeather(
        @t_2("coord") coord: String,
        @t_2("forecast") forecast: String,
        @t_2("start-time") startTime: String,
        @t_2("term-hour") termHour: String,
    ): u_2<WeatherResponse>

    /**
     * This resolves to mocha/weather/rainfall, and it takes plural coords instead of a single
     * coord.
     */
    @f_2("$PATH/rainfall")
    fun getWeatherRainfall(
        @t_2("coords") coords: String,
        @t_2("start-time") startTime: String,
        @t_2("term") term: String,
    ): u_2<RainfallResponse>
}

private const val PATH = "mocha/weather"
