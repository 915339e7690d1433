/*
 * Moshi model for an area's code and name, both required strings.
 */
package com.sysazo.local.bike.data.trafficmap.icsapa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapNearIcArea(
    val code: String,
    val name: String,
)
