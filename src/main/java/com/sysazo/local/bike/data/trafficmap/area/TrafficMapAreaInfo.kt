/*
 * Moshi-serializable record holding area, lon and lat as non-null strings.
 */
package com.sysazo.local.bike.data.trafficmap.area

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapAreaInfo(
    val area: String,
    val lon: String,
    val lat: String
)
