/*
 * Describes a rectangular geofence parsed from JSON, mapping maxLat/minLat/minLon/maxLon to
 * top/bottom/left/right, and can be passed between Android components as a Parcelable.
 */
package com.sysazo.local.bike.data.experimental

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 座標が未設定であることを示す値 */
private const val INVALID_COORD = Integer.MAX_VALUE

@Parcelize
@JsonClass(generateAdapter = true)
data class GeofenceResponse(

    @Json(name = "maxLat") val top: Int = INVALID_COORD,

    @Json(name = "minLat") val bottom: Int = INVALID_COORD,

    @Json(name = "minLon") val left: Int = INVALID_COORD,

    @Json(name = "maxLon") val right: Int = INVALID_COORD,

    val url: String? = null,

    val title: String? = null,

    val message: String? = null,

    @Json(name = "isPushOnHighway") val pushOnHighway: Boolean = false
) : Parcelable {

    /**
     * True when url is null or empty or any bound still holds the unset marker, e.g. a response
     * lacking minLon; it is computed on each read and not parceled.
     */
    @IgnoredOnParcel
    val isInvalidData: Boolean
        get() = (url.isNullOrEmpty())
            || top == INVALID_COORD
            || bottom == INVALID_COORD
            || left == INVALID_COORD
            || right == INVALID_COORD

}
