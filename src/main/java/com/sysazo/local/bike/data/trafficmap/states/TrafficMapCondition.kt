/*
 * Code and name pair read from JSON; both are required.
 */
package com.sysazo.local.bike.data.trafficmap.states

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapCondition(
    val code: String,
    val name: String,
)
