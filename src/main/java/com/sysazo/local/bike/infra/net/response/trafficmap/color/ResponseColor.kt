/*
 * Holds the list of traffic map color entries under a required "color" key.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.color

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseColor(
    val color: List<TrafficMapColorItem>,
)
