/*
 * Lists the forecast spans, each paired with the lowercase string held in param.
 */
package com.sysazo.local.bike.data.weather

enum class WeatherForecastType(val param: String) {
    DAILY("daily"), WEEKLY("weekly")
}
