/*
 * Latitude and longitude pair whose values may be of any type.
 */
package com.sysazo.value

data class CoordinateValue(
    val lat: Any, val lon: Any
)
