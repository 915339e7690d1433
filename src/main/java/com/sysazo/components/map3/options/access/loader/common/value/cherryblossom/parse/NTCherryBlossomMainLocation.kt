package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.common.location.NTGeoLocation

import mh.c_2

data class NTCherryBlossomMainLocation(
        @c_2("lat") val lat: Double?,
        @c_2("lon") val lon: Double?
) {
    /**
     * Yields null when either coordinate is missing; no partial location is built.
     */
    fun createGeoLocation(): NTGeoLocation? {
        return if (lat == null || lon == null) null else NTGeoLocation(lat, lon)
    }
}
