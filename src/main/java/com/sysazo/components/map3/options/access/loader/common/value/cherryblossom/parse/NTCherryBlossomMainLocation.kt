/*
 * Gson model of a coordinate pair that converts to NTGeoLocation only when both values are
 * present.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.common.location.NTGeoLocation

import com.google.gson.annotations.SerializedName

data class NTCherryBlossomMainLocation(
        @SerializedName("lat") val lat: Double?,
        @SerializedName("lon") val lon: Double?
) {
    fun createGeoLocation(): NTGeoLocation? {
        // A partial pair, such as lat set but lon absent, gives null.
        return if (lat == null || lon == null) null else NTGeoLocation(lat, lon)
    }
}
