/*
 * A rule holding optional start_time and end_time strings and a point value that defaults to
 * Int.MAX_VALUE, Moshi-mapped and Parcelable.
 */
package com.sysazo.local.bike.data.mileage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class MileageRules(
    @Json(name = "start_time") val startTime: String? = null,
    @Json(name = "end_time") val endTime: String? = null,
    val point: Int = Int.MAX_VALUE
) : Parcelable
