/*
 * Holds weather details for the drawer's area.
 */
package com.sysazo.value.drawer

import java.io.Serializable

/**
 * Every field is a nullable string, so callers must parse numeric readings such as humidity, wind
 * speed or precipitation.
 */
data class DrawerWeatherInfo(
    val areaName: String?,
    val humidity: String?,
    val precipitationPercentage: String?,
    val temparature: String?,
    val weatherCode: String?,
    val weatherName: String?,
    val windDirectionName: String?,
    val windSpeed: String?,
    val windStrength: String?
) : Serializable
