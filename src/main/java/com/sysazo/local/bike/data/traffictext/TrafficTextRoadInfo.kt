/*
 * Models one road's traffic text entry, read from JSON through a Moshi-generated adapter and
 * passed between Android components as Parcelable, with nested point, coordinate and code types.
 */
package com.sysazo.local.bike.data.traffictext

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so JSON that omits a key yields an empty name, null or zero; path
 * code lists use snake_case keys.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TrafficTextRoadInfo(
    val roadName: String = "",
    val from: TrafficPoint? = null,
    val to: TrafficPoint? = null,
    val congestion: TrafficCode? = null,
    val cause: TrafficCode? = null,
    val regulation: TrafficCode? = null,
    val direction: String? = null,
    val time: Int = 0,
    val distance: Int = 0,
    @Json(name = "path_codes") val pathCodes: List<String>? = null,
    @Json(name = "start_path_codes") val startPathCodes: List<String>? = null,
) : Parcelable {

    /**
     * All parts are nullable, so an endpoint may lack a coordinate or name.
     */
    @Parcelize
    data class TrafficPoint(
        var coord: Coordinate? = null,
        var name: String? = null,
        var suffix: String? = null,
    ) : Parcelable

    /**
     * Latitude and longitude are whole numbers, defaulting to 0.
     */
    @Parcelize
    data class Coordinate(
        var lat: Int = 0,
        var lon: Int = 0,
    ) : Parcelable

    /**
     * Pairs an optional code with an optional name.
     */
    @Parcelize
    data class TrafficCode(
        var code: String? = null,
        var name: String? = null,
    ) : Parcelable

}
