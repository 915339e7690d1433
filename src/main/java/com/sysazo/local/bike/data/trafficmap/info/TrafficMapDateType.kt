/*
 * Labels traffic data as predicted, real or past time, each with its lookup key and icon id.
 */
package com.sysazo.local.bike.data.trafficmap.info

import app.res3.DrawableIds

enum class TrafficMapDateType(
    val time: String,
    val drawable: Int,
) {
    Prediction(
        "predicted_time",
        DrawableIds.traffic_map_prediction,
    ),
    Real(
        "real_time",
        DrawableIds.traffic_map_logo_jartic,
    ),
    Past(
        "past_time",
        DrawableIds.traffic_map_past,
    ),
    ;

    companion object {
        /**
         * A key matching none of the three strings, including an empty one, falls back to
         * Prediction, so the result is never null.
         */
        fun findByKey(key: String): TrafficMapDateType {
            return entries.find { it.time == key } ?: Prediction
        }
    }
}
