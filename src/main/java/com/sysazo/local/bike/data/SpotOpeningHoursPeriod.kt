/*
 * Holds one opening and closing time pair as optional strings, read from snake_case JSON keys and
 * parcelable.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpotOpeningHoursPeriod(
    @Json(name = "open_time") val openTime: String? = null,
    @Json(name = "close_time") val closeTime: String? = null
) : Parcelable
