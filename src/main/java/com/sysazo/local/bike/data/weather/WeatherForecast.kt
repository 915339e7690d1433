/*
 * Holds one forecast entry as Moshi reads it, with every field a nullable string and snake_case
 * JSON names mapped onto the properties. It also turns the temperature and weather-code text into
 * values ready for display.
 */
package com.sysazo.local.bike.data.weather

import com.squareup.moshi.Json
import kotlin.math.roundToInt

data class WeatherForecast(
    val date: String? = null,
    val code: String? = null,
    @Json(name = "precipitation_percentage")
    val precipitationPercentage: String? = null,
    val name: String? = null,
    val temperature: String? = null,
    @Json(name = "precipitation_amount")
    val precipitationAmount: String? = null,
    val humidity: String? = null,
    @Json(name = "wind_direction")
    val windDirection: String? = null,
    @Json(name = "wind_speed")
    val windSpeed: String? = null,
    val pressure: String? = null,
    @Json(name = "precise_precipitation_amount")
    val precisePrecipitationAmount: String? = null,
    @Json(name = "highest_temperature")
    val highestTemperature: String? = null,
    @Json(name = "lowest_temperature")
    val lowestTemperature: String? = null,
) {
    /**
     * Parses the text as a double and rounds it to the nearest whole number, so "12.5" gives 13.
     * Missing or non-numeric text gives null.
     */
    fun simplifiedTemperature(): Int? = temperature?.toDoubleOrNull()?.roundToInt()

    /**
     * Sorts the numeric code into bands of ten, so "34" falls in 30..39 and gives RAINY. A
     * non-numeric code, a negative one, or one of 60 or more gives null.
     */
    fun simplifiedWeather(): WeatherType? = when (code?.toIntOrNull() ?: return null) {
        in 0..19 -> WeatherType.SUNNY
        in 20..29 -> WeatherType.CLOUDY
        in 30..39 -> WeatherType.RAINY
        in 40..49 -> WeatherType.RAIN_SNOW
        in 50..59 -> WeatherType.SNOWY
        else -> null
    }
}
