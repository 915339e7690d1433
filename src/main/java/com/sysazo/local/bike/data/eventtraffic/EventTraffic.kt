/*
 * Holds one event's traffic forecast, read from the JSON keys prov_id, spot_id, event_name and
 * prediction_data; Parcelize lets it be passed in Android bundles.
 */
package com.sysazo.local.bike.data.eventtraffic

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventTraffic(
    @Json(name = "prov_id") val provId: String?,
    @Json(name = "spot_id") val spotId: String?,
    @Json(name = "event_name") val eventName: String?,
    @Json(name = "prediction_data") val predictionData: List<EventTrafficPredictionData>?,
) : Parcelable
