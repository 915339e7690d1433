/*
 * Names an observatory and its coordinate, both optional and defaulting to null.
 */
package com.sysazo.local.bike.data.weather

import com.sysazo.local.bike.data.Coord

data class WeatherObservatory(val name: String? = null, val coord: Coord? = null)
