/*
 * Area record with names, zip code and integer coordinates, all defaulted to empty or zero.
 */
package com.sysazo.value

import com.sysazo.components.common.location.NTGeoLocation

data class MyAreaValue(
    val className: String = "",
    val areaName: String = "",
    val zipCode: String = "",
    val areaLat: Int = 0,
    val areaLon: Int = 0
) {
    /**
     * Custom getter, so each read builds a new NTGeoLocation.
     */
    val location get() = NTGeoLocation(areaLat, areaLon)
}
