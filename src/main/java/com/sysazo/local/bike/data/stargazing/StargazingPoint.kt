/*
 * Forecasts for one point, as a nullable list defaulting to null.
 */
package com.sysazo.local.bike.data.stargazing

data class StargazingPoint(
    val forecasts: List<StargazingForecast>? = null
)
