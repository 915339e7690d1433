/*
 * Maps one JSON color entry, with the snake_case key "state_code", and converts it into a
 * TrafficMapShapeColor.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.color

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapColorItem(
    @Json(name = "state_code")
    val stateCode: String,
    val rgb: String,
) {
    /**
     * The first argument is always 0; stateCode and rgb are passed unchanged.
     */
    fun convertShapeColor(): TrafficMapShapeColor = TrafficMapShapeColor(0, stateCode, rgb)
}
